package com.welrilor.android.provider.contract;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for the sdi_job_events table. An event is identified by online_code, comp_letter,
 * group_id and event_id together, because the same event_id repeats across groups.
 */
public final class JobEventContract {

    public static final String TABLE_NAME = "sdi_job_events";

    public static final Uri CONTENT_URI = Uri.parse("content://com.welrilor.android.base/events");
    public static final Uri CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/event/#");
    /**
     * List of events joined with the command cache, with its own match case apart from the plain
     * events list.
     */
    public static final Uri CONTENT_URI_JOINED_WITH_CACHE = Uri.parse("content://com.welrilor.android.base/events_joined_with_cache");
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse("content://com.welrilor.android.base/events/rawQuery");
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse("content://com.welrilor.android.base/events/deleteAll");

    public final static String MANY_JOB_EVENTS_PATH = "events";
    public static final String SINGLE_JOB_EVENT_PATH = "event/#";
    public static final String MANY_JOB_EVENTS_JOINED_WITH_CACHE_PATH = "events_joined_with_cache";
    public static final String RAW_QUERY_PATH = "events/rawQuery";
    public static final String DELETE_ALL_PATH = "events/deleteAll";

    public static final String MANY_JOB_EVENTS_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + MANY_JOB_EVENTS_PATH;
    /**
     * Match codes for this table run from 300 to 304, apart from the other contracts' ranges.
     */
    public static final int MANY_JOB_EVENTS_CASE = 300;

    public static final String SINGLE_JOB_EVENT_CONTENT_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.welrilor.android.base." + SINGLE_JOB_EVENT_PATH;
    public static final int SINGLE_JOB_EVENT_CASE = 301;

    public static final String MANY_JOB_EVENTS_JOINED_WITH_CACHE_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + MANY_JOB_EVENTS_JOINED_WITH_CACHE_PATH;
    public static final int MANY_JOB_EVENTS_JOINED_WITH_CACHE_CASE = 302;

    public static final String RAW_QUERY_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + RAW_QUERY_PATH;
    public static final int RAW_QUERY_CASE = 303;

    public static final String DELETE_ALL_CONTENT_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base." + DELETE_ALL_PATH;
    public static final int DELETE_ALL_CASE = 304;


    // Values of the domain column in the sdi_job_events table
    public static final String DELIVERY_DOMAIN = "D";
    /**
     * COLLECTION_EVENTS_FOR_CURRENT_COMPANY, DELIVERY_EVENTS_FOR_CURRENT_COMPANY and
     * SIGNATURE_EVENTS_FOR_CURRENT_COMPANY write 'C', 'D' and 'S' directly into their SQL instead
     * of building them from these constants. A change to a domain value must therefore be made in
     * both places.
     */
    public static final String COLLECTION_DOMAIN = "C";
    public static final String SIGNATURE_DOMAIN = "S";

    // This Where clause provides the functionality for correctly extracting data specific to
    // a company.
    public static final String EVENTS_FOR_CURRENT_COMPANY =
            Columns.ONLINE_CODE + " = ? AND " +
            Columns.COMPANY_LETTER + " = ?";

    /**
     * Sorts by ordering alone, so rows with equal ordering come back in no defined order.
     */
    public static final String ORDER_BY_SORTING_COLUMN = JobEventContract.Columns.ORDERING + " ASC";

    // The WHERE clause used to see if an event is already present in the sdi_job_events table.
    public static final String EXACT_MATCH_WHERE_CLAUSE =
            Columns.ONLINE_CODE + " = ? AND " +
            Columns.COMPANY_LETTER + " = ? AND " +
            Columns.GROUP_ID + " = ? AND " +
            Columns.EVENT_ID + " = ? AND " +
            Columns.DOMAIN + " = ? AND " +
            Columns.DESCRIPT + " = ? AND " +
            Columns.ORDERING + " = ?";

    // This Where clause provides the functionality for correctly extracting data specific to
    // a company and collection. We need to separate the delivery domain and the collection domain
    // because they will likely have the same group_id otherwise (e.g., group 1).
    public static final String COLLECTION_EVENTS_FOR_CURRENT_COMPANY =
            Columns.GROUP_ID + " = ? AND " +
            Columns.ONLINE_CODE + " = ? AND " +
            Columns.COMPANY_LETTER + " = ? AND " +
            Columns.DOMAIN + " = 'C'";

