/*
 * Declares the content URIs, case codes, paths and MIME type strings for the incident_witness
 * table, along with its column names. It follows the same layout as IncidentVehicleContract, with
 * codes starting at 13700.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class IncidentWitnessContract {
    companion object {
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")

        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")

        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")

        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")

        const val MANY_CASE = 13700

        const val SINGLE_CASE = 13701

        const val RAW_QUERY_CASE = 13702

        const val DELETE_ALL_CASE = 13703

        const val TABLE_NAME = "incident_witness"

        /**
         * Pluralised with "es", giving incident_witnesses; the raw-query and delete-all paths
         * start with this same segment, e.g. incident_witnesses/rawQuery.
         */
        const val MANY_PATH = "${TABLE_NAME}es"

        const val SINGLE_PATH = "$TABLE_NAME/#"

        const val RAW_QUERY_PATH = "${TABLE_NAME}es/rawQuery"

        const val DELETE_ALL_PATH = "${TABLE_NAME}es/deleteAll"

        const val MANY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"

        const val SINGLE_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$SINGLE_PATH"

        const val RAW_QUERY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"

        const val DELETE_ALL_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"
    }

    /**
     * Column names for witness rows; COLLISION_INCIDENT_UUID uses the same column name as in
     * IncidentVehicleContract.Columns.
     */
    object Columns {

        const val UUID = "uuid"

        const val COLLISION_INCIDENT_UUID = "collision_incident_uuid"

        const val NAME = "name"

        const val PHONE = "phone"

        const val EMAIL = "email"

        const val ADDRESS = "address"
    }
}
