/*
 * Gathers the fixed names used to reach the kpi_exception_reason_link table: the table name, four
 * path patterns, the content Uris parsed from them, matching MIME type strings and four integer
 * case codes, plus its two column names. Every member is either a compile-time constant or a Uri
 * parsed once when the companion object is first loaded, so the class holds no changing state and
 * needs no instance.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class KpiExceptionReasonLinkContract
{
    companion object
    {
        const val TABLE_NAME = "kpi_exception_reason_link"

        const val MANY_PATH = "kpi_exception_reason_links"
        const val SINGLE_PATH = "kpi_exception_reason_link/#"
        const val RAW_QUERY_PATH = "kpi_exception_reason_links/rawQuery"
        const val DELETE_ALL_PATH = "kpi_exception_reason_links/deleteAll"

        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")

        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")

        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")

        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")

        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"

        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.kpi_exception_reason_link/#"

        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"

        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"

        const val MANY_CASE = 6700
        const val SINGLE_CASE = 6701
        const val RAW_QUERY_CASE = 6702
        const val DELETE_ALL_CASE = 6703
    }

    object Columns
    {
        const val EXCEPTION_SRC_ID = "exception_src_id"

        const val EXCEPTION_REASON_SRC_ID = "exception_reason_src_id"
    }

}
