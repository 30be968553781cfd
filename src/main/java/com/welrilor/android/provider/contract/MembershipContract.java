/*
 * Defines the membership table's provider contract: column names, four content URIs and MIME types
 * built from shared path strings, case codes, selection clauses with positional ? placeholders,
 * and enums mapping status and service to stored strings. Changing a path constant changes both
 * its URI and its MIME type.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public final class MembershipContract
{

	public static final String TABLE_NAME = "membership";

	public static final String MANY_MEMBERSHIPS_PATH = "memberships";
	public static final String SINGLE_MEMBERSHIP_PATH = "membership/#";
	public static final String RAW_QUERY_PATH = "memberships/rawQuery";
	public static final String DELETE_ALL_PATH = "memberships/deleteAll";

	public static final Uri CONTENT_URI = Uri.parse( "content://com.welrilor.android.base/" + MANY_MEMBERSHIPS_PATH );
	public static final Uri CONTENT_URI_ID = Uri.parse( "content://com.welrilor.android.base/" + SINGLE_MEMBERSHIP_PATH );
	public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse( "content://com.welrilor.android.base/" + RAW_QUERY_PATH );
	public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse( "content://com.welrilor.android.base/" + DELETE_ALL_PATH );

	/**
	 * Each MIME type appends its path to a shared prefix, so this one becomes
	 * vnd.android.cursor.dir/vnd.com.welrilor.android.base.membership/#.
	 */
	public static final String SINGLE_MEMBERSHIP_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_MEMBERSHIP_PATH;
	public static final String MANY_MEMBERSHIPS_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_MEMBERSHIPS_PATH;
	public static final String DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH;
	public static final String RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH;

	public static final int MANY_MEMBERSHIPS_CASE = 600;
	public static final int SINGLE_MEMBERSHIP_CASE = 601;
	public static final int RAW_QUERY_CASE = 602;
	public static final int DELETE_ALL_CASE = 603;

	/**
	 * Binds five arguments in this order: service, status, demo expiry, mem_from, on_stop;
	 * selectionArgs in another order match the wrong columns.
	 */
	public static final String EXACT_MATCH_WHERE_CLAUSE = Columns.SERVICE + " = ? AND " + Columns.STATUS + " = ? AND " + Columns.DEMO_EXPIRY + " = ? AND "
			+ Columns.MEM_FROM + " = ? AND " + Columns.ON_STOP + " = ?";

	public static final String MATCH_SERVICE_WHERE_CLAUSE = Columns.SERVICE + " = ?";
	
	public static final String SERVICE_ON_STOP_WHERE_CLAUSE = Columns.SERVICE + " = ? AND " + Columns.ON_STOP + " = ?";
	
	/**
	 * Same string as Status.UNKNOWN.getDatabaseValue().
	 */
	public static final String MEMBERSHIP_STATUS_IS_UNKNOWN = "unknown";
	

	public static class Columns
	{
		public static final String STATUS = "membership_status";
		public static final String SERVICE = "service";
		public static final String CREATED = "created";
		public static final String MEM_FROM = "mem_from";
		public static final String DEMO_EXPIRY = "demo_expiry";
		public static final String LAST_UPDATED = "last_updated";
		public static final String ERROR = "error";
		public static final String ERROR_CODE = "error_code";
		public static final String ON_STOP = "on_stop";
	}

	/**
	 * Stored strings differ from constant names, e.g. MEMBERSHIP_NOT_VALID is stored as "invalid",
	 * so write and compare getDatabaseValue(), not name().
	 */
	public static enum Status
	{
		LIVE( "live" ),
		DEMO_RESET_ON_NEXT_LOGIN( "demo_reset_on_next_login" ),
		DEMO( "demo" ),
		CANCELLED( "cancelled" ),
		MEMBERSHIP_NOT_VALID( "invalid" ),
		UNKNOWN( "unknown" );

		private final String dbValue;

		private Status(final String dbValue)
		{
			this.dbValue = dbValue;
		}

		public String getDatabaseValue()
		{
			return dbValue;
		}

	}

	public static enum Service
	{
		PREDRIVE( "PREDRIVE", "com.welrilor.android.predrive" ),
		RRDRIVER( "RRDRIVER", "com.welrilor.android.roadrunner.driver" );

		private final String dbValue;
		private final String appPackage;

		private Service(final String dbValue, final String appPackage)
		{
			this.dbValue = dbValue;
			this.appPackage = appPackage;
		}

		public String getAppPackage()
		{
			return appPackage;
		}

		public String getDatabaseValue()
		{
			return dbValue;
		}

		/**
		 * Wraps a fresh copy of values() in a fixed-size list: set works, add or remove throws
		 * UnsupportedOperationException.
		 */
		public static List<Service> asList()
		{
			return Arrays.asList( Service.values() );
		}
		
		/**
		 * Returns <b><code>true</code></b> if the appName matches one of
		 * the enum's database values
		 * 
		 * @param appName
		 * @return <b><code>true</code></b> if the appName matches one of
		 * the enum's database values
		 */
		public static boolean contains( String appName ) {
			// Null and "" throw IllegalArgumentException rather than returning false.
			if (TextUtils.isEmpty( appName )) {
				throw new IllegalArgumentException( "MembershipContract.Service.contains: passed a null or empty appName");
			}
			// Exact, case-sensitive match on stored values: "PREDRIVE" gives true, while
			// "predrive" or the package com.welrilor.android.predrive gives false.
			for (Service s:Service.values()) {
				if (s.getDatabaseValue().equals( appName )) return true;
			}
			return false;
		}
	}
}
