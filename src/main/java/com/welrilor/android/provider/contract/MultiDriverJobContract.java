package com.welrilor.android.provider.contract;

import android.net.Uri;

/**
 * Contract for the multi-driver job table. Case codes use the 5900 block.
 */
public final class MultiDriverJobContract
{

	public static final String TABLE_NAME = "sdi_multidriver_job";

	/**
	 * Matches a record if <code>user_action = ? AND job_dead = ?</code>
	 */
	public static final String JOB_NOT_ACTIONED_OR_DEAD = Columns.USER_ACTION + " = ? AND " + Columns.IS_JOB_DEAD + " = ?";

	/**
	 * Three placeholders in this order: remote id, job code, consignment.
	 */
	public static final String DELETE_CLAUSE = Columns.REMOTE_ID + " = ? AND " + Columns.JOB_CODE + " = ? AND " + Columns.CONSIGNMENT + " = ?";
	/**
	 * MANY_PATH is plural and SINGLE_PATH is singular, so the two never share a prefix.
	 */
	public static final String MANY_PATH = "multidriver_jobs";
	public static final String SINGLE_PATH = "multidriver_job/#";
	public static final String SINGLE_PATH_RAW = "multidriver_job"; // No trailing # which means the path is then SINGLE_PATH_RAW/XX
	public static final String RAW_QUERY_PATH = "multidriver_jobs/rawQuery";
	public static final String DELETE_ALL_PATH = "multidriver_jobs/deleteAll";

	public static final Uri CONTENT_URI = Uri.parse( "content://com.welrilor.android.base/" + MANY_PATH );
	public static final Uri CONTENT_URI_ID = Uri.parse( "content://com.welrilor.android.base/" + SINGLE_PATH );
	public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse( "content://com.welrilor.android.base/" + RAW_QUERY_PATH );
	public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse( "content://com.welrilor.android.base/" + DELETE_ALL_PATH );

	public static final String SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH;
	public static final String MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH;
	public static final String DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH;
	public static final String RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH;

	/**
	 * Consecutive codes in the same order as the paths above.
	 */
	public static final int MANY_CASE = 5900;
	public static final int SINGLE_CASE = 5901;
	public static final int RAW_QUERY_CASE = 5902;
	public static final int DELETE_ALL_CASE = 5903;

	public static class Columns
	{
		/** Corresponds to the job id */
		public static final String REMOTE_ID = "remote_id";
		public static final String JOB_CODE = "job_code";
		public static final String CONSIGNMENT = "cons";

		public static final String TIME_ADDED = "time_added";
		/**
		 * Format yyyyMMddHHmm
		 */
		public static final String EXPIRES_AT = "expires_at";

		public static final String JOB_SUMMARY = "job_summary";
		public static final String NOTIFICATION_ID = "notification_id";

		/**
		 * LEAVE UNSET/NULL UNTIL THE USER ACTIONS THE ENTRY i.e. on reject/timeout/accept
		 */
		public static final String USER_ACTION = "user_action";
		public static final String IS_JOB_DEAD = "job_dead";

		/**
		 * Passed back by the server - if true, this means
		 * that ONLY the first job in the multi-driver job list
		 * can be selected and executed - this becomes false once the
		 * job has been selected.
		 */
		public static final String FORCE_SELECT_FIRST_JOB = "force_select_first_job";
		
		/**
		 * Instructs the app that this multi-driver job request is permitted 
		 * to be rejected and therefore we should also offer a "REJECT" button
		 * in addition to "ACCEPT".
		 */
		public static final String ALLOW_REJECT = "allow_reject";

	}
	
	/**
	 * Single-letter values written to the user_action column.
	 */
	public static class UserAction
	{
		public static final String ACCEPT = "A";
		public static final String REJECT = "R";
	}


}
