/*
 * Collects the names that a content provider and its callers share for damage lines. These are the
 * path patterns, the content URIs built from them under the com.welrilor.android.base authority,
 * the MIME type strings, the URI-matcher case codes, the table and column names, and two
 * ready-made SQL fragments. Nothing here holds state, and every value is a static constant that
 * callers combine, for example TEMPLATE_ID_AND_TEMPLATE_TYPE_WHERE_CLAUSE with one of the
 * TEMPLATE_TYPE codes.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

/**
 * Contract class for the damage line table exposed by the content provider.
 */
public class DamageLineContract {
    public static final String MANY_PATH = "damage_lines";
    /**
     * In a UriMatcher pattern '#' stands for one numeric segment, so "damage_line/7" matches this
     * pattern while "damage_lines/rawQuery" does not.
     */
    public static final String SINGLE_PATH = "damage_line/#";
    public static final String RAW_QUERY_PATH = "damage_lines/rawQuery";
    /**
     * Resolves to "damage_lines/deleteAll", so renaming MANY_PATH moves this path too, while
     * RAW_QUERY_PATH keeps its own literal prefix.
     */
    public static final String DELETE_ALL_PATH = MANY_PATH + "/deleteAll";

    /** URI for insert and query */
    public static final Uri CONTENT_URI = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH);
    public static final Uri CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH);
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH);
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH);

    /** Content type used by content providers */
    public static final String MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH;
    public static final String SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH;
    public static final String RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH;
    public static final String DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH;

    /* URI matcher related constants */
    public static final int MANY_CASE = 4000;
    public static final int SINGLE_CASE = 4001;
    public static final int RAW_QUERY_CASE = 4002;
    public static final int DELETE_ALL_CASE = 4003;


    public static final String TABLE_NAME = "damage_line";

    public static class Columns {
        public static final String LINE_ID = "line_id";
        public static final String DESCRIPTION = "descript";

        /**
         * Id of the pool item that corresponds to the damage record.
         */
        public static final String POOL_ITEM_ID = "pool_item_id";
        public static final String TEMPLATE_ID = "template_id";
        public static final String TEMPLATE_TYPE = "template_type";
    }

    public static final String ORDER_BY_DESCRIPTION_ASC = Columns.DESCRIPTION + " ASC";

    /**
     * Takes two selection arguments in this order, template id then template type; for example
     * {"12", "1"} keeps only the lines of template 12 whose type is TEMPLATE_TYPE_DAMAGE.
     */
    public static final String TEMPLATE_ID_AND_TEMPLATE_TYPE_WHERE_CLAUSE = Columns.TEMPLATE_ID + " = ? AND " + Columns.TEMPLATE_TYPE + " = ?";

    /**
     * Codes stored in the template_type column and passed as the second argument of the clause
     * above.
     */
    public static final int TEMPLATE_TYPE_CHECKLIST = 0;
    public static final int TEMPLATE_TYPE_DAMAGE = 1;
}
