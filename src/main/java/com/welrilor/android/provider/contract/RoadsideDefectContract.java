/*
 * Defines the provider contract for the roadside defect table: the table and column names, four
 * content URIs and MIME types built from the path constants, case codes 6200 to 6203, and a key
 * string for media row ids. The report-source column name is taken from PreDriveConstants, so the
 * two stay in step.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

public class RoadsideDefectContract
{
	public static final String TABLE_NAME = "roadside_defect";
	
	/**
	 * Unlike other contracts here, the single-row path reuses the plural segment, so
	 * roadside_defects/5 names one row while roadside_defects names all.
	 */
	public static final String SINGLE_PATH = "roadside_defects/#";
	public static final String MANY_PATH = "roadside_defects";
	public static final String RAW_QUERY_PATH = "roadside_defects/rawQuery";
	public static final String DELETE_ALL_PATH = "roadside_defects/deleteAll";
	
	public static final Uri CONTENT_URI =  					Uri.parse("content://com.welrilor.android.base/" + MANY_PATH );
	public static final Uri CONTENT_URI_ID =      			Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH );
	public static final Uri CONTENT_URI_RAW_QUERY =  		Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH );
	public static final Uri CONTENT_URI_DELETE_ALL = 		Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH );
	
	/**
	 * Composed as prefix plus path, e.g.
	 * vnd.android.cursor.dir/vnd.com.welrilor.android.base.roadside_defects/#.
	 */
	public static final String SINGLE_CONTENT_MIME_TYPE = 		"vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH;
	public static final String MANY_CONTENT_MIME_TYPE = 		"vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH;
	public static final String DELETE_ALL_CONTENT_MIME_TYPE = 	"vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH;
	public static final String RAW_QUERY_CONTENT_MIME_TYPE = 	"vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH;
	
	public static final int MANY_CASE = 6200;
	public static final int SINGLE_CASE = 6201;
	public static final int RAW_QUERY_CASE = 6202;
	public static final int DELETE_ALL_CASE = 6203;
	
	/**
	 * A key string, not a column of this table.
	 */
	public static final String EXTRA_ROADSIDE_DEFECT_MEDIA_BASECOLUMN_IDS = "roadside_defect_media_ids";
	
	
	public static class Columns
	{
		public static final String VEHICLE_CODE = "veh_code";
		public static final String VEHICLE_RT_ID = "veh_rtid";
		public static final String TIME_ADDED = "time_added";
		public static final String TAG = "tag";
		/**
		 * Renaming PreDriveConstants.REPORT_SOURCE_VERSION renames this column too.
		 */
		public static final String REPORT_SOURCE_VERSION = PreDriveConstants.REPORT_SOURCE_VERSION;
		public static final String COMMENT = "comment";
		public static final String TAG_VERSION = "tag_version";
		public static final String MEDIA = "media";
		public static final String MEDIA_VERSION = "media_version";
		public static final String SYNC_STATE = "sync_state";
		public static final String LATITUDE = "latitude";
		public static final String LONGITUDE = "longitude";
		public static final String SERVER_REPORT_ID = "server_report_id";
	}
	
}
