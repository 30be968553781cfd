/*
 * Declares the content-provider contract for the workflow_config table. It gives path patterns,
 * match codes, MIME types and parsed content URIs for four routes (all rows, one row by id, a raw
 * query and a delete-all), plus the column names. Every path derives from TABLE_NAME, so renaming
 * the table moves all four routes. The codes 10500 to 10503 are distinct from those of the other
 * contracts here and must stay so if they share one matcher.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class WorkflowConfigContract {
    companion object {
        //Content provider URI related constants
        const val TABLE_NAME = "workflow_config"

        const val MANY_PATH = TABLE_NAME + "s"
        const val MANY_CASE = 10500
        const val MANY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH)

        /**
         * The # segment is matcher syntax for a numeric id, and CONTENT_URI_ID keeps it as a
         * literal path segment.
         */
        const val SINGLE_PATH = TABLE_NAME + "/#"
        const val SINGLE_CASE = 10501
        const val SINGLE_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH)

        const val RAW_QUERY_PATH = TABLE_NAME + "s" +"/rawQuery"
        const val RAW_QUERY_CASE = 10502
        const val RAW_QUERY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH)

        const val DELETE_ALL_PATH = TABLE_NAME + "s" +"/deleteAll"
        const val DELETE_ALL_CASE = 10503
        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH
        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH)
    }

    object Columns {
        const val CONFIG = "config"
        const val SRC_ID = "src_id"
        const val SRC_UPDATED = "src_updated"
    }
}
