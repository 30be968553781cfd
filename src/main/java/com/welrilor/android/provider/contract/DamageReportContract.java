/*
 * Defines the shared vocabulary for damage reports: URI paths and the content URIs parsed from
 * them, MIME type strings, URI-matcher case codes, the table name and its column names. It also
 * holds a sort order, a retention window in milliseconds, and a pending-command projection
 * borrowed from DefectReportContract. Column names here must line up with DefectReportContract,
 * because that contract's completed-reports UNION query reads this table through its own column
 * constants. All members are static constants, and the class keeps no state.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

/**
 * Contract class for the damage report table exposed by the content provider.
 */
public class DamageReportContract {
    public static final String MANY_PATH = "damage_reports";
    public static final String SINGLE_PATH = "damage_report/#";
    public static final String RAW_QUERY_PATH = "damage_reports/rawQuery";
    public static final String DELETE_ALL_PATH = MANY_PATH + "/deleteAll";
    /**
     * Sits under the singular "damage_report" prefix. It cannot be taken for SINGLE_PATH, because
     * UriMatcher's '#' matches digits only.
     */
    public static final String HISTORICAL_PATH = "damage_report/historical";

    /** URI for insert and query */
    public static final Uri CONTENT_URI = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH);
    public static final Uri CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH);
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH);
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH);
    public static final Uri CONTENT_URI_HISTORICAL = Uri.parse("content://com.welrilor.android.base/" + HISTORICAL_PATH);

    /** Content type used by content providers */
    public static final String MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH;
    public static final String SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH;
    public static final String RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH;
    public static final String DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH;
    public static final String HISTORICAL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + HISTORICAL_PATH;

    /* URI matcher related constants */
    public static final int MANY_CASE = 5000;
    public static final int SINGLE_CASE = 5001;
    public static final int RAW_QUERY_CASE = 5002;
    public static final int DELETE_ALL_CASE = 5003;
    /**
     * Codes 5000 to 5004 do not overlap the other contract blocks in this package (2000s, 3500s,
     * 4000s, 4500s), so a single matcher can register all of them without a clash.
     */
    public static final int HISTORICAL_CASE = 5004;

    public static final String TABLE_NAME = "damage_report";

    /**
     * DefectReportContract.COMPLETED_CHECKLIST_AND_DAMAGE_REPORTS selects from this table using
     * DefectReportContract.Columns. The names veh_code, trailer, inspection_start, inspection_end,
     * title, sync_state, server_report_id and mem_code therefore have to stay identical in both
     * contracts, or that query will name a column this table lacks.
     */
    public static class Columns {
        public static final String COUNTER_SIGNATORIES = "counter_signatories";
        public static final String TIME_ADDED = "time_added";
        public static final String SITE_NUMBER = "site_no";
        public static final String COMPANY_CODE = "comp_code";
        public static final String MEMBER_CODE = "mem_code";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String TITLE = "title";
        public static final String BATTERY_CHARGE_LEVEL = "battery_charge_level";
        public static final String DAMAGE_LINES = "damage_lines";
        public static final String DESCRIPTION = "descript";
        public static final String TEMPLATE_ID = "template_id";
        public static final String SERVER_REPORT_ID = "server_report_id";
        public static final String COMMENT = "comment";
        public static final String DECLARATION = "declaration";
        public static final String SIGNATURE = "signature";

        /**
         * The bitmap is stored as an id plus its height and width. The id column is named
         * "map_id", the same name the template tables use for DAMAGE_BITMAP_ID.
         */
        public static final String DAMAGE_BITMAP_ID = "map_id";
        public static final String DAMAGE_BITMAP_HEIGHT = "map_height";
        public static final String DAMAGE_BITMAP_WIDTH = "map_width";

        public static final String SYNC_STATE = "sync_state";
        public static final String NUM_ATTEMPTS = "num_attempts";
        public static final String SYNC_TIME = "sync_time";
        public static final String COMMAND = "command";
        public static final String VEHICLE_RT_ID = "veh_rtid";
        public static final String VEHICLE_CODE = "veh_code";
        public static final String VEHICLE_HEIGHT_CM = "vehicle_height_cm";
        public static final String LAST_VEHICLE_MOT_DATE = "last_vehicle_mot_date";
        public static final String TRAILER_RT_ID = "trailer_rtid";
        public static final String TRAILER_CODE = "trailer";
        public static final String LAST_TRAILER_MOT_DATE = "last_trailer_mot_date";
        public static final String NEXT_TRAILER_SAFETY_INSPECTION_DATE = "next_trailer_safety_inspection_date";
        public static final String NEXT_TRAILER_SAFETY_INSPECTION_ISO_WEEK = "next_trailer_safety_inspection_iso_week";
        public static final String FUEL = "fuel";
        public static final String ODOMETER = "odo";
        public static final String OIL = "oil";
        public static final String ADBLUE = "ad_blue";
        public static final String INSPECTION_TYPE = "inspection_type";
        public static final String INSPECTION_START = "inspection_start";
        public static final String INSPECTION_END = "inspection_end";
        public static final String REJECTION_RESULT = "rejection_result";
        public static final String REJECTION_ERROR = "rejection_error";
        public static final String REJECTION_ERROR_CODE = "rejection_error_code";
        public static final String DAMAGE_TIME = "damage_time";
        public static final String DAMAGE_CAUSE = "damage_cause";
        public static final String DAMAGE_LOCATION = "damage_location";

        public static final String REPORT_SOURCE_VERSION = "report_source_version";
    }

    /**
     * Oldest first, so rows come back in the order they were added.
     */
    public static final String SORT_BY_TIME_ADDED_ASC = Columns.TIME_ADDED + " ASC";

    /**
     * The value is 40L * 24 * 60 * 60 * 1000 = 3,456,000,000 ms. The leading long literal makes
     * the whole product long, because in int arithmetic it would pass 2,147,483,647 and wrap to a
     * negative number.
     */
    public static final long DATA_RETENTION_WINDOW = 40L * 24 * 60 * 60 * 1000;    //40 day window

    public static final String EXTRA_DAMAGE_LINE_MEDIA_BASECOLUMN_IDS = "dmg_line_media_ids";

    public static final String COMMAND_HAS_NOT_BEEN_GENERATED_YET = "";

    /** Same projection of pending commands as {@link DefectReportContract#PENDING_COMMAND_COLUMNS} */
    public static final String[] PENDING_COMMAND_COLUMNS = DefectReportContract.PENDING_COMMAND_COLUMNS;
}
