package com.welrilor.android.provider.contract;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for the cached command table. It also holds the selection constants and enums that give
 * its columns meaning.
 */
public class RRDriverCommandCacheContract {
	
	
	public static final String TABLE_NAME = "sdi_command_cache";
	/**
	 * 57600 minutes = 960 hours = 40 days. The L on the last factor makes the final multiply use
	 * long arithmetic; 3,456,000,000 ms would overflow int.
	 */
	public static final long DATA_RETENTION_WINDOW = 57600*60*1000L; // ms in 40 days
	/**
	 * 2160 hours = 90 days = 7,776,000,000 ms. The earlier factors give 129,600,000, which still
	 * fits in an int before the long factor is applied.
	 */
	public static final long REJECTED_DATA_RETENTION_WINDOW = 2160*60*1000*60L; //ms in 90 days
	
	public static final String SORT_BY_TIME_ADDED_ASC = Columns.TIME_ADDED + " ASC";
	
	/**
	 * Matches a single record by its row id (e.g. <code>_id</code> / {@link BaseColumns#_ID}).
	 */
	public static final String BASECOLUMNS_ID_EQUALS = BaseColumns._ID + " = ?";
	/**
	 * Matches the cached commands of a job for a company.
	 * <p>
	 * Expected values are the online code, company letter, identifier 1 and identifier 2.
	 */
	public static final String CACHED_COMMANDS_FOR_A_JOB_AND_COMPANY = TransactionTTableColumns.ONLINE_CODE + " = ? AND " + TransactionTTableColumns.COMPANY_LETTER + " = ? AND " 
																		+ TransactionTTableColumns.IDENTIFIER_1 + " = ? AND " + TransactionTTableColumns.IDENTIFIER_2 + " = ?";
	
	/**
	 * Has no elements, so this one shared instance can never carry data.
	 */
	public static final byte[] EMPTY_ADDITIONAL_BLOB = new byte[ 0 ];
	
	public static final String EMPTY_ADDITIONAL_STRING = "";
	
	/**
	 * 60000 ms = 60 seconds.
	 */
	public static final int MESG_SEND_TIMEOUT = 60000; // milliseconds
	public static final int CUSTOM_FIELD_GROUP_ID = 0;
	public static final int CUSTOM_FIELD_EVENT_ID = -1;
	
	public static final int PALLET_EDIT_GROUP_ID = 0;
	public static final int PALLET_EDIT_EVENT_ID = -1;
	
	public static final int ACCEPT_JOB_GROUP_ID = 0;
	/**
	 * Taken from the enum, so this is 0. It follows any change to ACCEPTED's value.
	 */
	public static final int ACCEPT_JOB_EVENT_ID = JobTransactionState.ACCEPTED.getValue();
	
	public static final int COMPLETE_JOB_GROUP_ID = 0;
	/**
	 * Taken from the enum, so this is 4.
	 */
	public static final int COMPLETE_JOB_EVENT_ID = JobTransactionState.COMPLETED.getValue();
	public static final int ITEM_DISCREP_GROUP_ID = 0;
	public static final int ITEM_DISCREP_EVENT_ID = -1;
	public static final String COMMAND_HAS_NOT_BEEN_GENERATED_YET = "";
	/**
	 * Selection arguments matching records in the SENT state
	 * i.e. <b><code>SyncState.SENT.getValue()</code></b>.
	 */
	public static final String[] SYNC_STATE_IS_SENT = new String[] { String.valueOf( SyncState.SENT.getValue() ) };
	/**
	 * Holds the single argument "4", the value of ERROR_SERVER_REJECTED.
	 */
	public static final String[] SYNC_STATE_IS_ERROR_SERVER_REJECTED = new String[] { String.valueOf( SyncState.ERROR_SERVER_REJECTED.getValue() ) };
	
	/**
	 * Columns of a pending command.
	 * <p>
	 * Columns.COMMAND here can be one of two possible types i.e. {@link android.database.Cursor#FIELD_TYPE_BLOB} or {@link android.database.Cursor#FIELD_TYPE_STRING}
	 * <p>
	 * <b>Column order: </b> { <code>_id, command, msg_send_timeout, time_added</code> }
	 */
	public static final String PENDING_COMMAND_COLUMNS[] = {BaseColumns._ID, Columns.COMMAND, Columns.MSG_SEND_TIMEOUT, Columns.TIME_ADDED};
	
	
	public static final String MANY_RRD_COMMANDS_PATH = "cached/rrd/commands";
	public static final String SINGLE_RRD_COMMAND_PATH = "cached/rrd/command/#";
	public static final String RAW_QUERY_PATH = "cached/rrd/commands/rawQuery";
	public static final String DELETE_ALL_PATH = "cached/rrd/commands/deleteAll";
	
