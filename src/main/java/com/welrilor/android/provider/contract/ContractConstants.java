package com.welrilor.android.provider.contract;

import android.provider.BaseColumns;

public class ContractConstants {
    public static final String DATA_LAYER_AUTHORITY = "com.welrilor.android.base";

    public static final String URI_CONTENT_SCHEME = "content://";
    public static final String SCHEME_AND_AUTHORITY = URI_CONTENT_SCHEME.concat(DATA_LAYER_AUTHORITY).concat("/");
    /**
     * Gives "vnd.android.cursor.dir/vnd.com.welrilor.android.base.". The trailing dot lets
     * contracts append a path directly.
     */
    public static final String BASE_MIME_AND_AUTHORITY = "vnd.android.cursor.dir/vnd".concat(".").concat(DATA_LAYER_AUTHORITY).concat(".");

    public static final String ORDER_BY_BASE_COLUMNS_ID_ASC = BaseColumns._ID + " ASC";
    public static final String ORDER_BY_BASE_COLUMNS_ID_DESC = BaseColumns._ID + " DESC";

    /**
     * Same name as the mem_code columns in the contracts, so clauses built here apply to those
     * tables.
     */
    public static final String MEMBER_CODE = "mem_code";

    public static final String SYNC_TIME = "sync_time";
    public static final String TIME_ADDED = "time_added";
    public static final String SYNC_STATE = "sync_state";

    public static final String REJECTION_RESULT = "rejection_result";
    public static final String REJECTION_ERROR_CODE = "rejection_error_code";
    public static final String REJECTION_ERROR = "rejection_error";

    /**
     * Clause fragments with their own surrounding spaces. For example, "a" + EQUALS_PARAM_AND +
     * "b" + EQUALS_PARAM gives "a = ? AND b = ?".
     */
    public static final String EQUALS_PARAM_AND = " = ? AND ";
    public static final String EQUALS_PARAM = " = ?";
    public static final String MORE_THAN_OR_EQUAL_TO_PARAM = " >= ? ";//leading and trailing space is intentional, as it's actually part of a compound SQL WHERE clause
    public static final String LESS_THAN_OR_EQUAL_TO_PARAM = " <= ? ";//leading and trailing space is intentional, as it's actually part of a compound SQL WHERE clause
    public static final String LIKE_PARAM = " LIKE ?";
    public static final String NOT_LIKE_PARAM = " NOT LIKE ?";

    /**
     * Appended to a collection path, e.g. "mappings/rawQuery".
     */
    public static final String SLASH_RAW_QUERY = "/rawQuery";
    public static final String SLASH_DELETE_ALL = "/deleteAll";

    public static final String SYNC_STATE_AND_MEMBER_WHERE_CLAUSE = SYNC_STATE + ContractConstants.EQUALS_PARAM_AND + MEMBER_CODE + ContractConstants.EQUALS_PARAM;
    /**
     * Gives "sync_state = ? AND time_added <= ? ". Arguments are the sync state, then the cutoff
     * time.
     */
    public static final String SYNC_STATE_EQUALS_PARAM_AND_TIME_ADDED_LESS_THAN_OR_EQUAL_TO = SYNC_STATE + EQUALS_PARAM_AND + TIME_ADDED + LESS_THAN_OR_EQUAL_TO_PARAM;


    /**
     * Column name holding the server report identifier
     */
    public static final String SERVER_REPORT_ID = "server_report_id";

    /**
     * Column name holding the number of attempts made to send the data to the server
     */
    public static final String NUM_ATTEMPTS = "num_attempts";
}
