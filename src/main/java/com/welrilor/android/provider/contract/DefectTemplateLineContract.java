package com.welrilor.android.provider.contract;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Names, paths, MIME types, URIs and match codes for the defect_template_line table, all under the
 * com.welrilor.android.base authority.
 */
@SuppressWarnings({ "JavaDoc" })
public class DefectTemplateLineContract {
  
  /**
   * Set of columns from table 'defect_template_line'.
   */
  public static class Columns {
    
    /**
     * Whether or not this line is highlighted.
     */
    public static final String
        HIGHLIGHTED = "highlight";
    
    /** The header column. */
    public static final String HEADER = "header";
    
    
    /**
     * The pool-id column.
     */
    public static final String POOL_ID = "pool_id";
    
    /**
     * Specifies if when logging a defect on the template line the PG9 form
     * will be automatically added for the user.
     */
    public static final String IS_PG9 = "pg9";
    
    /** Whether the line is shown for trailers. */
    public static final String SHOW_TRAILER = "trailer";
    
    /**
     * Indicates if vehicle comments will be displayed using a custom comment
     * prompt.
     */
    public static final String VEHICLE_COMMENT_RULE = "v_comment_rule";
    /**
     * Indicates if trailer comments will be displayed using a custom comment
     * prompt.
     */
    public static final String TRAILER_COMMENT_RULE = "t_comment_rule";
    
    /**
     * Indicates if vehicle photos will be automatically taken
     * after the defect is logged.
     */
    public static final String VEHICLE_PHOTO_RULE = "v_photo_rule";
    /**
     * Indicates if trailer photos will be automatically taken
     * after the defect is logged.
     */
    public static final String TRAILER_PHOTO_RULE = "t_photo_rule";
    
    /** The line id. */
    public static final String LINE_ID = "line_id";
    
    /** Whether the line is shown for vehicles. */
    public static final String SHOW_VEHICLE = "vehicle";
    
    /**
     * A description of this line.
     */
    public static final String DESCRIPTION = "descript";
    
    /** The template id. */
    public static final String TEMPLATE_ID = "template_id";
    
  } // ends Columns
  
  
  public static final String TABLE_NAME = "defect_template_line";
  
  // The "#" in SINGLE_PATH is the UriMatcher wildcard for one numeric segment. The raw-query and
  // delete-all paths sit under MANY_PATH, e.g. "defect_lines/rawQuery", so renaming MANY_PATH
  // moves them too.
  public static final String
      MANY_PATH = "defect_lines",
      
      SINGLE_PATH = "defect_line/#",
      
      RAW_QUERY_PATH = MANY_PATH + "/rawQuery",
      
      DELETE_ALL_PATH = MANY_PATH + "/deleteAll";
  
  // SINGLE_CONTENT_MIME_TYPE spells out "defect_line/#" instead of using SINGLE_PATH, so a change
  // to that path must be repeated here.
  public static final String
  
      MANY_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_DIR_BASE_TYPE +
              "/vnd.com.welrilor.android.base." + MANY_PATH,
      
      SINGLE_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_DIR_BASE_TYPE +
              "/vnd.com.welrilor.android.base." +
              "defect_line/#",
      
      RAW_QUERY_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_DIR_BASE_TYPE +
              "/vnd.com.welrilor.android.base." + MANY_PATH +
              "/rawQuery",
      DELETE_ALL_CONTENT_MIME_TYPE =
          ContentResolver.CURSOR_DIR_BASE_TYPE +
              "/vnd.com.welrilor.android.base." + MANY_PATH +
              "/deleteAll";
  
  public static final Uri
      CONTENT_URI =
      Uri.parse(
          "content://com.welrilor.android.base/" +
              MANY_PATH
      ),
      
      CONTENT_URI_ID =
          Uri.parse(
              ContentResolver.SCHEME_CONTENT + "://" +
                  "com.welrilor.android.base" +
                  "/" +
                  SINGLE_PATH
          ),
      CONTENT_URI_RAW_QUERY =
          Uri
              .parse(
                  "content://com.welrilor.android.base/" +
                      RAW_QUERY_PATH
              ),
      CONTENT_URI_DELETE_ALL =
          Uri
              .parse(
                  "content://com.welrilor.android.base/" +
                      DELETE_ALL_PATH
              );
  
  public static final String
      WHERE_TEMPLATE_ID_EQUALS_PARAM = Columns.TEMPLATE_ID +
      " = ?";
  
  // Selection args must follow placeholder order: template id, line id, pool id, description,
  // vehicle, trailer, header, highlight, pg9. The comment and photo rule columns are not compared.
  // The non-exact clause takes only template id, then line id.
  public static final String
      EXACT_MATCH_WHERE_CLAUSE =
      Columns.TEMPLATE_ID + " = ? AND " +
          Columns.LINE_ID + " = ? AND " +
          Columns.POOL_ID + " = ? AND " +
          Columns.DESCRIPTION + " = ? AND " +
          Columns.SHOW_VEHICLE + " = ? AND " +
          Columns.SHOW_TRAILER + " = ? AND " +
          Columns.HEADER + " = ? AND " +
          Columns.HIGHLIGHTED + " = ? AND " +
          Columns.IS_PG9 + " = ?",
      
      
      NON_EXACT_MATCH_WHERE_CLAUSE =
          Columns.TEMPLATE_ID + " = ? AND " +
              Columns.LINE_ID + " = ?";
  
  // These stay in the 3000 range, apart from the 400, 700 and 800 codes of the other contracts, so
  // one matcher can tell them apart.
  public static final int
      MANY_CASE = 3000,
      SINGLE_CASE = 3001,
      RAW_QUERY_CASE = 3002,
      DELETE_ALL_CASE = 3003;
}