	public static final Uri CONTENT_URI =  					Uri.parse("content://com.welrilor.android.base/" + MANY_RRD_COMMANDS_PATH );
	public static final Uri CONTENT_URI_ID =      			Uri.parse("content://com.welrilor.android.base/" + SINGLE_RRD_COMMAND_PATH );
	public static final Uri CONTENT_URI_RAW_QUERY =  		Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH );
	public static final Uri CONTENT_URI_DELETE_ALL = 		Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH );
	
	public static final String SINGLE_RRD_COMMAND_CONTENT_MIME_TYPE = "vnd.android.cursor.item/vnd.com.welrilor.android.base." + SINGLE_RRD_COMMAND_PATH;

    public static final String MANY_RRD_COMMANDS_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base."  + MANY_RRD_COMMANDS_PATH;
	public static final String DELETE_ALL_CONTENT_MIME_TYPE = 		  "vnd.android.cursor.dir/vnd.com.welrilor.android.base."  + DELETE_ALL_PATH;
	public static final String RAW_QUERY_CONTENT_MIME_TYPE = 	 	  "vnd.android.cursor.dir/vnd.com.welrilor.android.base."  + RAW_QUERY_PATH;
	
	
    /**
     * <code>UriMatcher</code> case codes
     */
    public static final int SINGLE_RRD_COMMAND_CASE = 901;
    /**
     * Uses the 900 block. The single-row code is 901, declared before the many code 900.
     */
    public static final int MANY_RRD_COMMANDS_CASE = 900;
    public static final int RAW_QUERY_CASE = 902;
    public static final int DELETE_ALL_CASE = 903;

	public static class Columns {
				
		public static final String COMMAND = "command";
		
		public static final String RESPONSE_TYPE = "response_type";
		public static final String MEMBER_CODE = "mem_code";
		public static final String REQUIRES_LOGIN = "requires_login";
		public static final String ENCRYPTED_PIN = "enc_pin";
		/**
		 * INTEGER REPRESENTATION OF ENCRYPTED TYPE
		 */
		public static final String BIN_DATA = "bin_data";
		public static final String CMD_TYPE = "cmd_type";
		public static final String MSG_SEND_TIMEOUT = "msg_send_timeout";
		public static final String SYNC_TIME = "sync_time";
		public static final String SYNC_STATE = "sync_state";
		public static final String TIME_ADDED = "time_added";
		public static final String NUM_ATTEMPTS = "num_attempts";
		public static final String DESCRIPTION = "desc";
		public static final String REJECTION_RESULT = "rejection_result";
		public static final String REJECTION_ERROR = "rejection_error";
		public static final String REJECTION_ERROR_CODE = "rejection_error_code";
	}

	public static class TransactionTTableColumns {
		
		public static final String IDENTIFIER = "id";
		public static final String TRANSACTION_TYPE = "t_type";
		public static final String TRANSACTION_TYPE_SUB = "t_type_sub";
		public static final String ONLINE_CODE = "online_code";
		public static final String COMPANY_LETTER = "comp_letter";
		public static final String IDENTIFIER_1 = "identifier_1";
		public static final String IDENTIFIER_2 = "identifier_2";
		
		public static final String GROUP_ID = "group_id";
		public static final String EVENT_ID = "event_id";
		
		public static final String WALLCLOCK_OFFSET_FROM_UTC = "offset_from_UTC";
		
		/**
		 * Digital encoded in the AnnotationData blob associated with the event
		 * (e.g. signature/barcode etc.)
		 */
		public static final String ADDITIONAL_BLOB = "additional_blob";
		
		/**
		 * Time ADJUSTED for offset UTC - use for Cursor display
		 */
		public static final String TIME = "time";
		
		public static final String LATITUDE = "lat";
		public static final String LONGITUDE = "long";
		public static final String TIME_ZONE = "time_zone";
		public static final String LOCALISED_TIME = "localised_time";
		
		public static final String ADDITIONAL_1 = "additional_1";
		public static final String ADDITIONAL_2 = "additional_2";
		public static final String ADDITIONAL_3 = "additional_3";
		public static final String ADDITIONAL_4 = "additional_4";
		public static final String ADDITIONAL_5 = "additional_5";
		
	}

	/**
	 * Event ids for job transactions, 0 to 5. ACCEPT_JOB_EVENT_ID and COMPLETE_JOB_EVENT_ID read
	 * from this enum.
	 */
	public enum JobTransactionState {
		ACCEPTED (0),
		COLLECTED (1),
		DELIVERED (2),
		COLLECTED_AND_DELIVERED (3),
		COMPLETED (4),
		EXTENDED (5);
		
		private final int value;
		JobTransactionState( int value ) {
			this.value = value;
		}
		public int getValue() { return value; }
	}

	
	/**
	 * Values 0 to 5. The value is what goes in sync_state and in the selection arguments above, so
	 * renumbering changes which stored rows match.
	 */
	public enum SyncState {
    	/**
    	 * Nothing sent, file not uploaded. This is NOT an acceptable value for {@link Columns#SYNC_STATE} - applicable only
    	 * to a return type
    	 */
    	NONE (0),
    	
    	/**
    	 * Sending method called but not yet confirmed
    	 */
    	PENDING (1),
    	
    	/**
    	 * Server has received an http request (not necessarily been processed yet)
    	 */
    	SENT (2),
    	
    	/**
    	 * Acknowledgement of receipt has been sent to the server
    	 */
    	CONFIRMED (3),
    	
    	/**
    	 * Invalid Consignment Code
		 * Job no longer assigned to this driver
    	 */
    	ERROR_SERVER_REJECTED (4),
    	
    	/**
    	 * Job history requests
    	 */
    	HISTORICAL (5);
    	
    	
    	private final int value;
    	SyncState( int value ) {
    		this.value = value;
    	}
    	public int getValue() { return value; }
    }
	

	/**
	 * JOB, with value 1, is currently the only type.
	 */
	public enum TransactionType {
		/**
		 * JOB REQUEST
		 */
		JOB (1),
		
		;
		
		private final int value;
    	TransactionType( int value ) {
    		this.value = value;
    	}
    	public int getValue() { return value; }
	}

	/**
	 * CHANGE_CD_STATE, COLLECTION, DELIVERY, JOB_ACCEPTED and JOB_COMPLETED all have value 1, so a
	 * stored value alone cannot tell them apart. PALLET_EDIT jumps to 16.
	 */
	public enum JobTransactionType {
		/**
		 * When passing an associated Type to an event, chances are that
		 * this transaction will be updated with another transaction that does associate
		 * with a type. However, entry will still be marked as complete.
		 */
		UNKNOWN (0),

		/**
		 * Check await state or move state forward
		 */
		CHANGE_CD_STATE (1),
		/**
		 * 1 x Code
		 * 1 x Barcode
		 */
		COLLECTION (1),
		/**
		 * 1 x Code
		 * 1 x Barcode
		 */
		DELIVERY (1),
		/**
		 * A code may well have been generated but it is the action of accepting the
		 * job that marks the event.
		 */
		JOB_ACCEPTED (1),
		/**
		 * A code may well have been generated but it is the action of completing the
		 * job that marks the event.
		 */
		JOB_COMPLETED (1),
		/**
		 * Generates a perimeter around a Signature
		 */
		SIGNATURE (2),
		/**
		 * Requires network connection to generate reliably
		 */
		MESSAGE (3),
		/**
		 * 1 x Barcode
		 */
		BARCODE (4),
		/**
		 * Requires a network connection to generate reliably
		 */
		CUSTOM_FIELD (5),
		/**
		 * Requires a network connection to generate reliably
		 */
		PALLET (6),
		
		/**
		 * Generates a Signature extended code as well as any
		 * media associated with this signature.
		 */
		SIGNATURE_WITH_MEDIA (7),
		
		/**
		 * 1 x Code
		 * 1 x Barcode
		 * trailerState and trailerLoad Codes/Barcodes
		 * Delivery Adjust -Code
		 * Signature Codes/Barcodes
		 * 0 x Multiple Media
		 */
		JOB_COMPLETED_WITH_TRAILER_STATE_AND_LOCATION (8),
		
		/**
		 * POD with no signature but with media and message
		 */
		POD__MEDIA_NO_SIG ( 9 ),

		/**
		 * PalletEdit transaction
		 */
		PALLET_EDIT (16),

		;
		
		private final int value;
    	JobTransactionType( int value ) {
    		this.value = value;
    	}
    	public int getValue() { return value; }
	}



	
}
