/*
 * Describes sdi_item_disc_log, where each row records a discrepancy logged against an item:
 * discrepancy_id holds the _id of a sdi_item_disc row and item_id the _id of a sdi_item row, as
 * the join clauses show. Projections pick column sets for display, the command cache and the
 * signature panel. Selection strings and the joined SELECT carry ? placeholders that are filled
 * from caller arguments in order. Paths, MIME types, URIs and case codes 800 to 804 give each
 * access route under the shared authority its own address.
 */
package com.welrilor.android.provider.contract;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

@SuppressWarnings ( { "JavaDoc", "UnusedDeclaration" })
public final class DiscrepancyLogContract {
  // Column names of sdi_item_disc_log. DISCREPANCY_NAME maps to "name", the same name as
  // DiscrepancyContract's NAME, and the joined query qualifies every column with its table.
  public static class Columns {
    
    public static final String DISCREPANCY_ID = "discrepancy_id";
    public static final String DATE_CREATED = "date_created";
    public static final String NOTES = "notes";
    public static final String ITEM_ID = "item_id";
    public static final String SERVER_ITEM_ID = "server_item_id";
    
    public static final String JOB_CODE = "job_code";
    public static final String CONSIGNNMENT = "cons";
    public static final String ONLINE_CODE = "online_code";
    public static final String COMPANY_LETTER = "comp_letter";
    
    public static final String EVENT_ID = "event_id";
    public static final String GROUP_ID = "group_id";
    public static final String DISCREPANCY_KEY = "disc_key";
    public static final String DISCREPANCY_NAME = "name";
    public static final String LATITUDE = "lat";
    public static final String LONGITUDE = "long";
  }
  
  public static final String TABLE_NAME = "sdi_item_disc_log";
  // DISPLAY_PROJECTION is DISPLAY_COLUMNS with _ID put first. COMMAND_CACHE_PROJECTION lists _ID
  // and every column in Columns except NOTES. SIGNATURE_PANEL_PROJECTION keeps only the server
  // item id and the discrepancy name.
  public static final String[]
  DISPLAY_COLUMNS = {
    Columns.DATE_CREATED,
    Columns.DISCREPANCY_ID,
    Columns.ITEM_ID
  },
  
  DISPLAY_PROJECTION = new String[] {
      BaseColumns._ID,
      Columns.DATE_CREATED,
      Columns.DISCREPANCY_ID,
      Columns.ITEM_ID
  },
  
  
  COMMAND_CACHE_PROJECTION =
  new String[] {
      BaseColumns._ID,
      Columns.DISCREPANCY_ID,
      Columns.ITEM_ID,
      Columns.DATE_CREATED,
      Columns.SERVER_ITEM_ID,
      Columns.JOB_CODE,
      Columns.CONSIGNNMENT,
      Columns.ONLINE_CODE,
      Columns.COMPANY_LETTER,
      Columns.EVENT_ID,
      Columns.GROUP_ID,
      Columns.DISCREPANCY_KEY,
      Columns.DISCREPANCY_NAME,
      Columns.LATITUDE,
      Columns.LONGITUDE
  },
  
  SIGNATURE_PANEL_PROJECTION =
  new String[] {
      Columns.SERVER_ITEM_ID,
      Columns.DISCREPANCY_NAME
  };
  
  // Matches logs whose item belongs to a sdi_item row for one online code, company letter, job
  // code and consignment, minus the logs of the item bound last. It takes five arguments in that
  // order; for example (code, letter, job, cons, 42) matches every log of that job's items except
  // those of item 42.
  public static final String
      DELETE_BUT_KEEP_TARGET_ITEMS_LOGS =
      Columns.ITEM_ID +
      " IN " +
      "(SELECT " +
      BaseColumns._ID +
      " FROM " +
      "sdi_item" +
      " WHERE " +
      "sdi_item.online_code = ? AND " +
      "sdi_item.comp_letter = ? AND " +
      "sdi_item.job_code = ? AND " +
      "sdi_item.cons = ?" +
      ") AND " + 
  Columns.ITEM_ID +
      " NOT IN " +
      "(?)";

  // The single-argument filters bind a sdi_item_disc _id or a sdi_item _id. The company-and-job
  // clause takes four arguments (online code, company letter, job code, consignment) and matches
  // them against the log row's own columns, with no join.
  public static final String
      LOGS_WITH_DISCREP_BASECOLUMNS_ID =
          Columns.DISCREPANCY_ID + " = ?",
      LOGS_FOR_AN_ITEM_WHERE_CLAUSE = 
          Columns.ITEM_ID + " = ?",
      LOGS_FOR_A_COMPANY_AND_JOB_WHERE_CLAUSE =
                  Columns.ONLINE_CODE + " = ? AND " +
                  Columns.COMPANY_LETTER + " = ? AND " +
                      Columns.JOB_CODE + " = ? AND " +
                  Columns.CONSIGNNMENT + " = ?",
      ORDER_BY_SERVER_ITEM_ID_AND_DISC_KEY = 
          Columns.SERVER_ITEM_ID + " ASC, " +
              Columns.DISCREPANCY_KEY + " ASC",
      ORDER_BY_BASECOLUMNS_ID =
          BaseColumns._ID + " ASC";

