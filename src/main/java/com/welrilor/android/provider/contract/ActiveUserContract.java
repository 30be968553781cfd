/*
 * Holds the fixed names for the active_user table under the shared content authority: table and
 * column names, URI paths, MIME types, content URIs and integer case codes. Each MIME type and URI
 * is built by joining a ContractConstants prefix to one of four paths. A change to a path
 * therefore carries into all the forms built from it.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

public final class ActiveUserContract {
    public static final String TABLE_NAME = "active_user";

    public static final String MANY_APPS_PATH = "mappings";
    /**
     * The trailing # is the UriMatcher pattern character for a numeric segment, so this path
     * stands for mapping/ followed by a row id.
     */
    public static final String SINGLE_APP_PATH = "mapping/#";
    /**
     * Gives mappings/rawQuery, and the delete-all path below gives mappings/deleteAll.
     */
    public static final String RAW_QUERY_PATH = MANY_APPS_PATH + ContractConstants.SLASH_RAW_QUERY;
    public static final String DELETE_ALL_PATH = MANY_APPS_PATH + ContractConstants.SLASH_DELETE_ALL;

    /**
     * Gives vnd.android.cursor.dir/vnd.com.welrilor.android.base.mappings.
     */
    public static final String MANY_APPS_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(MANY_APPS_PATH);
    /**
     * Built by hand as an item type rather than from the dir-type base. It gives
     * "vnd.android.cursor.item/vnd.com.welrilor.android.base.mapping/#".
     */
    public static final String SINGLE_APP_CONTENT_MIME_TYPE = "vnd.android.cursor.item/vnd.".concat(ContractConstants.DATA_LAYER_AUTHORITY).concat(".").concat(SINGLE_APP_PATH);
    public static final String RAW_QUERY_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(RAW_QUERY_PATH);
    public static final String DELETE_ALL_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(DELETE_ALL_PATH);

    public static final Uri CONTENT_URI = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(MANY_APPS_PATH));
    public static final Uri CONTENT_URI_ID = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(SINGLE_APP_PATH));
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(RAW_QUERY_PATH));
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(DELETE_ALL_PATH));

    /**
     * Codes 1 to 4, one for each path; they do not overlap the case codes of the other contracts
     * shown here.
     */
    public static final int MANY_APPS_CASE = 1;
    public static final int SINGLE_APP_CASE = 2;
    public static final int RAW_QUERY_CASE = 3;
    public static final int DELETE_ALL_CASE = 4;

    /**
     * Selection mem_code = ? that needs exactly one bound argument, the member code.
     */
    public static final String WHERE_MEMBER_CODE_EQUALS = Columns.MEMBER_CODE + ContractConstants.EQUALS_PARAM;

    /**
     * MEMBER_CODE holds the same string as ContractConstants.MEMBER_CODE, so clauses built from
     * either name this column.
     */
    public static class Columns {
        public static final String MEMBER_CODE = "mem_code";
        public static final String IS_TOKEN_LOGIN = "is_token_login";
        public static final String SITE_NUMBER = "site_no";
        public static final String FIRST_NAME = "c_name";
        public static final String SURNAME = "s_name";
        public static final String DRIVER_CODE = "driver_code";
        public static final String COMPANY_CODE = "comp_code";
        public static final String COMPANY_LETTER = "comp_letter";
        public static final String PIN = "pin";
        public static final String CREATED = "created";
    }
}
