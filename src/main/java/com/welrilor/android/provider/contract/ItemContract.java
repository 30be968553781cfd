/*
 * Defines the table name, content URIs, matcher paths, MIME types and SQL fragments that a content
 * provider and its callers share for the sdi_item table of job and consignment items. Every WHERE
 * clause and LISTVIEW_SQL use ? placeholders, so callers must pass selection arguments in that
 * clause's own order, and the orders differ: UNIQUE_RECORD_WHERE_CLAUSE starts with job code,
 * while EXACT_MATCH_WHERE_CLAUSE starts with online code. Each test is "= ?", so a row holding
 * NULL in any compared column never matches in SQL. The projections and LISTVIEW_SQL rename
 * computed columns, such as pallet_type and job_code_neat, so cursor readers can look columns up
 * by stable names.
 */
package com.welrilor.android.provider.contract;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Final so it cannot be subclassed; every member is static, so no instance is needed.
 */
public final class ItemContract {

    /**
     * LISTVIEW_SQL uses this name to qualify its columns, so the raw query follows a rename of the
     * table.
     */
    public static final String TABLE_NAME = "sdi_item";

    /**
     * Each URI is the content authority plus one of the paths below; for example, CONTENT_URI ends
     * in MANY_ITEMS_PATH "items". Changing only one side breaks matching.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.welrilor.android.base/items");
    public static final Uri CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/item/#");
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse("content://com.welrilor.android.base/items/rawQuery");
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse("content://com.welrilor.android.base/items/deleteAll");

    /**
     * Paths are relative to the com.welrilor.android.base authority and must stay equal to the
     * paths of the URIs above. In UriMatcher syntax, "#" stands for a numeric id segment.
     */
    public static final String MANY_ITEMS_PATH = "items";
    /**
     * Its first segment is "item", which differs from the other three paths, all of which start
     * with "items".
     */
    public static final String SINGLE_ITEM_PATH = "item/#";
    public static final String RAW_QUERY_PATH = "items/rawQuery";
    public static final String DELETE_ALL_PATH = "items/deleteAll";

    /**
     * Concatenates to "vnd.android.cursor.dir/vnd.com.welrilor.android.base.items". The
     * single-item type below uses the item base type and carries the literal "item/#" in its
     * subtype.
     */
    public static final String MANY_ITEMS_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + MANY_ITEMS_PATH;
    /**
     * Each path is paired with a case code. The codes 200 to 203 here sit apart from the 300, 500
     * and 5500 series used by the other contracts in this package, so one matcher can serve all of
     * them.
     */
    public static final int MANY_ITEMS_CASE = 200;

    public static final String SINGLE_ITEM_CONTENT_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.welrilor.android.base." + SINGLE_ITEM_PATH;
    public static final int SINGLE_ITEM_CASE = 201;

    public static final String RAW_QUERY_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + RAW_QUERY_PATH;
    public static final int RAW_QUERY_CASE = 202;

    public static final String DELETE_ALL_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + DELETE_ALL_PATH;
    public static final int DELETE_ALL_CASE = 203;


    /**
     * Ready-made values for a query's sortOrder argument, ordering by row id or by item value,
     * both ascending.
     */
    public static final String ORDER_BY_BASECOLUMNS_ID = BaseColumns._ID + " ASC";
    public static final String ORDER_BY_ITEM = Columns.ITEM + " ASC";

    // The WHERE clause used to select a record from the sdi_item table. The use of question
    // marks here prevents any possible sql injection attacks when a record needs to be selected
    // This WHERE clause can be used to update or delete a record.
    public static final String UNIQUE_RECORD_WHERE_CLAUSE =
            ItemContract.Columns.JOB_CODE + " = ? AND " +
                    ItemContract.Columns.CONSIGNMENT + " = ? AND " +
                    ItemContract.Columns.ONLINE_CODE + " = ? AND " +
                    ItemContract.Columns.COMPANY_LETTER + " = ? AND " +
                    ItemContract.Columns.ITEM + " = ?";

    // The WHERE clause used to see if an item is already present in the sdi_item table.
    public static final String EXACT_MATCH_WHERE_CLAUSE =
            Columns.ONLINE_CODE + " = ? AND " +
            Columns.COMPANY_LETTER + " = ? AND " +
            Columns.JOB_CODE + " = ? AND " +
            Columns.ITEM + " = ? AND " +
            Columns.COMMENT + " = ? AND " +
            Columns.PACKS + " = ? AND " +
            Columns.WEIGHT + " = ? AND " +
            Columns.PALLET_TYPE + " = ? AND " +
            Columns.CONSIGNMENT + " = ? AND " +
            Columns.CUBIC + " = ? AND " +
            Columns.OVERSIZE_FLAG + " = ? AND " +
            Columns.BARCODE + " = ? AND " +
            Columns.PALLET_ID + " = ? AND " +
            Columns.PRODUCT_CODE + " = ? AND " +
            Columns.LOCATION + " = ? AND " +
            Columns.PRODUCT_DESCRIPTION + " = ? AND " +
            Columns.PRODUCT_UN_NO + " = ? AND " +
            Columns.PRODUCT_CLASS + " = ? AND " +
            Columns.PRODUCT_SUBSIDIARY_RISKS + " = ? AND " +
            Columns.PRODUCT_PACKING_GROUP + " = ?";