    // This Where clause provides the functionality for correctly extracting data specific to
    // a company and delivery. We need to separate the delivery domain and the collection domain
    // because they will likely have the same group_id otherwise (e.g., group 1).
    public static final String DELIVERY_EVENTS_FOR_CURRENT_COMPANY =
            Columns.GROUP_ID + " = ? AND " +
            Columns.ONLINE_CODE + " = ? AND " +
            Columns.COMPANY_LETTER + " = ? AND " +
            Columns.DOMAIN + " = 'D'";

    // This Where clause provides the functionality for correctly extracting data specific to
    // a company and signature. We need to separate the delivery domain and the collection domain
    // because they will likely have the same group_id otherwise (e.g., group 1).
    public static final String SIGNATURE_EVENTS_FOR_CURRENT_COMPANY =
            Columns.GROUP_ID + " = ? AND " +
            Columns.ONLINE_CODE + " = ? AND " +
            Columns.COMPANY_LETTER + " = ? AND " +
            Columns.DOMAIN + " = 'S'";


    /**
     * Ends with " AND ", so it is only valid SQL once a further condition is appended. Its
     * placeholders bind group_id, online_code and comp_letter, in that order.
     */
    private final static String EVENTS_FOR_CURRENT_COMPANY_FILTERED_BY_A_GROUP =
            Columns.GROUP_ID + " = ? AND " +
            EVENTS_FOR_CURRENT_COMPANY + " AND ";

    // The WHERE clause used to select a record from the sdi_job_events table. The use of question
    // marks here prevents any possible sql injection attacks when a record needs to be selected
    // This WHERE clause can be used to update or delete a record. The group_id is included
    // because the same event_id can occur in more than one group.
    public static final String UNIQUE_RECORD_WHERE_CLAUSE =
            Columns.ONLINE_CODE + " = ? AND " +
            Columns.COMPANY_LETTER + " = ? AND " +
            Columns.GROUP_ID + " = ? AND " +
            Columns.EVENT_ID + " = ?";

    // For displaying a list of signature events
    public static final String[] SIGNATURE_COLUMNS =
            new String[] { Columns.DESCRIPT,
                    Columns.EVENT_ID,
                    Columns.GROUP_ID,
                    BaseColumns._ID };

    // Columns for displaying in the collection & delivery job event list.
    public static final String[] COLUMNS_FOR_DISPLAY =
            new String[] {  Columns.DESCRIPT,
                    "last_sent",
                    Columns.EVENT_ID,
                    Columns.GROUP_ID,
                    BaseColumns._ID };

    /**
     * Binds online code, then company letter. Events with equal ordering are sorted by event_id,
     * so the result order is stable.
     */
    public static final String SELECT_ALL_JOB_EVENTS_FOR_A_COMPANY =
            "SELECT " +
                    Columns.ONLINE_CODE + ", " +
                    Columns.COMPANY_LETTER + ", " +
                    Columns.GROUP_ID + ", " +
                    Columns.EVENT_ID + ", " +
                    Columns.DOMAIN + ", " +
                    Columns.DESCRIPT + ", " +
                    Columns.ORDERING + " " +
                    "FROM " + TABLE_NAME + " WHERE " + EVENTS_FOR_CURRENT_COMPANY + " ORDER BY " + Columns.ORDERING + " ASC" +
                    ", " + Columns.EVENT_ID + " ASC";