  // Takes one argument, the item id. The inner joins drop any log whose item or discrepancy has no
  // matching row. Each result row adds the item's item and comment fields and the discrepancy's
  // key, short name and name to the log, and rows are sorted by discrepancy key, then display
  // order.
  public static String
      SELECT_DISC_LOG_JOINED_UP_FOR_AN_ITEM =
          "SELECT " +
              DiscrepancyLogContract.TABLE_NAME + "." + 
                  BaseColumns._ID + ", " +
              DiscrepancyContract.TABLE_NAME + "."
              + DiscrepancyContract.Columns.DISCREPANCY_KEY
              + ", " +
              
              DiscrepancyContract.TABLE_NAME + "."
              + DiscrepancyContract.Columns.SHORTNAME
              + ", " +
              
              DiscrepancyContract.TABLE_NAME + "."
              + DiscrepancyContract.Columns.NAME + ", " +
              
              "sdi_item" + "."
              + "item" + ", " +
              
              "sdi_item" + "."
              + "comment" + ", " +

              DiscrepancyLogContract.TABLE_NAME + "."
              + DiscrepancyLogContract.Columns.DATE_CREATED
              + ", " +
              DiscrepancyLogContract.TABLE_NAME + "."
              + DiscrepancyLogContract.Columns.DISCREPANCY_ID
              + ", " +
              DiscrepancyLogContract.TABLE_NAME + "."
              + DiscrepancyLogContract.Columns.ITEM_ID + " " +
              
              "FROM " + DiscrepancyLogContract.TABLE_NAME + " " +
              "INNER JOIN " + "sdi_item" + " " +
              "ON " + DiscrepancyLogContract.TABLE_NAME + "."
              + DiscrepancyLogContract.Columns.ITEM_ID +
              " = " + "sdi_item" + "."
              + BaseColumns._ID + " " +
              
              "INNER JOIN " + DiscrepancyContract.TABLE_NAME
              + " " +
              "ON " + DiscrepancyLogContract.TABLE_NAME + "."
              + DiscrepancyLogContract.Columns.DISCREPANCY_ID
              + " = " + DiscrepancyContract.TABLE_NAME + "."
              + BaseColumns._ID + " " +
              
              "WHERE " + DiscrepancyLogContract.TABLE_NAME + "."
              + DiscrepancyLogContract.Columns.ITEM_ID + 
              " = ? " +
              
              "ORDER BY " + DiscrepancyContract.TABLE_NAME
              + "."
              + DiscrepancyContract.Columns.DISCREPANCY_KEY
              + " ASC, " +
              
              DiscrepancyContract.TABLE_NAME + "."
              + DiscrepancyContract.Columns.DISPLAY_ORDER +
              " ASC";

  // The joined path is a top-level segment, discrepLogs_joined_with_item_and_disc, not a sub-path
  // like discrepLogs/rawQuery.
  public static final String
      MANY_LOGS_PATH = "discrepLogs",
      MANY_LOGS_JOINED_WITH_ITEM_AND_DISC_FOR_AN_ITEM_PATH =
                  MANY_LOGS_PATH + "_joined_with_item_and_disc",
      SINGLE_LOG_PATH = "discrepLog/#",
      RAW_QUERY_PATH = MANY_LOGS_PATH + "/rawQuery",
      DELETE_ALL_PATH = MANY_LOGS_PATH + "/deleteAll";

  // content-mime-types
  public static final String
      MANY_LOGS_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_DIR_BASE_TYPE +
              "/vnd.com.welrilor.android.base." + MANY_LOGS_PATH,
      MANY_LOGS_JOINED_WITH_ITEM_AND_DISC_FOR_AN_ITEM_CONTENT_MIME_TYPE =
      
          ContentResolver.CURSOR_DIR_BASE_TYPE +
              "/vnd.com.welrilor.android.base." +
              MANY_LOGS_JOINED_WITH_ITEM_AND_DISC_FOR_AN_ITEM_PATH,
      SINGLE_LOG_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_ITEM_BASE_TYPE +
              "/vnd.com.welrilor.android.base." +
              SINGLE_LOG_PATH,
      RAW_QUERY_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_DIR_BASE_TYPE +
              "/vnd.com.welrilor.android.base." +
              MANY_LOGS_PATH + "/rawQuery",
      DELETE_ALL_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_DIR_BASE_TYPE +
              "/vnd.com.welrilor.android.base." +
              MANY_LOGS_PATH + "/deleteAll"
      ;

  public static final Uri
      CONTENT_URI =
          Uri.parse(
              "content://com.welrilor.android.base/" +
                  MANY_LOGS_PATH
          ),
      CONTENT_URI_ID =
          Uri.parse(
              "content://com.welrilor.android.base/" +
                  SINGLE_LOG_PATH
          ),
      CONTENT_URI_MANY_LOGS_JOINED_WITH_ITEM_AND_DISC_FOR_AN_ITEM =
          Uri.parse(
              "content://com.welrilor.android.base/" +
                  MANY_LOGS_JOINED_WITH_ITEM_AND_DISC_FOR_AN_ITEM_PATH
          ),
      CONTENT_URI_RAW_QUERY =
          Uri.parse(
              "content://com.welrilor.android.base/" +
                  RAW_QUERY_PATH
          ),
      CONTENT_URI_DELETE_ALL =
          Uri.parse(
              "content://com.welrilor.android.base/" +
                  DELETE_ALL_PATH
          );

  // case clauses
  public static final int
      MANY_LOGS_CASE =
          800,
      SINGLE_LOG_CASE =
          801,
      MANY_LOGS_JOINED_WITH_ITEM_AND_DISC_FOR_AN_ITEM_CASE =
          802,
      RAW_QUERY_CASE =
          803,
      DELETE_ALL_CASE =
          804;
}
