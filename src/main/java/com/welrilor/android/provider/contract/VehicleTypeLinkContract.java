/*
 * Describes to a content provider a table whose rows hold a vehicle type id and a vehicle rt id:
 * table and column names, URIs for all links, one link, a raw query and a bulk delete, and the
 * matching matcher codes and MIME types.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

public final class VehicleTypeLinkContract
{

    public static final String TABLE_NAME = "veh_type_lnk";

    public static final String MANY_PATH = "vehicle_type_links";
    /**
     * In a UriMatcher pattern "#" matches one numeric segment, e.g. vehicle_type_link/7.
     */
    public static final String SINGLE_PATH = "vehicle_type_link" + "/#";
    public static final String RAW_QUERY_PATH = "vehicle_type_links" + "/rawQuery";
    public static final String DELETE_ALL_PATH = "vehicle_type_links" + "/deleteAll";

    public static final Uri CONTENT_URI = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH);
    public static final Uri CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH);
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH);
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH);

    /**
     * 6300 to 6303 must differ from other contracts' codes, such as 5600 in TagContract, if one
     * matcher registers them.
     */
    public static final int MANY_CASE = 6300;
    public static final int SINGLE_CASE = 6301;
    public static final int RAW_QUERY_CASE = 6302;
    public static final int DELETE_ALL_CASE = 6303;

    public static final String SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/"
            + "vnd.com.welrilor.android.base." + SINGLE_PATH;
    public static final String MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/"
            + "vnd.com.welrilor.android.base." + MANY_PATH;
    public static final String RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/"
            + "vnd.com.welrilor.android.base." + RAW_QUERY_PATH;
    public static final String DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/"
            + "vnd.com.welrilor.android.base." + DELETE_ALL_PATH;

    public static class Columns
    {
        public static final String VEHICLE_TYPE_ID = "veh_type_id";
        /**
         * Same name as VehicleContract.Columns.VEHICLE_RT_ID, so the two tables can be joined on
         * veh_rtid.
         */
        public static final String VEHICLE_RT_ID = "veh_rtid";
    }
}
