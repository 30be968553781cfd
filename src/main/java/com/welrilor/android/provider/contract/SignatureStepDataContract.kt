/*
 * Holds the shared names for the signature step table: its table name, the URI path patterns, the
 * content URIs built from them under the authority com.welrilor.android.base, the matcher codes,
 * the MIME types and the column names. StepDataPersistenceFactory reads TABLE_NAME and CONTENT_URI
 * from here for the "signature_capture" step type.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

@Suppress("unused")
class SignatureStepDataContract {

    companion object {

        const val TABLE_NAME = "signature_step_data"

        // Build the URIs
        const val MANY_PATH = "signature_steps"
        /**
         * In UriMatcher patterns "#" stands for one numeric path segment, so this pattern covers a
         * single row such as signature_step/42.
         */
        const val SINGLE_PATH = "signature_step/#"
        const val RAW_QUERY_PATH = "signature_steps/rawQuery"
        const val DELETE_ALL_PATH = "signature_steps/deleteAll"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")
        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")

        // Uri matcher cases, must all be different
        const val MANY_CASE = 10300
        /**
         * The codes use the 10300 block, while the time contract uses 10700 and the vehicle
         * diagram contract uses 13100, so the codes stay distinct across contracts.
         */
        const val SINGLE_CASE = 10301
        const val RAW_QUERY_CASE = 10302
        const val DELETE_ALL_CASE = 10303

        // Build the mime types
        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"
        /**
         * All four MIME types use the dir prefix, including the single-row one, and each appends
         * its path text verbatim, "/" and "#" included.
         */
        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$SINGLE_PATH"
        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"
        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"
    }

    /**
     * VERSION through EVENT_ID are compile-time constants, but the last three are plain vals, so
     * they cannot appear where Kotlin needs a constant expression.
     */
    object Columns {
        const val VERSION = "version"
        const val WORKFLOW_ID = "workflow_id"
        const val WORKFLOW_UUID = "workflow_uuid"
        const val WORKFLOW_STEP_ID = "workflow_step_id"
        const val GROUP_ID = "group_id"
        const val SIGNATURE_BLOB = "signature_blob"
        const val CUSTOMER_NAME = "customer_name"
        const val CUSTOMER_PRESENT = "customer_present"
        const val EVENT_DESCRIPT = "descript"
        const val EVENT_ID = "event_id"
        val LOCALISED_TIME = "localised_time"
        val WALLCLOCK_OFFSET_FROM_UTC = "offset_from_UTC"
        val TIME_ZONE = "time_zone"
    }
}
