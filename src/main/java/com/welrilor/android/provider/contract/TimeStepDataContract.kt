/*
 * Holds the shared names for the time step table: table name, URI paths, the content URIs built
 * from them, matcher codes 10700 to 10703, MIME types and column names. StepDataPersistenceFactory
 * reads TABLE_NAME and CONTENT_URI from here for the "time" step type.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

@Suppress("unused")
class TimeStepDataContract {

    companion object {

        const val TABLE_NAME = "time_step_data"

        // Build the URIs
        const val MANY_PATH = "time_steps"
        /**
         * "#" matches one numeric segment in UriMatcher patterns, so time_step/7 addresses a
         * single row.
         */
        const val SINGLE_PATH = "time_step/#"
        const val RAW_QUERY_PATH = "time_steps/rawQuery"
        const val DELETE_ALL_PATH = "time_steps/deleteAll"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH)
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH)
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH)
        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH)

        // Uri matcher cases, must all be different
        const val MANY_CASE = 10700
        /**
         * Each code is MANY_CASE plus 0 to 3. A new contract needs its own block so it cannot
         * collide with 10300 or 13100.
         */
        const val SINGLE_CASE = 10701
        const val RAW_QUERY_CASE = 10702
        const val DELETE_ALL_CASE = 10703

        // Build the mime types
        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH
        /**
         * The single-row type also carries the dir prefix and the literal "#" from SINGLE_PATH.
         */
        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH
        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH
        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH
    }

    // Defines the database table columns
    object Columns {
        /**
         * These four column names are the same strings as in the signature and vehicle diagram
         * contracts. All five columns here are const.
         */
        const val VERSION = "version"
        const val WORKFLOW_ID = "workflow_id"
        const val WORKFLOW_UUID = "workflow_uuid"
        const val WORKFLOW_STEP_ID = "workflow_step_id"
        const val TIME_UTC_MILLIS = "time_utc_millis"
    }
}