    // Job events of a group and domain, each with the time it was last sent from the command cache
    public static final String SELECT_ALL_JOB_EVENTS_WITH_LAST_SENT =
            "SELECT " +
                    TABLE_NAME + "." + BaseColumns._ID + ", " +
                    TABLE_NAME + "." + Columns.DESCRIPT + ", " +
                    TABLE_NAME + "." + Columns.EVENT_ID + ", " +
                    TABLE_NAME + "." + Columns.GROUP_ID + ", " +
                    "MAX(sdi_command_cache.time) AS last_sent " +
                    "FROM " + TABLE_NAME + " " +
                    "LEFT OUTER JOIN sdi_command_cache " +
                    "ON " + TABLE_NAME + "." + Columns.EVENT_ID + " = sdi_command_cache.event_id AND " +
                    TABLE_NAME + "." + Columns.GROUP_ID + " = sdi_command_cache.group_id AND " +
                    TABLE_NAME + "." + Columns.ONLINE_CODE + " = sdi_command_cache.online_code AND " +
                    TABLE_NAME + "." + Columns.COMPANY_LETTER + " = sdi_command_cache.comp_letter AND " +
                    "sdi_command_cache.identifier_1 = ? " +
                    "AND sdi_command_cache.identifier_2 = ?     " +
                    "WHERE " +
                    TABLE_NAME + "." + Columns.GROUP_ID + " = ? AND " +
                    TABLE_NAME + "." + Columns.ONLINE_CODE + " = ? AND " +
                    TABLE_NAME + "." + Columns.COMPANY_LETTER + " = ? AND " +
                    TABLE_NAME + "." + Columns.DOMAIN + " = ? " +
                    "GROUP BY " + TABLE_NAME + "." + BaseColumns._ID + " " +
                    "ORDER BY " + TABLE_NAME + "." + Columns.ORDERING + " ASC";

    /**
     * Same query as SELECT_ALL_JOB_EVENTS_WITH_LAST_SENT, with one extra condition built by
     * ContractHelper.Companion.buildWhereInSelection for count values. The fragment is prefixed
     * with the table name and a dot, so it has to begin with a column of sdi_job_events.
     */
    public final static String selectAllJobEventsWithLastSent_In(int count) {
        // The command cache is joined with LEFT OUTER JOIN, and its identifier_1 and identifier_2
        // filters sit in the ON clause, not WHERE. So an event with no matching cache row is still
        // returned, with last_sent NULL. GROUP BY _id collapses the joined rows so that MAX gives
        // the latest time per event. Bind order is identifier_1, identifier_2, group_id,
        // online_code, comp_letter, domain, then the arguments of the IN fragment.
        return "SELECT " +
                TABLE_NAME + "." + BaseColumns._ID + ", " +
                TABLE_NAME + "." + Columns.DESCRIPT + ", " +
                TABLE_NAME + "." + Columns.EVENT_ID + ", " +
                TABLE_NAME + "." + Columns.GROUP_ID + ", " +
                "MAX(sdi_command_cache.time) AS last_sent " +
                "FROM " + TABLE_NAME + " " +
                "LEFT OUTER JOIN sdi_command_cache " +
                "ON " + TABLE_NAME + "." + JobEventContract.Columns.EVENT_ID + " = sdi_command_cache.event_id AND " +
                TABLE_NAME + "." + JobEventContract.Columns.GROUP_ID + " = sdi_command_cache.group_id AND " +
                TABLE_NAME + "." + JobEventContract.Columns.ONLINE_CODE + " = sdi_command_cache.online_code AND " +
                TABLE_NAME + "." + JobEventContract.Columns.COMPANY_LETTER + " = sdi_command_cache.comp_letter AND " +
                "sdi_command_cache.identifier_1 = ? " +
                "AND sdi_command_cache.identifier_2 = ?     " +
                "WHERE " +
                TABLE_NAME + "." + JobEventContract.Columns.GROUP_ID + " = ? AND " +
                TABLE_NAME + "." + JobEventContract.Columns.ONLINE_CODE + " = ? AND " +
                TABLE_NAME + "." + JobEventContract.Columns.COMPANY_LETTER + " = ? AND " +
                TABLE_NAME + "." + JobEventContract.Columns.DOMAIN + " = ? AND " +
                TABLE_NAME + "." + ContractHelper.Companion.buildWhereInSelection(count) + " " +
                "GROUP BY " + TABLE_NAME + "." + BaseColumns._ID + " " +
                "ORDER BY " + TABLE_NAME + "." + JobEventContract.Columns.ORDERING + " ASC";
    }

    public static void DebugLogRawQuery() {}

    public static class Columns {

        public final static String GROUP_ID = "group_id";

        public final static String DESCRIPT = "descript";

        public final static String ONLINE_CODE = "online_code";

        public final static String COMPANY_LETTER = "comp_letter";

        public final static String EVENT_ID = "event_id";

        public final static String DOMAIN = "domain";

        public final static String ORDERING = "ordering";
    }

}
