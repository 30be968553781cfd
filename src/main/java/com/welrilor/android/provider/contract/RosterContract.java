/*
 * Defines the provider contract for the roster table: the table name, column names for an address,
 * name, resource and three presence fields, four content URIs and MIME types composed from the
 * path constants, and case codes 6150 to 6153, one per path.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

public final class RosterContract
{

	public static final String TABLE_NAME = "roster";

	public static final String MANY_PATH = "roster_entries";
	/**
	 * In UriMatcher pattern syntax the # segment matches a numeric id, e.g. roster_entry/3.
	 */
	public static final String SINGLE_PATH = "roster_entry/#";
	public static final String RAW_QUERY_PATH = "roster_entries/rawQuery";
	public static final String DELETE_ALL_PATH = "roster_entries/deleteAll";

	public static final Uri CONTENT_URI = Uri.parse( "content://com.welrilor.android.base/" + MANY_PATH );
	public static final Uri CONTENT_URI_ID = Uri.parse( "content://com.welrilor.android.base/" + SINGLE_PATH );
	public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse( "content://com.welrilor.android.base/" + RAW_QUERY_PATH );
	public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse( "content://com.welrilor.android.base/" + DELETE_ALL_PATH );

	/**
	 * Composed as prefix plus path, e.g.
	 * vnd.android.cursor.dir/vnd.com.welrilor.android.base.roster_entries.
	 */
	public static final String SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH;
	public static final String MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH;
	public static final String DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH;
	public static final String RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH;

	public static final int MANY_CASE = 6150;
	public static final int SINGLE_CASE = 6151;
	public static final int RAW_QUERY_CASE = 6152;
	public static final int DELETE_ALL_CASE = 6153;

	public static class Columns
	{
		public static final String BARE_JABBER_ID = "bare_jid";
		public static final String NAME = "name";
		public static final String RESOURCE = "resource";
		public static final String PRESENCE_MODE = "presence_mode";
		public static final String PRESENCE_STATUS = "presence_status";
		public static final String PRESENCE_TYPE = "presence_type";
	}

}
