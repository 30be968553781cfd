/*
 * Rows carry an incident uuid with company, vehicle, trailer and member codes, the incident time
 * and type, an odometer reading and a report source version. The plural path incidents serves the
 * collection URI and its rawQuery and deleteAll extensions, while the singular incident/# path
 * stands apart. Renaming a path therefore means updating the URI and the MIME type that embed the
 * same text.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

/**
 * Contract for the incident table: column names plus the URIs, paths, match codes and MIME types
 * under com.welrilor.android.base.
 */
class IncidentContract {
    /**
     * Some stored strings are shorter than their constant names, e.g. COMPANY_CODE is stored as
     * comp_code and VEHICLE_RT_ID as veh_rt_id.
     */
    object Columns {
        const val UUID = "uuid"
        const val COMPANY_CODE = "comp_code"
        const val VEHICLE_RT_ID = "veh_rt_id"
        const val VEHICLE_CODE = "veh_code"
        const val TRAILER_RT_ID = "trailer_rt_id"
        const val TRAILER_CODE = "trailer_code"
        const val MEMBER_CODE = "mem_code"
        const val INCIDENT_TIME = "incident_time"
        const val INCIDENT_TYPE = "incident_type"
        const val ODOMETER = "odometer"
        const val REPORT_SOURCE_VERSION = "report_source_version"
    }

    companion object {
        const val TABLE_NAME = "incident"

        @JvmField
        val CONTENT_URI = Uri.parse("content://com.welrilor.android.base/incidents")!!
        @JvmField
        val CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/incident/#")!!
        @JvmField
        val CONTENT_URI_RAW_QUERY =
            Uri.parse("content://com.welrilor.android.base/incidents/rawQuery")!!
        @JvmField
        val CONTENT_URI_DELETE_ALL =
            Uri.parse("content://com.welrilor.android.base/incidents/deleteAll")!!

        const val MANY_PATH = "incidents"
        const val SINGLE_PATH = "incident/#"
        const val RAW_QUERY_PATH = "incidents/rawQuery"
        const val DELETE_ALL_PATH = "incidents/deleteAll"

        /**
         * Codes 13400 to 13403 follow the path order above.
         */
        const val MANY_CASE = 13400
        const val SINGLE_CASE = 13401
        const val RAW_QUERY_CASE = 13402
        const val DELETE_ALL_CASE = 13403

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
