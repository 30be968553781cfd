/*
 * Holds the shared names for the vehicle diagram step table: table name, URI paths, the content
 * URIs built from them, matcher codes 13100 to 13103, MIME types and column names.
 * StepDataPersistenceFactory reads both TABLE_NAME and CONTENT_URI from here for the
 * "vehicle_diagram" step type, so changing either value here changes what the factory returns.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class VehicleDiagramStepDataContract {

    companion object {

        const val TABLE_NAME = "vehicle_diagram_step_data"

        // Build the URIs
        const val MANY_PATH = "vehicle_diagram_steps"
        const val SINGLE_PATH = "vehicle_diagram_step/#"
        const val RAW_QUERY_PATH = "vehicle_diagram_steps/rawQuery"
        const val DELETE_ALL_PATH = "vehicle_diagram_steps/deleteAll"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH)
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH)
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH)
        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH)

        // Uri matcher cases, must all be different
        const val MANY_CASE = 13100
        /**
         * The codes step up by one from 13100 and must stay clear of the 10300 and 10700 blocks
         * used by the other contracts.
         */
        const val SINGLE_CASE = 13101
        const val RAW_QUERY_CASE = 13102
        const val DELETE_ALL_CASE = 13103

        // Build the mime types
        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH
        /**
         * Like the other three, this MIME type uses the dir prefix and appends SINGLE_PATH
         * verbatim, including "#".
         */
        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH
        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH
        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH
    }

    // Define the columns
    object Columns {
        const val VERSION = "version"
        const val WORKFLOW_ID = "workflow_id"
        const val WORKFLOW_UUID = "workflow_uuid"
        const val WORKFLOW_STEP_ID = "workflow_step_id"
        const val DIAGRAM_ID = "diagram_id"
        /**
         * The constant names and the stored strings differ: INSPECTED_DAMAGE_TTABLE holds
         * "inspected_damage_tt" and INSPECTED_DAMAGE_COFFEE_TABLE holds "inspected_damage_ct".
         * Search by the string value when tracing SQL that uses these columns.
         */
        const val INSPECTED_DAMAGE_TTABLE = "inspected_damage_tt"
        const val INSPECTED_DAMAGE_COFFEE_TABLE = "inspected_damage_ct"
        const val MEDIA_HEADER = "media_header"
    }
}
