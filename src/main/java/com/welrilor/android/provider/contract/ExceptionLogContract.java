/*
 * Holds the names, paths, MIME types, URIs and match codes for the exception_log table. Its
 * columns store a caught exception together with the app, Android, network, sync and company
 * context around it. A retention window and a created-date clause let rows be selected by age.
 */
package com.welrilor.android.provider.contract;

import android.content.ContentResolver;
import android.net.Uri;

@SuppressWarnings( { "JavaDoc" })
public class ExceptionLogContract {

  @SuppressWarnings( { "unused" })
  public static class Columns {

    /**
     * Thrown By.
     */
    public static final String THROWN_BY = "thrown_by";
    public static final String CAUGHT_BY = "caught_by";
    public static final String DATE_CREATED = "date_created";
    public static final String DESC = "desc";
    public static final String COMMENT = "comment";
    public static final String STACKTRACE = "stacktrace";
    public static final String SHARED_PREFS = "shared_prefs";
    public static final String NETWORK_CONFIG = "network_config";
    public static final String SYNC_STATE = "sync_state";
    public static final String APP_PACKAGE = "app_package";
    public static final String DRIVER_CODE = "driver_code";
    public static final String DATABASE_VERSION = "rt_db_ver";
    public static final String APP_VERSION = "app_ver";
    public static final String ANDROID_VERSION = "android_ver";
    public static final String COMPANY_LETTER = "comp_letter";
    public static final String COMPANY_CODE = "comp_code";
    public static final String SITE_NUMBER = "site_no";
    public static final String MEMBER_CODE = "mem_code";
    public static final String MESSAGE = "message";
  }

  public static final String TABLE_NAME = "exception_log";
  // RAW_QUERY_PATH and DELETE_ALL_PATH are sub-paths of exceptions, e.g. exceptions/deleteAll.
  public static final String MANY_EX_PATH = "exceptions",
      SINGLE_EX_PATH = "exception/#",
      RAW_QUERY_PATH = MANY_EX_PATH + "/rawQuery",
      DELETE_ALL_PATH = MANY_EX_PATH + "/deleteAll";

  // Only the single-row type uses the item base type; the other three are directory types.
  public static final String
      MANY_EX_CONTENT_MIME_TYPE =
      ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base."
      + MANY_EX_PATH, SINGLE_EX_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.welrilor.android.base."
          + "exception/#",
          RAW_QUERY_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base."
          + MANY_EX_PATH + "/rawQuery",
          DELETE_ALL_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.welrilor.android.base."
          + MANY_EX_PATH + "/deleteAll"
      ;

  public static final Uri
      CONTENT_URI =
      Uri.parse("content://com.welrilor.android.base/" + MANY_EX_PATH),
      CONTENT_URI_ID =
          Uri.parse("content://com.welrilor.android.base/" + SINGLE_EX_PATH),
      CONTENT_URI_RAW_QUERY =
          Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH),
      CONTENT_URI_DELETE_ALL =
          Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH);

  // Codes 400 to 403, distinct from the 700, 800 and 3000 blocks in the other contracts.
  public static final int
      MANY_EX_CASE =
      400,
      SINGLE_EX_CASE =
          401,
      RAW_QUERY_CASE =
          402,
      DELETE_ALL_CASE =
          403;

  /** 30 days in milliseconds. */
  public static final long DATA_RETENTION_WINDOW = 2592000000L;

  // Takes one argument, a cutoff compared with date_created, so rows created at or before it
  // match. The trailing space lets more SQL be appended.
  public static final String
      DATE_CREATED_LESS_THAN_OR_EQUAL_TO = Columns.DATE_CREATED + " <= ? ";

}
