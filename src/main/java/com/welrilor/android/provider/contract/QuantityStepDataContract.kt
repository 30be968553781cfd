/*
 * Gives the table name, provider paths, MIME types, content URIs and match codes for stored
 * quantity step data. It also gives the column names, which key each quantity by workflow id,
 * workflow uuid, version and workflow step id.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class QuantityStepDataContract {
    companion object {

        const val TABLE_NAME: String = "quantity_step_data"
        const val MANY_PATH: String = "quantity_steps"
        const val SINGLE_PATH: String = "quantity_step/#"
        const val RAW_QUERY_PATH: String = "quantity_steps/rawQuery"
        const val DELETE_ALL_PATH: String = "quantity_steps/deleteAll"
        const val MANY_CONTENT_MIME_TYPE: String = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"
        const val SINGLE_CONTENT_MIME_TYPE: String = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$SINGLE_PATH"
        const val RAW_QUERY_CONTENT_MIME_TYPE: String = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"
        const val DELETE_ALL_CONTENT_MIME_TYPE: String = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")

        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")
        /**
         * Match codes take the 10800 block, with offsets 0 to 3 in the order many, single, raw
         * query and delete all, the same order the other contracts use.
         */
        const val MANY_CASE: Int = 10800
        const val SINGLE_CASE: Int = 10801
        const val RAW_QUERY_CASE: Int = 10802
        const val DELETE_ALL_CASE: Int = 10803
    }
    /**
     * These column names declare no type but are inferred as String constants, like the explicitly
     * typed ones in the other contracts, so they work as selection strings and ContentValues keys.
     */
    object Columns {
        const val WORKFLOW_ID = "workflow_id"
        const val WORKFLOW_UUID = "workflow_uuid"
        const val VERSION = "version"
        const val WORKFLOW_STEP_ID = "workflow_step_id"
        const val QUANTITY = "quantity"
    }
}
