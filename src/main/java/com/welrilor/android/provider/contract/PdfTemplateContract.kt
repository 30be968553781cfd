/*
 * Declares the access constants for the pdf_template table. These are its collection, single-row,
 * raw-query and delete-all paths, the content Uris and MIME strings built from them, and case
 * codes 12300 to 12303. Columns lists five fields: src_id, local_uri, storage_mode, md5_hash and
 * last_updated.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class PdfTemplateContract
{
    companion object
    {
        const val TABLE_NAME = "pdf_template"

        const val MANY_PATH = "pdf_templates"
        const val SINGLE_PATH = "pdf_template/#"
        const val RAW_QUERY_PATH = "pdf_templates/rawQuery"
        const val DELETE_ALL_PATH = "pdf_templates/deleteAll"

        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")

        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")

        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")

        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")

        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"

        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.pdf_template/#"

        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"

        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"

        // Codes 12300 to 12303 come just after PdfStepDataContract's 12000 block and do not
        // overlap it.
        const val MANY_CASE = 12300
        const val SINGLE_CASE = 12301
        const val RAW_QUERY_CASE = 12302
        const val DELETE_ALL_CASE = 12303
    }

    object Columns
    {
        const val SRC_ID = "src_id"

        const val LOCAL_URI = "local_uri"

        const val STORAGE_MODE = "storage_mode"

        const val MD5_HASH = "md5_hash"

        const val LAST_UPDATED = "last_updated"
    }
}
