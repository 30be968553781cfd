/*
 * Names the incident property table and its content URIs, path patterns, match codes and MIME
 * types under com.welrilor.android.base. Each row holds a property address, the owner's name,
 * address, phone and email, a description and a collision_incident_uuid column. The plural
 * incident_properties path backs the collection, raw query and delete-all URIs, while the singular
 * incident_property/# path backs CONTENT_URI_ID.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class IncidentPropertyContract {
    object Columns {
        const val UUID = "uuid"
        const val COLLISION_INCIDENT_UUID = "collision_incident_uuid"
        const val PROPERTY_ADDRESS = "property_address"
        const val OWNER_NAME = "owner_name"
        const val OWNER_ADDRESS = "owner_address"
        const val OWNER_PHONE = "owner_phone"
        const val DESCRIPTION = "description"
        const val OWNER_EMAIL = "owner_email"
    }

    companion object {
        const val TABLE_NAME = "incident_property"

        @JvmField
        val CONTENT_URI = Uri.parse("content://com.welrilor.android.base/incident_properties")!!
        @JvmField
        val CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/incident_property/#")!!
        @JvmField
        val CONTENT_URI_RAW_QUERY =
            Uri.parse("content://com.welrilor.android.base/incident_properties/rawQuery")!!
        @JvmField
        val CONTENT_URI_DELETE_ALL =
            Uri.parse("content://com.welrilor.android.base/incident_properties/deleteAll")!!

        const val MANY_PATH = "incident_properties"
        const val SINGLE_PATH = "incident_property/#"
        const val RAW_QUERY_PATH = "incident_properties/rawQuery"
        const val DELETE_ALL_PATH = "incident_properties/deleteAll"

        /**
         * Codes 13800 to 13803 pair in order with the many, single, raw query and delete-all
         * paths.
         */
        const val MANY_CASE = 13800
        const val SINGLE_CASE = 13801
        const val RAW_QUERY_CASE = 13802
        const val DELETE_ALL_CASE = 13803

        const val MANY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/" + "vnd.com.welrilor.android.base.$MANY_PATH"
        /**
         * Interpolating SINGLE_PATH keeps its #, giving
         * vnd.android.cursor.dir/vnd.com.welrilor.android.base.incident_property/#.
         */
        const val SINGLE_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/" + "vnd.com.welrilor.android.base.$SINGLE_PATH"
        const val RAW_QUERY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/" + "vnd.com.welrilor.android.base.$RAW_QUERY_PATH"
        const val DELETE_ALL_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/" + "vnd.com.welrilor.android.base.$DELETE_ALL_PATH"
    }
}
