/*
 * Defines the provider contract for a table linking vehicle types to entities: the table and
 * column names, four content URIs and MIME types composed from the path constants, and case codes
 * 6400 to 6403, one per path.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

public final class PreDriveEntityToVehicleTypeLinkContract
{

	public static final String TABLE_NAME = "pd_entity_veh_type_lnk";

	public static final String MANY_PATH = "pd_vehicle_type_links";
	/**
	 * In UriMatcher pattern syntax the # segment matches a numeric id, e.g.
	 * pd_vehicle_type_link/7.
	 */
	public static final String SINGLE_PATH = "pd_vehicle_type_link/#";
	public static final String RAW_QUERY_PATH = "pd_vehicle_type_links/rawQuery";
	public static final String DELETE_ALL_PATH = "pd_vehicle_type_links/deleteAll";

	public static final Uri CONTENT_URI = Uri.parse( "content://com.welrilor.android.base/" + MANY_PATH );
	public static final Uri CONTENT_URI_ID = Uri.parse( "content://com.welrilor.android.base/" + SINGLE_PATH );
	public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse( "content://com.welrilor.android.base/" + RAW_QUERY_PATH );
	public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse( "content://com.welrilor.android.base/" + DELETE_ALL_PATH );

	/**
	 * Composed as prefix plus path, e.g.
	 * vnd.android.cursor.dir/vnd.com.welrilor.android.base.pd_vehicle_type_links.
	 */
	public static final String SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH;
	public static final String MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH;
	public static final String DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH;
	public static final String RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH;

	public static final int MANY_CASE = 6400;
	public static final int SINGLE_CASE = 6401;
	public static final int RAW_QUERY_CASE = 6402;
	public static final int DELETE_ALL_CASE = 6403;

	public static class Columns
	{
		public static final String VEHICLE_TYPE_ID = "veh_type_id";
		/**
		 * One of the values in {@link Entity}
		 */
		public static final String ENTITY = "entity";
		public static final String ENTITY_ID = "entity_id";
	}

	public static class Entity
	{
		/**
		 * The only entity code shown; the entity column compares against this one-letter string,
		 * so changing it orphans existing rows.
		 */
		public static final String CHECKLIST = "c";
	}

}
