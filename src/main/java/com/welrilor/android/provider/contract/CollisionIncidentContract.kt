package com.welrilor.android.provider.contract

import android.net.Uri

/**
 * Contract for the collision incident table.
 */
class CollisionIncidentContract {
    companion object {
        /**
         * The name of the database table
         */
        const val TABLE_NAME = "collision_incident"

        /**
         * Base URI for all items belonging to this table.
         */
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH)

        /**
         * All four URIs share the same authority and differ only in path, so only their match
         * codes tell them apart.
         */
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH)

        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH)

        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH)

        /**
         * The # segment is the numeric row ID; the plural MANY_PATH addresses the whole table.
         */
        const val SINGLE_PATH = "collision_incident/#"
        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH

        const val MANY_PATH = "collision_incidents"
        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"

        /**
         * Gives "collision_incidents/rawQuery".
         */
        const val RAW_QUERY_PATH = MANY_PATH + "/rawQuery"
        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH

        /**
         * Gives "collision_incidents/deleteAll". Each MIME type below appends its path, for
         * example
         * "vnd.android.cursor.dir/vnd.com.welrilor.android.base.collision_incidents/deleteAll".
         */
        const val DELETE_ALL_PATH = MANY_PATH + "/deleteAll"
        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH

        /**
         * Match codes sit in the 13500 block: MANY 13500, SINGLE 13501, RAW_QUERY 13502,
         * DELETE_ALL 13503. Other contracts use different blocks, so the codes stay distinct.
         */
        const val DELETE_ALL_CASE = 13503

        const val MANY_CASE = 13500

        const val RAW_QUERY_CASE = 13502

        const val SINGLE_CASE = 13501
    }

    /**
     * UUID is assigned locally on creation, while INCIDENT_UUID identifies the incident itself, so
     * several rows may share one INCIDENT_UUID.
     */
    object Columns {

        /**
         * A local UUID assigned during creation.
         */

        const val UUID = "uuid"

        /**
         * The UUID specifying the incident.
         */

        const val INCIDENT_UUID = "incident_uuid"

        /**
         * The severity of which the incident resulted in.
         */

        const val SEVERITY = "severity"

        /**
         * The cause of the incident.
         */

        const val CAUSE = "cause"

        /**
         * The incident summary.
         */

        const val SUMMARY = "summary"

        /**
         * The latitude where the incident occurred.
         */

        const val LATITUDE = "latitude"

        /**
         * The longitude where the incident occurred.
         */

        const val LONGITUDE = "longitude"

        /**
         * Specifies whether the drivers vehicle is roadworthy following the incident.
         */

        const val VEHICLE_ROADWORTHY = "vehicle_roadworthy"

        /**
         * Specifies whether the drivers trailer is roadworthy following the incident.
         */

        const val TRAILER_ROADWORTHY = "trailer_roadworthy"

        /**
         * Optionally human readable address that is displayed to the end user when viewing the incident details.
         */

        const val DISPLAY_ADDRESS = "display_address"

    }
}
