/*
 * Defines the content-provider contract for the cobol_kpi_exception_reason_link table: its name,
 * four content URIs under the com.welrilor.android.base authority, the matching path and MIME type
 * strings, integer case codes and three column names. Each URI is parsed from one path constant,
 * and each MIME type appends that same path to one shared prefix.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class CobolKpiExceptionReasonLinkContract {
    companion object {
        /**
         * The name of the database table
         */
        const val TABLE_NAME = "cobol_kpi_exception_reason_link"

        /**
         * Base URI for all Cobol_Kpi_Exception_Reason_Link Items
         */
        @JvmField
        val CONTENT_URI: Uri =
            Uri.parse(
                "content://com.welrilor.android.base/" + MANY_PATH
            )

        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse(
            "content://com.welrilor.android.base/" + SINGLE_PATH
        )

        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse(
            "content://com.welrilor.android.base/" + RAW_QUERY_PATH
        )

        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse(
            "content://com.welrilor.android.base/" + DELETE_ALL_PATH
        )

        const val SINGLE_PATH = "cobol_kpi_exception_reason_link/#"

        /**
         * The split literals are joined at compile time, giving
         * "vnd.android.cursor.dir/vnd.com.welrilor.android.base.cobol_kpi_exception_reason_link/#".
         */
        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor" +
                ".android.base." + SINGLE_PATH

        const val MANY_PATH = "cobol_kpi_exception_reason_links"

        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor" +
                ".android.base." + MANY_PATH

        /**
         * The raw-query and delete-all paths nest under MANY_PATH, for example
         * "cobol_kpi_exception_reason_links/rawQuery".
         */
        const val RAW_QUERY_PATH = MANY_PATH + "/rawQuery"

        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor" +
                ".android.base." + RAW_QUERY_PATH

        const val DELETE_ALL_PATH = MANY_PATH + "/deleteAll"

        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor" +
                ".android.base." + DELETE_ALL_PATH

        /**
         * The four case codes share the 13000 range, one per path: 13000 many, 13001 single, 13002
         * raw query, 13003 delete all.
         */
        const val DELETE_ALL_CASE = 13003

        const val MANY_CASE = 13000

        const val RAW_QUERY_CASE = 13002

        const val SINGLE_CASE = 13001
    }

    object Columns {

        const val EXCEPTION_SRC_ID = "exception_src_id"

        const val EXCEPTION_REASON_SRC_ID = "exception_reason_src_id"

        const val COBOL_REASON_DESCRIPT = "cobol_reason_descript"
    }
}
