/*
 * Defines the names for the chat_msg table under the shared content authority: paths, MIME types
 * and content URIs for many rows, one row, raw queries and delete-all, plus case codes, a matching
 * selection, column names and message type values. All four MIME types are built on the dir-type
 * base, including the single-row one. SINGLE_CONTENT_MIME_TYPE therefore reads
 * vnd.android.cursor.dir/vnd.com.welrilor.android.base.chat_message/#.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

public final class ChatMessageContract {
    public static final String TABLE_NAME = "chat_msg";

    public static final String MANY_PATH = "chat_messages";
    public static final String SINGLE_PATH = "chat_message/#";
    /**
     * Gives chat_messages/rawQuery, and the delete-all path gives chat_messages/deleteAll.
     */
    public static final String RAW_QUERY_PATH = MANY_PATH + ContractConstants.SLASH_RAW_QUERY;
    public static final String DELETE_ALL_PATH = MANY_PATH + ContractConstants.SLASH_DELETE_ALL;

    public static final String MANY_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(MANY_PATH);
    public static final String SINGLE_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(SINGLE_PATH);
    public static final String RAW_QUERY_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(RAW_QUERY_PATH);
    public static final String DELETE_ALL_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(DELETE_ALL_PATH);

    public static final Uri CONTENT_URI = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(MANY_PATH));
    public static final Uri CONTENT_URI_ID = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(SINGLE_PATH));
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(RAW_QUERY_PATH));
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(DELETE_ALL_PATH));

    /**
     * Codes 6100 to 6103, one for each path.
     */
    public static final int MANY_CASE = 6100;
    public static final int SINGLE_CASE = 6101;
    public static final int RAW_QUERY_CASE = 6102;
    public static final int DELETE_ALL_CASE = 6103;

    /**
     * Expands to time_sent = ? AND msg_type = ? AND mem_to = ? AND mem_from = ?. Four arguments
     * must be bound in that order: time sent, type, recipient, then sender. The recipient comes
     * before the sender.
     */
    public static final String WHERE_DELAYED_MESSAGE_ALREADY_PERSISTED =
            Columns.TIME_SENT + ContractConstants.EQUALS_PARAM_AND +
            Columns.MESSAGE_TYPE + ContractConstants.EQUALS_PARAM_AND +
            Columns.TO + ContractConstants.EQUALS_PARAM_AND +
            Columns.FROM + ContractConstants.EQUALS_PARAM;

    /**
     * The Java names FROM and TO map to the stored names mem_from and mem_to, which are the names
     * the selection above compares.
     */
    public static class Columns {
        public static final String IS_OURS = "is_ours";
        public static final String MESSAGE_ID = "msg_id";
        public static final String MESSAGE_CONTENT = "msg_content";
        public static final String TIME_SENT = "time_sent";
        public static final String READ_BY_USER = "read_by_user";
        public static final String MESSAGE_TYPE = "msg_type";
        public static final String FROM = "mem_from";
        public static final String TO = "mem_to";
        public static final String DELIVERY_RECEIPT_ID = "delivery_receipt_id";
        public static final String DELIVERY_CONFIRMED = "delivery_confirmed";
        public static final String CONTAINS_EXTENSIONS = "contains_extensions";
        public static final String MESSAGE_HASH = "msg_hash";

        /**
         * The following columns hold the fields of a message extension
         */
        public static final String EXT_CATEGORY = "ext_category";
        public static final String EXT_SERVICE = "ext_service";
        public static final String EXT_SUBJECT = "ext_subject";
    }

    /**
     * Sequential codes 0 to 3. Since 3 equals 1 | 2, they cannot be combined as bit flags.
     */
    public static class Type {
        public static final int ARCHIVED = 0;
        public static final int REALTIME = 1;
        public static final int CARBON_COPY_FORWARDED = 2;
        public static final int DELAYED = 3;
    }
}
