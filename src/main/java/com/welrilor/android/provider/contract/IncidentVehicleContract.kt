package com.welrilor.android.provider.contract

import android.net.Uri

class IncidentVehicleContract {
    companion object {
        /**
         * MANY_PATH is a compile-time constant, so it is inlined here even though it is declared
         * further down; the same holds for the other three URIs.
         */
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")

        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")

        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")

        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")

        /**
         * The four case codes run consecutively from 13600, and the other contracts shown here use
         * separate hundreds blocks, so these codes stay distinct from theirs.
         */
        const val MANY_CASE = 13600

        const val SINGLE_CASE = 13601

        const val RAW_QUERY_CASE = 13602

        const val DELETE_ALL_CASE = 13603

        const val TABLE_NAME = "incident_vehicle"

        /**
         * Pluralised table name: incident_vehicle becomes incident_vehicles, and the raw-query and
         * delete-all paths extend this segment with a suffix.
         */
        const val MANY_PATH = "${TABLE_NAME}s"

        const val SINGLE_PATH = "$TABLE_NAME/#"

        const val RAW_QUERY_PATH = "${TABLE_NAME}s/rawQuery"

        const val DELETE_ALL_PATH = "${TABLE_NAME}s/deleteAll"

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
     * Column names for rows addressed through the URIs above.
     */
    object Columns {

        const val UUID = "uuid"

        const val COLLISION_INCIDENT_UUID = "collision_incident_uuid"

        const val REGISTRATION = "registration"

        const val MAKE = "make"

        const val MODEL = "model"

        const val COLOUR = "colour"

        const val DRIVER_OWNS_VEHICLE = "driver_owns_vehicle"

        const val OWNER_NAME = "owner_name"

        const val OWNER_PHONE = "owner_phone"

        const val OWNER_EMAIL = "owner_email"

        const val OWNER_ADDRESS = "owner_address"

        const val DRIVER_NAME = "driver_name"

        const val DRIVER_PHONE = "driver_phone"

        const val DRIVER_EMAIL = "driver_email"

        const val DRIVER_ADDRESS = "driver_address"

        const val DVLA_VALIDATED = "dvla_validated"

        const val INSURER = "insurer"

        const val POLICY_NUMBER = "policy_number"
    }
}
