/*
 * Declares the media table's contract: content URIs, matcher paths, MIME types, case codes, column
 * names, selection strings for finding media waiting to upload, a retry limit and integer entity
 * type codes. The two pending-upload clauses split rows by upload_incrementally. A NULL there is
 * paired with a non-empty downsampled URI, and a matching value is paired with a non-empty source
 * URI. Both take a sync state, an attempt limit such as MAX_RETRIES and a member code.
 */
package com.welrilor.android.provider.contract;

import android.content.ContentResolver;
import android.net.Uri;

public final class MediaContract {

    public static final String TABLE_NAME = "media";

    public static final Uri CONTENT_URI = Uri.parse("content://com.welrilor.android.base/media");
    public static final Uri CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/media_id/#");
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse("content://com.welrilor.android.base/media/rawQuery");
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse("content://com.welrilor.android.base/media/deleteAll");

    /**
     * MANY_PATH is just "media", so the collection, rawQuery and deleteAll paths all start with
     * it. The single-row path is "media_id/#", whose first segment differs.
     */
    public static final String MANY_PATH = TABLE_NAME;
    public static final String SINGLE_PATH = TABLE_NAME + "_id/#";
    public static final String RAW_QUERY_PATH = TABLE_NAME + "/rawQuery";
    public static final String DELETE_ALL_PATH = TABLE_NAME + "/deleteAll";

    public static final String MANY_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + MANY_PATH;
    public static final String SINGLE_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + SINGLE_PATH;
    public static final String RAW_QUERY_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + RAW_QUERY_PATH;
    public static final String DELETE_ALL_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + DELETE_ALL_PATH;

    public static final int MANY_CASE = 5500;
    public static final int SINGLE_CASE = 5501;
    public static final int RAW_QUERY_CASE = 5502;
    public static final int DELETE_ALL_CASE = 5503;

    /**
     * Finds the media rows tied to one command cache entry. Arguments are the sync state, the
     * command cache id and the command cache table name, in that order.
     */
    public static final String WHERE_MEDIA_SYNC_STATE_CACHE_ID_AND_TABLE_EQUAL =
            Columns.SYNC_STATE + " = ? AND " +
            Columns.COMMAND_CACHE_ID + " = ? AND " +
            Columns.COMMAND_CACHE_TABLE + " = ?";

    /**
     * Arguments in order are sync state, attempt limit and member code. A row qualifies only with
     * a non-empty ds_uri and a num_attempts at or below the limit, so with MAX_RETRIES a row at
     * 100 attempts still matches and one at 101 does not. The != test also rejects a NULL ds_uri,
     * because no comparison with NULL is true in SQL.
     */
    public static final String WHERE_NON_INCREMENTAL_PENDING_WITH_MEMCODE =
            Columns.DOWNSAMPLED_URI + " != '' AND " +
            Columns.SYNC_STATE + " = ? AND " +
            Columns.NUM_ATTEMPTS + " <= ? " +
            " AND " + Columns.UPLOAD_INCREMENTALLY + " IS NULL" +
            " AND " + Columns.MEMBER_CODE + " = ?";

    /**
     * Works like the clause above but needs a non-empty src_uri and an upload_incrementally equal
     * to the bound value. Arguments are sync state, attempt limit, that value and member code, in
     * that order. Rows with a NULL upload_incrementally never match here.
     */
    public static final String WHERE_INCREMENTAL_PENDING_WITH_MEMCODE =
            Columns.SOURCE_URI + " != '' AND " +
            Columns.SYNC_STATE + " = ? AND " +
            Columns.NUM_ATTEMPTS + " <= ? AND " +
            Columns.UPLOAD_INCREMENTALLY + " = ?" +
            " AND " + Columns.MEMBER_CODE + " = ?";

    /**
     * Kept as a String because Android selection arguments are strings; it fills the num_attempts
     * <= ? slot of the pending clauses.
     */
    public static final String MAX_RETRIES = "100";

    public static class Columns {
        public final static String MEMBER_CODE = "mem_code";

        public final static String COMPANY_CODE = "comp_code";

        public final static String MEDIA_ID = "media_id";

        // ds stands for downsampled
        public final static String DOWNSAMPLED_URI = "ds_uri";

        public final static String THUMBNAIL_URI = "ui_uri";

        public final static String SOURCE_URI = "src_uri";

        public final static String DOWNSAMPLED_SIZE = "ds_size";

        // Measured in "bytes"
        public final static String UPLOAD_PROGRESS = "upload_progress";

        // Measured in "bytes"
        public final static String UPLOAD_BLOCK_SIZE = "upload_block_size";

        // Measured in "bytes"
        public final static String SOURCE_SIZE = "src_size";

        public final static String DOWNSAMPLED_WIDTH = "ds_width";

        public final static String DOWNSAMPLED_HEIGHT = "ds_height";

        public final static String MAX_UPLOAD_EXPANDED_BY = "max_upload_expanded_by";

        public final static String SOURCE_WIDTH = "src_width";

        public final static String SOURCE_HEIGHT = "src_height";

        public final static String SCALING_FACTOR = "scaling_factor";

        public final static String SOURCE_MIME_TYPE = "src_mime";

        public final static String COMMAND_CACHE_ENTITY_TYPE = "cmd_cache_entity_type";

        public final static String COMMAND_CACHE_ENTITY_COLUMN = "cmd_cache_entity_column";

        // The command_cache item that this media corresponds to.
        public final static String COMMAND_CACHE_ID = "cmd_cache_ID";

        // The command_cache table that this media corresponds to.
        public final static String COMMAND_CACHE_TABLE = "cmd_cache_table";

        public final static String COMMAND_CACHE_METADATA = "cmd_cache_metadata";

        // null means no incremental upload
        public final static String UPLOAD_INCREMENTALLY = "upload_incrementally";

        public final static String SYNC_STATE = "sync_state";

        public final static String SYNC_TIME = "sync_time";

        public final static String NUM_ATTEMPTS = "num_attempts";

        public final static String REJECTION_RESULT = "rejection_result";

        public final static String REJECTION_ERROR = "rejection_error";

        public final static String REJECTION_ERROR_CODE = "rejection_error_code";

        public final static String APP_PACKAGE = "app_package";

        public final static String TIME_ADDED = "time_added";

        public final static String METADATA = "metadata";

    }

    /**
     * Int codes naming the kind of record a media row belongs to. The values are not in
     * declaration order, so look them up by name, not by position.
     */
    public static class EntityType {
        public final static int PREDRIVE_DAMAGE_LINE_TTABLE = 0;

        public final static int PREDRIVE_DEFECT_LINE_TTABLE = 1;

        public final static int PREDRIVE_ROADSIDE_DEFECT = 4;

        public final static int RRDRIVER_SIGNATURE = 3;

        public final static int WORKFLOW_MEDIA_STEP = 5;

        public final static int MANIFEST_PROCESS_GEOSTOP_PHOTO = 6;

        public final static int CONSOLIDATED_EVENT_PHOTO = 7;

        public final static int AD_HOC_RR_MEDIA = 8;

        public final static int MANIFEST_PROCESS_GEOSTOP_PDF = 9;
    }

}
