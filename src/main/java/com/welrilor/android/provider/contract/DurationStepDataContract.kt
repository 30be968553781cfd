/*
 * Names the duration step table, whose rows hold a duration_millis value alongside workflow and
 * step columns, plus the content URIs, path patterns, match codes and MIME types under the
 * com.welrilor.android.base authority. Each path repeats the text after the authority in its URI.
 * Paths, codes and MIME types line up by their MANY, SINGLE, RAW_QUERY and DELETE_ALL prefixes.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class DurationStepDataContract {
    object Columns {
        const val WORKFLOW_UUID = "workflow_uuid"
        const val WORKFLOW_ID = "workflow_id"
        const val VERSION = "version"
        const val WORKFLOW_STEP_ID = "workflow_step_id"
        const val DURATION_MILLIS = "duration_millis"
    }

    companion object {
        const val TABLE_NAME = "duration_step_data"

        @JvmField
        val CONTENT_URI = Uri.parse("content://com.welrilor.android.base/duration_steps")!!
        /**
         * The # is kept literally in this URI, matching SINGLE_PATH character for character.
         */
        @JvmField
        val CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/duration_step/#")!!
        @JvmField
        val CONTENT_URI_RAW_QUERY =
            Uri.parse("content://com.welrilor.android.base/duration_steps/rawQuery")!!
        @JvmField
        val CONTENT_URI_DELETE_ALL =
            Uri.parse("content://com.welrilor.android.base/duration_steps/deleteAll")!!

        const val MANY_PATH = "duration_steps"
        const val SINGLE_PATH = "duration_step/#"
        const val RAW_QUERY_PATH = "duration_steps/rawQuery"
        const val DELETE_ALL_PATH = "duration_steps/deleteAll"

        /**
         * Codes 10900 to 10903 follow the order of the paths: many, single, raw query, delete all.
         */
        const val MANY_CASE = 10900
        const val SINGLE_CASE = 10901
        const val RAW_QUERY_CASE = 10902
        const val DELETE_ALL_CASE = 10903

        const val MANY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/" + "vnd.com.welrilor.android.base.$MANY_PATH"
        const val SINGLE_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/" + "vnd.com.welrilor.android.base.$SINGLE_PATH"
        const val RAW_QUERY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/" + "vnd.com.welrilor.android.base.$RAW_QUERY_PATH"
        const val DELETE_ALL_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/" + "vnd.com.welrilor.android.base.$DELETE_ALL_PATH"
    }
}