    // Items of a company, job and consignment, excluding the given ids
    public static final String FOR_COMPANY_AND_JOB_EXCEPT_ITEM_WHERE_CLAUSE =
            Columns.ONLINE_CODE + " = ? AND " +
            Columns.COMPANY_LETTER + " = ? AND " +
            Columns.JOB_CODE + " = ? AND " +
            Columns.CONSIGNMENT + " = ? AND " +
            BaseColumns._ID + " NOT IN (?)";

    // Generate projection for the item table
    public static final String[] ITEM_DETAIL_PROJECTION = {
            BaseColumns._ID,
            Columns.JOB_CODE,
            "ltrim(" + Columns.JOB_CODE + ", 0) AS job_code_neat",
            Columns.CONSIGNMENT,
            Columns.ITEM,
            ItemContract.EXPANDED_PALLET_TYPES,
            Columns.WEIGHT,
            Columns.PACKS,
            Columns.OVERSIZE_FLAG,
            Columns.CUBIC,
            Columns.COMMENT,
            Columns.BARCODE,
            Columns.PALLET_ID
    };

    /**
     * Names of the cursor columns a list shows. LISTVIEW_SQL returns each of these under the same
     * alias, with pallet_type already expanded to a word such as "Half".
     */
    public static final String[] LISTVIEW_COLUMNS = new String[] {
            Columns.ITEM,
            Columns.PALLET_TYPE,
            Columns.COMMENT,
            Columns.WEIGHT
    };

    /**
     * Raw item-list query that takes four arguments in this order: job code, consignment, online
     * code, company letter. Each row adds discrep_count, a correlated subquery that counts the
     * sdi_item_disc_log rows whose item_id equals this item's _id, so an item with no log rows
     * shows 0. The CASE maps 'F', 'H', 'Q', 'N' and 'O' to words and maps any other code,
     * including NULL, to 'Unknown'. Columns are qualified with the table name because the
     * subquery's table also has an _id column.
     */
    public static final String LISTVIEW_SQL = "SELECT " +
                TABLE_NAME + "." + BaseColumns._ID + " AS _id, " +
                TABLE_NAME + "." + Columns.ITEM + " AS item, " +
                "CASE WHEN pallet_type = 'F' THEN 'Full' WHEN pallet_type = 'H' THEN 'Half' " +
                "WHEN pallet_type = 'Q' THEN 'Quarter' WHEN pallet_type = 'N' THEN 'Normal' " +
                "WHEN pallet_type = 'O' THEN 'Oversized' ELSE 'Unknown' END AS pallet_type, " +
                TABLE_NAME + "." + Columns.COMMENT + " AS comment, " +
                TABLE_NAME + "." + Columns.WEIGHT + " AS weight, " +
                TABLE_NAME + "." + Columns.BARCODE + " AS barcode, " +
                TABLE_NAME + "." + Columns.PRODUCT_CODE + " AS product_code, " +
                TABLE_NAME + "." + Columns.LOCATION + " AS location, " +
                TABLE_NAME + "." + Columns.PACKS + " AS packs, " +
                TABLE_NAME + "." + Columns.CUBIC + " AS cubic, " +
                TABLE_NAME + "." + Columns.ITEM + " AS item, " +
                "(SELECT COUNT(sdi_item_disc_log._id ) FROM sdi_item_disc_log WHERE " + TABLE_NAME + "._id = sdi_item_disc_log.item_id) AS discrep_count " +
            "FROM " + TABLE_NAME + " WHERE " +
                TABLE_NAME + "." + Columns.JOB_CODE + " = ? AND " +
                TABLE_NAME + "." + Columns.CONSIGNMENT + " = ? AND " +
                TABLE_NAME + "." + Columns.ONLINE_CODE + " = ? AND " +
                TABLE_NAME + "." + Columns.COMPANY_LETTER + " = ?" +
            " ORDER BY " + TABLE_NAME + "." + Columns.ITEM + " ASC";

    // This Where clause provides the functionality for correctly extracting data specific to
    // a job, consignment and company.
    public static final String ITEMS_FOR_A_JOB_AND_CONSIGNMENT_AND_CURRENT_COMPANY =
            Columns.JOB_CODE + " = ? AND " +
            Columns.CONSIGNMENT + " = ? AND " +
            Columns.ONLINE_CODE + " = ? AND " +
            Columns.COMPANY_LETTER + " = ?";

    // This Where clause provides the functionality for correctly extracting data specific to
    // a company.
    public static final String ITEMS_FOR_CURRENT_COMPANY =
            Columns.ONLINE_CODE + " = ? AND " +
            Columns.COMPANY_LETTER + " = ?";

