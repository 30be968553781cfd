/*
 * Describes the vehicle table to a content provider: column names, URIs, matcher codes and MIME
 * types for its four paths, and SQL fragments for filtering, matching and display. Trailers are
 * picked out by the "t:" prefix on the vehicle code through the LIKE clauses, and EntityType gives
 * the integer codes for trailer and driven.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

public class VehicleContract
{

    public static final String TABLE_NAME = "vehicle";

    public static final String MANY_PATH = "vehicles";
    public static final String SINGLE_PATH = "vehicle" + "/#";
    public static final String RAW_QUERY_PATH = MANY_PATH + "/rawQuery";
    public static final String DELETE_ALL_PATH = MANY_PATH + "/deleteAll";

    public static final String VEHICLE_CODE_LIKE_PARAM = Columns.VEHICLE_CODE + " LIKE ?";

    public static final String VEHICLE_CODE_NOT_LIKE_PARAM = Columns.VEHICLE_CODE + " NOT LIKE ?";

    /**
     * Placeholders bind in order: vehicle code, rt id, then fleet number; a row matches only if
     * all three are equal.
     */
    public static final String EXACT_MATCH_WHERE_CLAUSE = Columns.VEHICLE_CODE + " = ? AND " + Columns.VEHICLE_RT_ID
            + " = ? AND " + Columns.FLEET_NUMBER + " = ?";

    /**
     * Matches on rt id alone, so it also finds a row whose code or fleet number differs.
     */
    public static final String NON_EXACT_MATCH_WHERE_CLAUSE = Columns.VEHICLE_RT_ID + " = ?";

    public static final String TRAILER_PREFIX = "t:";
    /**
     * Gives "t:%", which as a LIKE argument matches any vehicle code starting with "t:", e.g.
     * "t:123" but not "123"; NOT LIKE with the same argument keeps the rest.
     */
    public static final String TRAILER_PREFIX_WILDCARD = TRAILER_PREFIX + "%";

    public static final Uri CONTENT_URI = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH);
    public static final Uri CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH);
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH);
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH);
    /**
     * Codes 1000 to 1003 identify the four paths for a URI matcher and must not clash with other
     * contracts' codes.
     */
    public static final int MANY_CASE = 1000;
    public static final int SINGLE_CASE = 1001;
    public static final int RAW_QUERY_CASE = 1002;
    public static final int DELETE_ALL_CASE = 1003;
    public static final String SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/"
            + "vnd.com.welrilor.android.base." + SINGLE_PATH;
    public static final String MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/"
            + "vnd.com.welrilor.android.base." + MANY_PATH;
    public static final String RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/"
            + "vnd.com.welrilor.android.base." + RAW_QUERY_PATH;
    public static final String DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/"
            + "vnd.com.welrilor.android.base." + DELETE_ALL_PATH;
    /**
     * A SQL CASE that maps stored "m" to "miles", "k" to "km", and anything else, including "" or
     * NULL, to an empty string, aliased back to odometer_type so readers keep one column name.
     */
    public static final String ODOMETER_FOR_DISPLAY = "CASE WHEN " + Columns.ODOMETER_TYPE + " = '" + OdometerType
            .MILES + "' THEN 'miles'" + " WHEN " + Columns.ODOMETER_TYPE + " = '" + OdometerType.KILIMETRES
            + "' THEN 'km'" + " ELSE ''" + " END AS " + Columns.ODOMETER_TYPE;
    public static final String ORDER_BY_RT_ID_ASC = Columns.VEHICLE_RT_ID + " ASC";
    /**
     * Selects _id plus every column in Columns, with the odometer type in its raw stored form
     * rather than the display form.
     */
    public static final String[] HASH_PROJECTION = { "_id", Columns.VEHICLE_CODE, Columns
            .VEHICLE_RT_ID, Columns.FLEET_NUMBER, Columns.ODOMETER_TYPE, VehicleContract.Columns.ENTITY_TYPE };

    public static class Columns
    {
        public static final String VEHICLE_CODE = "veh_code";
        public static final String VEHICLE_RT_ID = "veh_rtid";
        public static final String FLEET_NUMBER = "fleet_no";
        public static final String ODOMETER_TYPE = "odometer_type";
        public static final String ENTITY_TYPE = "entity_type";
    }

    public static class EntityType
    {
        public static final int TRAILER = 0;
        public static final int DRIVEN = 1;
    }

    /**
     * Single-letter values for the odometer_type column, which ODOMETER_FOR_DISPLAY expands into
     * words.
     */
    public static class OdometerType
    {
        public static final String MILES = "m";
        public static final String KILIMETRES = "k";
        public static final String UNKNOWN = "";
    }
}
