/*
 * Names the driver signature step table, its columns, and the content URIs, path patterns, match
 * codes and MIME types that reach it through the com.welrilor.android.base authority. Each URI is
 * the authority prefix plus one of the path constants, so a path and its URI must change together.
 * Each path pairs with the match code and MIME type that share its MANY, SINGLE, RAW_QUERY or
 * DELETE_ALL prefix.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class DriverSignatureStepDataContract {
    object Columns {
        const val WORKFLOW_UUID = "workflow_uuid"
        const val WORKFLOW_ID = "workflow_id"
        const val VERSION = "version"
        const val WORKFLOW_STEP_ID = "workflow_step_id"
        const val DRIVER_NAME = "driver_name"

        val LOCALISED_TIME = "localised_time"
        val TIME_ZONE = "time_zone"
        val WALLCLOCK_OFFSET_FROM_UTC = "offset_from_UTC"

        const val DRIVER_SIGNATURE = "driver_signature"
    }

    companion object {
        const val TABLE_NAME = "driver_sig_step_data"

        @JvmField
        val CONTENT_URI = Uri.parse("content://com.welrilor.android.base/driver_sig_steps")!!
        @JvmField
        val CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/driver_sig_step/#")!!
        @JvmField
        val CONTENT_URI_RAW_QUERY =
            Uri.parse("content://com.welrilor.android.base/driver_sig_steps/rawQuery")!!
        @JvmField
        val CONTENT_URI_DELETE_ALL =
            Uri.parse("content://com.welrilor.android.base/driver_sig_steps/deleteAll")!!

        const val MANY_PATH = "driver_sig_steps"
        const val SINGLE_PATH = "driver_sig_step/#"
        const val RAW_QUERY_PATH = "driver_sig_steps/rawQuery"
        const val DELETE_ALL_PATH = "driver_sig_steps/deleteAll"

        /**
         * The four match codes form one block, 11000 to 11003, in the same order as the four paths
         * above.
         */
        const val MANY_CASE = 11000
        const val SINGLE_CASE = 11001
        const val RAW_QUERY_CASE = 11002
        const val DELETE_ALL_CASE = 11003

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