    // The columns that should be present when the item pager cursor is returned
    // from the content provider
    public static final String[] ITEM_PAGER_PROJECTION = new String[] {
            BaseColumns._ID,
            "ltrim(" + Columns.JOB_CODE + ", 0) AS job_code_neat",
            Columns.ITEM
    };

    // The columns compared when detecting differences between items
    public static final String[] DETECT_DIFFERENCES_PROJECTION = new String[] {
            BaseColumns._ID,
            Columns.JOB_CODE,
            Columns.ONLINE_CODE,
            Columns.CONSIGNMENT,
            Columns.COMPANY_LETTER,
            Columns.PALLET_ID,
            Columns.PALLET_TYPE,
            Columns.ITEM,
            Columns.BARCODE,
            Columns.OVERSIZE_FLAG,
            Columns.PACKS,
            Columns.WEIGHT,
            Columns.CUBIC,
            Columns.COMMENT,
            Columns.PRODUCT_CODE,
            Columns.LOCATION,
            Columns.PRODUCT_DESCRIPTION,
            Columns.PRODUCT_UN_NO,
            Columns.PRODUCT_CLASS,
            Columns.PRODUCT_SUBSIDIARY_RISKS,
            Columns.PRODUCT_PACKING_GROUP
    };

    /**
     * Projection entry that replaces the one-letter pallet code with a word while keeping the
     * column name pallet_type; for example, 'Q' becomes 'Quarter' and 'X' becomes 'Unknown'.
     * ITEM_DETAIL_PROJECTION refers to it before this declaration. That works because the
     * expression is built only from compile-time constants and is inlined; a value computed at run
     * time would still be null when the array is built.
     */
    public final static String EXPANDED_PALLET_TYPES = "CASE " +
            "WHEN " + Columns.PALLET_TYPE + " = 'F' THEN 'Full' " +
            "WHEN " + Columns.PALLET_TYPE + " = 'H' THEN 'Half' " +
            "WHEN " + Columns.PALLET_TYPE + " = 'Q' THEN 'Quarter' " +
            "WHEN " + Columns.PALLET_TYPE + " = 'N' THEN 'Normal'  " +
            "WHEN " + Columns.PALLET_TYPE + " = 'O' THEN 'Oversized' ELSE 'Unknown' " +
            "END AS " + Columns.PALLET_TYPE;

    /**
     * Maps a column name to a label for users through a chain of exact string checks. Any name
     * starting with "product_" has its underscores turned into spaces, so "product_un_no" gives
     * "product un no". Names with no rule, such as job_code or item, give an empty string, and a
     * null name throws NullPointerException at the first equals call.
     */
    public static String translateColumnNameForUser(String columnName) {
        // This method is used to switch the column name to something more user friendly
        // for instance if we have 'pallet_id', then change it to 'pallet id'
        if (columnName.equals(Columns.PALLET_ID))
            return "pallet id";
        else if (columnName.equals(Columns.PALLET_TYPE))
            return "pallet type";
        else if (columnName.equals(Columns.BARCODE))
            return "barcode";
        else if (columnName.equals(Columns.OVERSIZE_FLAG))
            return "oversize flag";
        else if (columnName.equals(Columns.PACKS))
            return "packs";
        else if (columnName.equals(Columns.WEIGHT))
            return "weight";
        else if (columnName.equals(Columns.CUBIC))
            return "cubic";
        else if (columnName.equals(Columns.COMMENT))
            return "comment";
        else if (columnName.equals(Columns.LOCATION))
            return "location";
        else if (columnName.startsWith("product_"))
            return columnName.replace("_", " ");
        else
            return "";
    }

    /**
     * SQL column names of sdi_item; the _id key comes from BaseColumns, not from this class.
     */
    public static class Columns {
        public final static String JOB_CODE = "job_code";

        /**
         * The stored name is the short "cons", so hand-written SQL must use that name, not
         * "consignment".
         */
        public final static String CONSIGNMENT = "cons";

        public final static String ITEM = "item";

        public final static String PALLET_TYPE = "pallet_type";

        public final static String WEIGHT = "weight";

        public final static String PACKS = "packs";

        public final static String OVERSIZE_FLAG = "oversize_flag";

        public final static String BARCODE = "barcode";

        public final static String CUBIC = "cubic";

        public final static String COMMENT = "comment";

        public final static String ONLINE_CODE = "online_code";

        public final static String COMPANY_LETTER = "comp_letter";

        public final static String TO_BE_DELETED = "to_be_deleted";

        public final static String PALLET_ID = "pallet_id";

        public final static String LOCATION = "location";

        public final static String PRODUCT_CODE = "product_code";

        public final static String PRODUCT_DESCRIPTION = "product_description";

        public final static String PRODUCT_UN_NO = "product_un_no";

        public final static String PRODUCT_CLASS = "product_class";

        public final static String PRODUCT_SUBSIDIARY_RISKS = "product_subsidiary_risks";

        public final static String PRODUCT_PACKING_GROUP = "product_packing_group";
    }

}
