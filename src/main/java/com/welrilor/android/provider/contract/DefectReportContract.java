/*
 * Defines the defect report table's URIs, MIME strings, matcher case codes and column names, along
 * with its sort order, retention window, and pending-command projection; DamageReportContract
 * reuses the same projection array. It also builds the raw SQL
 * COMPLETED_CHECKLIST_AND_DAMAGE_REPORTS, which selects the same eight columns plus a literal
 * report_type from this table (type 0) and from the damage report table (type 1). In that query a
 * member code filters each half, so callers bind two "?" arguments, the member code twice. Only
 * rows whose inspection_end is not null are kept, and the combined result is sorted by
 * inspection_end descending. Because report_type differs between the halves, UNION never merges a
 * defect row with a damage row.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract class for the defect report table exposed by the content provider.
 */
public class DefectReportContract {

    public static final String MANY_PATH = "defect_reports";
    public static final String SINGLE_PATH = "defect_report/#";
    public static final String RAW_QUERY_PATH = "defect_reports/rawQuery";
    public static final String DELETE_ALL_PATH = MANY_PATH + "/deleteAll";
    /**
     * Sits under the singular "defect_report" prefix. SINGLE_PATH's '#' matches digits only, so
     * "historical" is not read as an id.
     */
    public static final String HISTORICAL_PATH = "defect_report/historical";


    /** URI for insert and query */
    public static final Uri CONTENT_URI = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH);
    public static final Uri CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH);
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH);
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH);
    public static final Uri CONTENT_URI_HISTORICAL = Uri.parse("content://com.welrilor.android.base/" + HISTORICAL_PATH);

    /** Content type used by content providers */
    public static final String MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH;
    /**
     * Each MIME type is "vnd.android.cursor.dir/vnd.com.welrilor.android.base." followed by the
     * path, for example ".../vnd.com.welrilor.android.base.defect_reports".
     */
    public static final String SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH;
    public static final String RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH;
    public static final String DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH;
    public static final String HISTORICAL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + HISTORICAL_PATH;

    /* URI matcher related constants */
    public static final int MANY_CASE = 4500;
    public static final int SINGLE_CASE = 4501;
    public static final int RAW_QUERY_CASE = 4502;
    public static final int DELETE_ALL_CASE = 4503;
    /**
     * The 4500 to 4504 block stays clear of the damage reports' 5000 block and the damage lines'
     * 4000 block.
     */
    public static final int HISTORICAL_CASE = 4504;

    public static final String TABLE_NAME = "defect_report";

    /**
     * The UNION query reads the damage report table through these constants. Renaming veh_code,
     * trailer, inspection_start, inspection_end, title, sync_state, server_report_id or mem_code
     * here without the same change in DamageReportContract breaks the damage half of that query.
     */
    public static class Columns {
        public static final String TIME_ADDED = "time_added";
        public static final String SITE_NUMBER = "site_no";
        public static final String COMPANY_CODE = "comp_code";
        public static final String MEMBER_CODE = "mem_code";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String TITLE = "title";
        public static final String COMMENT = "comment";
        public static final String BATTERY_CHARGE_LEVEL = "battery_charge_level";
        public static final String DESCRIPTION = "descript";
        /**
         * This table stores both checklist lines and damage lines, while the damage report table
         * has only damage_lines.
         */
        public static final String CHECKLIST_LINES = "checklist_lines";
        public static final String DAMAGE_LINES = "damage_lines";
        public static final String TEMPLATE_ID = "template_id";
        public static final String SERVER_REPORT_ID = "server_report_id";
        public static final String DECLARATION = "declaration";
        public static final String SIGNATURE = "signature";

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
        public static final String INSPECTION_TYPE = "inspection_type";
        public static final String TRAILER_RT_ID = "trailer_rtid";
        public static final String TRAILER_CODE = "trailer";
        public static final String FUEL = "fuel";
        public static final String ODOMETER = "odo";
        public static final String OIL = "oil";
        public static final String ADBLUE = "ad_blue";
        public static final String LAST_TRAILER_MOT_DATE = "last_trailer_mot_date";
        public static final String NEXT_TRAILER_SAFETY_INSPECTION_DATE = "next_trailer_safety_inspection_date";
        public static final String NEXT_TRAILER_SAFETY_INSPECTION_ISO_WEEK = "next_trailer_safety_inspection_iso_week";
        /**
         * inspection_end is what the UNION query filters on and sorts by, so a report with no end
         * time never appears there.
         */
        public static final String INSPECTION_START = "inspection_start";

        public static final String INSPECTION_END = "inspection_end";
        public static final String REJECTION_RESULT = "rejection_result";
        public static final String REJECTION_ERROR = "rejection_error";
        public static final String REJECTION_ERROR_CODE = "rejection_error_code";
        public static final String COUNTER_SIGNATORIES = "counter_signatories";
        /**
         * trailer_fuel and electric_range appear in this table but not in DamageReportContract's
         * columns.
         */
        public static final String TRAILER_FUEL = "trailer_fuel";
        public static final String ELECTRIC_RANGE = "electric_range";

        public static final String REPORT_SOURCE_VERSION = "report_source_version";
    }

    /**
     * The product is the same 3,456,000,000 ms as for damage reports, and it is computed in long
     * arithmetic because an int would overflow.
     */
    public static final long DATA_RETENTION_WINDOW = 40L * 24 * 60 * 60 * 1000;    //40 day window

    /**
     * Oldest first by time_added.
     */
    public static final String SORT_BY_TIME_ADDED_ASC = Columns.TIME_ADDED + " ASC";

    /**
     * UNION of a member's completed checklist (report_type 0) and damage (report_type 1) reports,
     * newest first.
     */
    public static final String COMPLETED_CHECKLIST_AND_DAMAGE_REPORTS = "SELECT " +
            BaseColumns._ID + ", " + Columns.VEHICLE_CODE + ", " + Columns.TRAILER_CODE
            + ", " + Columns.INSPECTION_START + ", " + Columns.INSPECTION_END + ", "+
            Columns.TITLE + ", " + Columns.SYNC_STATE + ", " + 0 + " AS report_type"
            + ", " + Columns.SERVER_REPORT_ID
            + "  FROM " + TABLE_NAME + " WHERE " + Columns.MEMBER_CODE + " = ? AND " +
            Columns.INSPECTION_END + " NOT NULL UNION SELECT " + BaseColumns._ID + ", " +
            Columns.VEHICLE_CODE + ", " + Columns.TRAILER_CODE + ", " + Columns.INSPECTION_START +
            ", " + Columns.INSPECTION_END + ", " + Columns.TITLE + ", " +
            Columns.SYNC_STATE + ", " + 1 + " AS report_type, " + Columns.SERVER_REPORT_ID
            + " FROM " +
            DamageReportContract.TABLE_NAME + " WHERE " + Columns.MEMBER_CODE + " = ? AND " +
            Columns.INSPECTION_END + " NOT NULL ORDER BY " + Columns.INSPECTION_END + " DESC";

    public static final String EXTRA_CHECKLIST_LINE_BASECOLUMN_IDS = "checklist_line_media_ids";

    public static final String COMMAND_HAS_NOT_BEEN_GENERATED_YET = "";

    /**
     * Projection used to read pending commands.
     */
    public static final String[] PENDING_COMMAND_COLUMNS = new String[] {
            BaseColumns._ID,
            Columns.COMMAND,
            Columns.TIME_ADDED
    };
}
