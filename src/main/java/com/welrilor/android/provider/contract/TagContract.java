/*
 * Describes the tag table to a content provider: table and column names, URIs for all tags, one
 * tag, a raw query and a bulk delete, and the matcher codes and MIME types for those paths. It
 * also gives where clauses whose placeholders take their arguments in column order.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

public class TagContract
{

    public static final String TABLE_NAME = "pd_tag";

    public static final String MANY_PATH = "tags";
    /**
     * In an Android UriMatcher pattern "#" matches one numeric segment, so "tag/#" matches
     * "tag/42", while CONTENT_URI_ID keeps the literal "#".
     */
    public static final String SINGLE_PATH = "tag" + "/#";
    public static final String RAW_QUERY_PATH = "tags/rawQuery";
    public static final String DELETE_ALL_PATH = "tags/deleteAll";

    public static final String ORDER_BY_REMOTE_ID_ASC = Columns.REMOTE_ID + " ASC";

    public static final Uri CONTENT_URI = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH);
    public static final Uri CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH);
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH);
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH);

    /**
     * Codes 5600 to 5603 tell the four paths apart and must not clash with other contracts' codes,
     * such as VehicleContract's 1000 to 1003, if one matcher holds both.
     */
    public static final int MANY_CASE = 5600;
    public static final int SINGLE_CASE = 5601;
    public static final int RAW_QUERY_CASE = 5602;
    public static final int DELETE_ALL_CASE = 5603;

    public static final String SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/"
            + "vnd.com.welrilor.android.base." + SINGLE_PATH;
    public static final String MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/"
            + "vnd.com.welrilor.android.base." + MANY_PATH;
    public static final String RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/"
            + "vnd.com.welrilor.android.base." + RAW_QUERY_PATH;
    public static final String DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/"
            + "vnd.com.welrilor.android.base." + DELETE_ALL_PATH;

    /**
     * All four placeholders bind in order (remote id, category id, name, colour), so a row matches
     * only when every field is equal.
     */
    public static final String EXACT_MATCH_WHERE_CLAUSE = Columns.REMOTE_ID + " = ? AND "
            + Columns.CATEGORY_ID + " = ? AND "
            + Columns.NAME + " = ? AND "
            + Columns.COLOUR + " = ?";

    /**
     * Matches on remote id alone, so it also finds a tag whose name or colour has changed.
     */
    public static final String NON_EXACT_MATCH_WHERE_CLAUSE = Columns.REMOTE_ID + " = ?";

    public static class Columns
    {
        public static final String REMOTE_ID = "tag_id";
        public static final String CATEGORY_ID = "tag_category_id";
        public static final String NAME = "name";
        public static final String COLOUR = "colour";
    }

}
