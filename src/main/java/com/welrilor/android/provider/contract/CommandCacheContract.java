/*
 * Defines the names for the command_cache table under the shared content authority. It has the
 * same four sets of paths, MIME types, URIs and case codes as the other contracts, along with a
 * sort order, a delete selection, the column names and the integer command identifiers. The
 * columns cover the command text or its identifier and parameters, sync time and state, and the
 * member and company. They also cover a related table, key column and key value, server rejection
 * results, and the package of the issuing app.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

public final class CommandCacheContract {
    public static final String TABLE_NAME = "command_cache";

    public static final String MANY_PATH = "cached_commands";
    public static final String SINGLE_PATH = "cached_command/#";
    public static final String RAW_QUERY_PATH = MANY_PATH + ContractConstants.SLASH_RAW_QUERY;
    public static final String DELETE_ALL_PATH = MANY_PATH + ContractConstants.SLASH_DELETE_ALL;

    /**
     * Gives vnd.android.cursor.dir/vnd.com.welrilor.android.base.cached_commands. The single-row
     * type is built on the same dir base.
     */
    public static final String MANY_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(MANY_PATH);
    public static final String SINGLE_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(SINGLE_PATH);
    public static final String RAW_QUERY_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(RAW_QUERY_PATH);
    public static final String DELETE_ALL_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(DELETE_ALL_PATH);

    public static final Uri CONTENT_URI = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(MANY_PATH));
    public static final Uri CONTENT_URI_ID = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(SINGLE_PATH));
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(RAW_QUERY_PATH));
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(DELETE_ALL_PATH));

    /**
     * Codes 5700 to 5703, separate from the ranges of the other contracts shown here.
     */
    public static final int MANY_CASE = 5700;
    public static final int SINGLE_CASE = 5701;
    public static final int RAW_QUERY_CASE = 5702;
    public static final int DELETE_ALL_CASE = 5703;

    /**
     * Expands to time_added ASC, so the row added earliest comes first.
     */
    public static final String SORT_BY_TIME_ADDED_ASC = Columns.TIME_ADDED + " ASC";

    /**
     * Expands to command_id = ? AND mem_code = ? AND comp_code = ? AND sync_state = ?. Four
     * arguments are bound in that order: command identifier, member code, company code, then sync
     * state.
     */
    public static final String DELETE_PENDING_MULTI_DRIVER_AVAILABILITY_COMMANDS =
            Columns.COMMAND_IDENTIFIER + ContractConstants.EQUALS_PARAM_AND +
            Columns.MEMBER_CODE + ContractConstants.EQUALS_PARAM_AND +
            Columns.COMPANY_CODE + ContractConstants.EQUALS_PARAM_AND +
            Columns.SYNC_STATE + ContractConstants.EQUALS_PARAM;

    public static class Columns {
        public static final String COMMAND_IDENTIFIER = "command_id";
        public static final String ENCRYPTED_PIN = "enc_pin";
        /**
         * SYNC_TIME, TIME_ADDED and SYNC_STATE hold the same strings as the ContractConstants
         * fields. Shared clauses such as SYNC_STATE_AND_MEMBER_WHERE_CLAUSE therefore name real
         * columns of this table.
         */
        public static final String SYNC_TIME = "sync_time";
        public static final String TIME_ADDED = "time_added";
        public static final String SYNC_STATE = "sync_state";
        public static final String COMMAND = "command";
        public static final String COMMAND_PARAMS = "command_params";
        /**
         * The three related_ columns hold a table name, a primary key column name and that key's
         * value.
         */
        public static final String RELATED_PRIMARY_KEY_COLUMN = "related_primary_key_column";
        public static final String RELATED_PRIMARY_KEY_VALUE = "related_primary_key_value";
        public static final String RELATED_TABLE = "related_table";
        /**
         * Holds the same string as ContractConstants.MEMBER_CODE, so the shared member clauses
         * apply to this column.
         */
        public static final String MEMBER_CODE = "mem_code";

        public static final String COMPANY_CODE = "comp_code";
        public static final String COMPANY_LETTER = "comp_letter";

        /**
         * Flags telling how the command is to be handled: whether a confirmation ID is appended to it,
         * and whether its content is generated in the data layer from the command identifier and parameters.
         */
        public static final String APPEND_CONFIRMATION_ID_TO_COMMAND = "append_confirm_id";
        public static final String GENERATE_COMMAND_IN_DATA_LAYER = "generate_command";

        /**
         * Result of a command rejected by the server.
         */
        public static final String REJECTION_ERROR_CODE = ContractConstants.REJECTION_ERROR_CODE;
        /**
         * These are taken from ContractConstants rather than written out, so they stay equal to
         * the shared rejection column names.
         */
        public static final String REJECTION_ERROR = ContractConstants.REJECTION_ERROR;
        public static final String REJECTION_RESULT = ContractConstants.REJECTION_RESULT;

        /**
         * Package name of the app that issued the command.
         */
        public static final String APP_PACKAGE = "app_package";
    }

    /**
     * Integers 1 to 11, each distinct. They are not powers of two, so one identifier is stored at
     * a time rather than a combination.
     */
    public static class CommandIdentifiers {
        /**
         * Identifiers of the commands that can be generated from the command identifier and parameters.
         */
        public static final int MULTI_DRIVER_USER_ACTION = 1;
        public static final int MULTI_DRIVER_USER_AVAILABILITY = 2;
        public static final int ACK_MULTI_DRIVER_GCM = 3;
        public static final int ROADSIDE_DEFECT = 4;

        /**
         * Identifiers 5 to 10 name inserts of workflow, workflow step and consolidated geostop
         * data.
         */
        public static final int INSERT_WORKFLOW = 5;
        public static final int INSERT_WORKFLOW_STEP_DETAIL = 6;
        public static final int INSERT_WORKFLOW_STEP_SUMMARY = 7;
        public static final int INSERT_CONSOLIDATED_GEOSTOP_PICKUP_DATA = 8;
        public static final int INSERT_CONSOLIDATED_GEOSTOP_DROP_DATA = 9;
        public static final int INSERT_CONSOLIDATED_GEOSTOP_EVENT = 10;

        /**
         * COMPLETE_MANIFEST is 11, the highest value here, so a new identifier needs a value not
         * yet used in this class.
         */
        public static final int COMPLETE_MANIFEST = 11;

    }
}
