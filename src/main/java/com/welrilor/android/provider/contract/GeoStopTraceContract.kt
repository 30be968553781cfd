/*
 * Names the geostop trace table and the content URIs, path patterns, match codes and MIME types
 * for it under com.welrilor.android.base. Rows carry a manifest number and geostop key together
 * with timing, completion, type and position columns, a jobs_csv column and a metadata column. As
 * in the other contracts, each URI is the authority plus the matching path constant, so the two
 * must be edited together.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class GeoStopTraceContract {
    object Columns {
        const val MANIFEST_NUMBER = "manifest_no"
        const val GEOSTOP_KEY = "geostop_key"
        const val START_TIME = "start_time"
        const val COMPLETED_AT = "completed_at"
        const val IS_COMPLETE = "is_complete"
        const val JOBS_CSV = "jobs_csv"
        const val GEOSTOP_TYPE = "geostop_type"
        const val GEOSTOP_POSITION_ZB = "geostop_position_zb"
        /**
         * The METADATA constant maps to the column string protobuf_metadata, not metadata.
         */
        const val METADATA = "protobuf_metadata"
    }

    companion object {
        const val TABLE_NAME = "geostop_trace"

        @JvmField
        val CONTENT_URI = Uri.parse("content://com.welrilor.android.base/geostop_traces")!!
        @JvmField
        val CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/geostop_trace/#")!!
        @JvmField
        val CONTENT_URI_RAW_QUERY =
            Uri.parse("content://com.welrilor.android.base/geostop_traces/rawQuery")!!
        @JvmField
        val CONTENT_URI_DELETE_ALL =
            Uri.parse("content://com.welrilor.android.base/geostop_traces/deleteAll")!!

        const val MANY_PATH = "geostop_traces"
        const val SINGLE_PATH = "geostop_trace/#"
        const val RAW_QUERY_PATH = "geostop_traces/rawQuery"
        const val DELETE_ALL_PATH = "geostop_traces/deleteAll"

        /**
         * Codes 12700 to 12703 pair in order with the many, single, raw query and delete-all
         * paths.
         */
        const val MANY_CASE = 12700
        const val SINGLE_CASE = 12701
        const val RAW_QUERY_CASE = 12702
        const val DELETE_ALL_CASE = 12703

        /**
         * Each MIME type is built only from const strings, so it is itself a compile-time
         * constant, e.g. vnd.android.cursor.dir/vnd.com.welrilor.android.base.geostop_traces.
         */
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
