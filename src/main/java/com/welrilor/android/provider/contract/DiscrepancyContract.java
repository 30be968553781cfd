/*
 * Defines the table, columns, SQL fragments, URIs, MIME types and match codes for discrepancy rows
 * in sdi_item_disc, each belonging to an online code and a company letter. The WHERE clauses and
 * raw SELECT strings leave their values as ? placeholders, so callers must pass selection
 * arguments in the order the placeholders appear. The tailored query joins
 * DiscrepancyLogContract's table to flag which discrepancies an item already has logged.
 */
package com.welrilor.android.provider.contract;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

@SuppressWarnings ( { "JavaDoc", "UnusedDeclaration" })
  public final class DiscrepancyContract {

  // Column names of sdi_item_disc; its BaseColumns._ID is the value that log rows point at through
  // their discrepancy_id column.
  public static class Columns {
    
    /**
     * A code identifying a specific Carrier.
     */
    public static final String ONLINE_CODE =
        "online_code";

    public static final String
        COMPANY_LETTER = "comp_letter";
    
    /** 
     * The key representing this discrepancy.
     */
    public static final String
        DISCREPANCY_KEY = "disc_key";
    
    /**
     * The name of this discrepancy.
     */
    public static final String
        NAME =
        "name";
    
    public static final String SHORTNAME = "shortname";
    public static final String DISPLAY_ORDER = "display_order";
    public static final String SPECIAL_TYPE = "special_type";
    public static final String TO_BE_DELETED = "to_be_deleted";
  }

  public static final String TABLE_NAME = "sdi_item_disc";

  // Alias for the computed column in SELECT_ALL_DISCREPANCIES_TAILORED; it is not a stored column,
  // so it sits outside Columns.
  public static final String
      USED = "used";

  // RAW_QUERY_PATH and DELETE_ALL_PATH extend the many path, e.g. discrepancies/rawQuery, while
  // the tailored path is its own top-level segment.
  public static final String
      MANY_DISCREPANCIES_PATH = "discrepancies",
      SINGLE_DISCREPANCY_PATH = "discrepancy/#",
      RAW_QUERY_PATH = MANY_DISCREPANCIES_PATH + "/rawQuery",
      MANY_DISCREPANCIES_TAILORED_FOR_AN_ITEM_PATH = 
          "discrepancies_tailored_for_an_item",
      DELETE_ALL_PATH = MANY_DISCREPANCIES_PATH + "/deleteAll";
  
  public static final String[] 
      DISPLAY_PROJECTION = new String[] {
          BaseColumns._ID,
          Columns.DISCREPANCY_KEY,
          Columns.SHORTNAME,
          Columns.NAME };

  // The three WHERE clauses share a prefix, so their first two arguments are online code then
  // company letter. UNIQUE_RECORD_WHERE_CLAUSE adds the discrepancy key as a third, and
  // EXACT_MATCH_WHERE_CLAUSE takes eight values in column order, from online code through
  // to_be_deleted.
  public static final String
      SORT_ORDER =
      Columns.DISCREPANCY_KEY + " ASC, " +
          Columns.DISPLAY_ORDER + " ASC",
      UNIQUE_RECORD_WHERE_CLAUSE =
          Columns.ONLINE_CODE + " = ? AND " +
          Columns.COMPANY_LETTER + " = ? AND " +
              Columns.DISCREPANCY_KEY + " = ?",
      
      DISCREPANCIES_FOR_CURRENT_COMPANY =
          Columns.ONLINE_CODE + " = ? AND " +
          Columns.COMPANY_LETTER + " = ?",
      
      
      EXACT_MATCH_WHERE_CLAUSE =
          Columns.ONLINE_CODE + " = ? AND " +
          Columns.COMPANY_LETTER + " = ? AND " +
              Columns.DISCREPANCY_KEY + " = ? AND " +
              Columns.NAME + " = ? AND " +
              Columns.SHORTNAME + " = ? AND " +
              Columns.DISPLAY_ORDER + " = ? AND " +
              Columns.SPECIAL_TYPE + " = ? AND " +
              Columns.TO_BE_DELETED + " = ?";
 
  // Binds two arguments (online code, company letter) through DISCREPANCIES_FOR_CURRENT_COMPANY
  // and sorts by key then display order; it selects the eight data columns but not _ID. The
  // literal spaces before WHERE and ORDER BY keep the joined words apart.
  public static final String
      SELECT_ALL_DISCREPANCIES_FOR_A_COMPANY =
              "SELECT " +
              Columns.ONLINE_CODE +
              ", " +
              Columns.COMPANY_LETTER +
              ", " +
              Columns.DISCREPANCY_KEY +
              ", " +
              Columns.NAME +
              ", " +
              Columns.SHORTNAME +
              ", " +
              Columns.DISPLAY_ORDER +
              ", " +
              Columns.SPECIAL_TYPE +
              ", " +
              Columns.TO_BE_DELETED +
              " FROM " +
              TABLE_NAME +
              " WHERE " +
                  DISCREPANCIES_FOR_CURRENT_COMPANY +
              " " +
              "ORDER BY " +
                  SORT_ORDER;
  
  // Takes three arguments in this order: the item id in the ON clause, then online code and
  // company letter. Because the item test sits in the join condition rather than WHERE, every
  // discrepancy of the company is returned, and used holds the matching log's _id or null. For
  // example, with item 5 and one log linking item 5 to discrepancy 12, only discrepancy 12 carries
  // a log id. A discrepancy logged more than once for the item appears once per log.
  public static final String
      SELECT_ALL_DISCREPANCIES_TAILORED =
              "SELECT " +
              TABLE_NAME + "." + BaseColumns._ID + ", " +
              TABLE_NAME + "." + Columns.NAME + ", " +
              TABLE_NAME + "." + Columns.DISCREPANCY_KEY +
                  "," +
              " IFNULL(" +
                  DiscrepancyLogContract.TABLE_NAME + "." +
                      BaseColumns._ID +
                  ", NULL) AS " +
                  USED + " " +
              "FROM " + 
                  TABLE_NAME + 
                  " " +
              "LEFT OUTER JOIN " +
                  DiscrepancyLogContract.TABLE_NAME + " " +
              "ON " +
                  TABLE_NAME + "." + BaseColumns._ID +
                  " = " +
                  DiscrepancyLogContract.TABLE_NAME + "." +
                  DiscrepancyLogContract.Columns.DISCREPANCY_ID +
                  " AND " +
                  DiscrepancyLogContract.TABLE_NAME + "." +
                      DiscrepancyLogContract.Columns.ITEM_ID +
                  " = ?" +
              " " +
              " WHERE " +
              TABLE_NAME + "." + Columns.ONLINE_CODE +
                  " = ?" +
                  " AND " +
                  TABLE_NAME + "." + Columns.COMPANY_LETTER +
                  " = ?" +
              " " +
              "ORDER BY " +
              TABLE_NAME + "." + Columns.DISCREPANCY_KEY +
              " ASC" +
              ", " +
              TABLE_NAME + "." + Columns.DISPLAY_ORDER +
              " ASC";

  // Codes 700 to 704, distinct from the 800, 400 and 3000 blocks of the other contracts here.
  public static final int
      MANY_DISCREPANCIES_CASE =
          700,
      SINGLE_DISCREPANCY_CASE =
          701,
      MANY_DISCREPANCIES_TAILORED_FOR_AN_ITEM_CASE = 
          702,
      RAW_QUERY_CASE =
          703,
      DELETE_ALL_CASE = 
          704;
  
  // Each type is a base cursor type plus the vendor prefix and path, e.g.
  // vnd.android.cursor.dir/vnd.com.welrilor.android.base.discrepancies; only the single-row type
  // uses the item base type.
  public static final String
      MANY_DISCREPANCIES_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_DIR_BASE_TYPE +
           "/vnd.com.welrilor.android.base." +
              MANY_DISCREPANCIES_PATH,
      
      MANY_DISCREPANCIES_TAILORED_FOR_AN_ITEM_CONTENT_MIME_TYPE = 
          ContentResolver.CURSOR_DIR_BASE_TYPE +
          "/vnd.com.welrilor.android.base." +
              MANY_DISCREPANCIES_TAILORED_FOR_AN_ITEM_PATH,
      
      SINGLE_DISCREPANCY_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_ITEM_BASE_TYPE +
           "/vnd.com.welrilor.android.base." +
              SINGLE_DISCREPANCY_PATH,
      
      RAW_QUERY_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_DIR_BASE_TYPE +
              "/vnd.com.welrilor.android.base."
              + MANY_DISCREPANCIES_PATH + "/rawQuery"
      ,
      
      DELETE_ALL_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_DIR_BASE_TYPE +
              "/vnd.com.welrilor.android.base."
              + MANY_DISCREPANCIES_PATH + "/deleteAll"
              
      ;
  
  public static final Uri
      CONTENT_URI =
          Uri.parse("content://com.welrilor.android.base/" +
              MANY_DISCREPANCIES_PATH),
      CONTENT_URI_ID = 
         Uri.parse("content://com.welrilor.android.base/" +
                 SINGLE_DISCREPANCY_PATH),
      CONTENT_URI_TAILORED_FOR_AN_ITEM =
          Uri.parse("content://com.welrilor.android.base/" +
              MANY_DISCREPANCIES_TAILORED_FOR_AN_ITEM_PATH),
      CONTENT_URI_RAW_QUERY = 
          Uri.parse
          ("content://com.welrilor.android.base/" + 
              RAW_QUERY_PATH),
      CONTENT_URI_DELETE_ALL = 
          Uri.parse
          ("content://com.welrilor.android.base/" +
              DELETE_ALL_PATH);

  public static final void logQueriesForDebugging() {
  }
}
