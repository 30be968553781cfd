/*
 * Declares the location_log table's name, content URIs, matcher paths, MIME types, case codes and
 * column names, plus a helper that turns a Location's speed into whole kilometres per hour. The
 * path strings are built from TABLE_NAME, so they match the hard-coded URIs above only while the
 * table name stays "location_log".
 */
package com.welrilor.android.provider.contract;

import android.content.ContentResolver;
import android.location.Location;
import android.net.Uri;

public final class LocationLogContract {

    public static final String TABLE_NAME = "location_log";

    public static final Uri CONTENT_URI = Uri.parse("content://com.welrilor.android.base/location_logs");
    public static final Uri CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/location_log/#");
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse("content://com.welrilor.android.base/location_logs/rawQuery");
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse("content://com.welrilor.android.base/location_logs/deleteAll");

    /**
     * Appending "s" gives "location_logs" for the collection path, while SINGLE_PATH gives
     * "location_log/#". Renaming the table would move every path but not the URIs.
     */
    public static final String MANY_PATH = TABLE_NAME + "s";
    public static final String SINGLE_PATH = TABLE_NAME + "/#";
    public static final String RAW_QUERY_PATH = TABLE_NAME + "s/rawQuery";
    public static final String DELETE_ALL_PATH = TABLE_NAME + "s/deleteAll";

    public static final String MANY_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + MANY_PATH;
    public static final String SINGLE_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + SINGLE_PATH;
    public static final String RAW_QUERY_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + RAW_QUERY_PATH;
    public static final String DELETE_ALL_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + DELETE_ALL_PATH;

    /**
     * Case codes 500 to 503 pair with the four paths in the order listed.
     */
    public static final int MANY_CASE = 500;
    public static final int SINGLE_CASE = 501;
    public static final int RAW_QUERY_CASE = 502;
    public static final int DELETE_ALL_CASE = 503;

    public static class Columns {
        public final static String TIME_ADDED = "time_added";

        public final static String FIX_TIME = "fix_time";

        public final static String ENC_LONGITUDE = "enc_long";

        public final static String ENC_LATITUDE = "enc_lat";

        public final static String COMMAND = "command";

        public final static String REASON = "reason";

        public final static String PROVIDER = "provider";

        public final static String SPEED = "speed";

        public final static String BEARING = "bearing";

        public final static String ACCURACY = "accuracy";

        public final static String ALTITUDE = "altitude";

        public final static String QUALITY = "quality";

        public final static String SYNC_STATE = "sync_state";

        public final static String SYNC_TIME = "sync_time";

        public final static String STATIONARY = "stationary";

        public final static String ON_BATTERY = "battery";

        public final static String BATTERY_VOLTAGE = "battery_voltage";

        public final static String NUM_ATTEMPTS = "num_attempts";

        public final static String REJECTION_RESULT = "rejection_result";

        public final static String REJECTION_ERROR = "rejection_error";

        public final static String REJECTION_ERROR_CODE = "rejection_error_code";

        public final static String PROCESSING_STATE = "processing_state";
    }

    /**
     * Multiplies metres per second by 3.6 and casts to int, which drops the fraction: 2.9 m/s
     * gives 10.44 and returns 10, and 10 m/s returns 36. A null Location, or one without a speed,
     * returns 0, the same as standing still, so callers cannot tell these cases apart.
     */
    public static int metresPerSecondToKilometersPerHour(Location loc) {
        if (loc != null && loc.hasSpeed()) {
            return (int)(loc.getSpeed() * 3.6f);
        } else {
            return 0;
        }
    }

    /**
     * Int codes 1 to 3 named by kind of fix. Because they are bare ints, nothing stops another int
     * from being passed where one of these is expected.
     */
    public static class ProcessingState {
        public final static int BEARING_CHANGE_FIX = 1;
        public final static int MOST_ACCURATE_FIX = 2;
        public final static int MOST_RECENT_FIX = 3;
    }

}
