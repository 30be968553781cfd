/*
 * Names the fork step table, which stores a response, its number and an answer id for a workflow
 * step, and the URIs, path patterns, match codes and MIME types that address it under
 * com.welrilor.android.base. The rawQuery and deleteAll URIs extend the many path with one more
 * segment, so they share the fork_steps prefix, and each has its own match code.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class ForkStepDataContract {
    object Columns {
        const val WORKFLOW_UUID = "workflow_uuid"
        const val WORKFLOW_ID = "workflow_id"
        const val VERSION = "version"
        const val WORKFLOW_STEP_ID = "workflow_step_id"
        const val RESPONSE = "response"
        const val RESPONSE_NUMBER = "response_number"
        /**
         * The constant is RESPONSE_ANSWER_ID but the stored column string is response_id.
         */
        const val RESPONSE_ANSWER_ID = "response_id"
    }

    companion object {
        const val TABLE_NAME = "fork_step_data"

        @JvmField
        val CONTENT_URI = Uri.parse("content://com.welrilor.android.base/fork_steps")!!
        @JvmField
        val CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/fork_step/#")!!
        @JvmField
        val CONTENT_URI_RAW_QUERY =
            Uri.parse("content://com.welrilor.android.base/fork_steps/rawQuery")!!
        @JvmField
        val CONTENT_URI_DELETE_ALL =
            Uri.parse("content://com.welrilor.android.base/fork_steps/deleteAll")!!

        const val MANY_PATH = "fork_steps"
        const val SINGLE_PATH = "fork_step/#"
        const val RAW_QUERY_PATH = "fork_steps/rawQuery"
        const val DELETE_ALL_PATH = "fork_steps/deleteAll"

        /**
         * Codes 7000 to 7003 map in order to the many, single, raw query and delete-all paths.
         */
        const val MANY_CASE = 7000
        const val SINGLE_CASE = 7001
        const val RAW_QUERY_CASE = 7002
        const val DELETE_ALL_CASE = 7003

        /**
         * Each MIME type is the cursor dir prefix plus the path, e.g.
         * vnd.android.cursor.dir/vnd.com.welrilor.android.base.fork_steps.
         */
        const val MANY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/" + "vnd.com.welrilor.android.base.$MANY_PATH"
        /**
         * Interpolating SINGLE_PATH keeps its #, giving
         * vnd.android.cursor.dir/vnd.com.welrilor.android.base.fork_step/#.
         */
        const val SINGLE_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/" + "vnd.com.welrilor.android.base.$SINGLE_PATH"
        const val RAW_QUERY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/" + "vnd.com.welrilor.android.base.$RAW_QUERY_PATH"
        const val DELETE_ALL_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/" + "vnd.com.welrilor.android.base.$DELETE_ALL_PATH"
    }
}
