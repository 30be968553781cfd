/*
 * Provides the names for the pdf_step_data table. They include its paths, the content Uris and
 * MIME strings derived from them, and the case codes 12000 to 12003. Columns mirrors
 * MediaStepDataContract's workflow, metadata, media header and version columns, and adds a
 * pdf_template_id column, a single media id column and a media hash.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class PdfStepDataContract
{
    companion object
    {
        const val TABLE_NAME = "pdf_step_data"

        const val MANY_PATH = "pdf_steps"
        const val SINGLE_PATH = "pdf_step/#"
        const val RAW_QUERY_PATH = "pdf_steps/rawQuery"
        const val DELETE_ALL_PATH = "pdf_steps/deleteAll"

        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")

        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")

        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")

        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")

        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"

        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.pdf_step/#"

        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"

        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"

        const val MANY_CASE = 12000
        const val SINGLE_CASE = 12001
        const val RAW_QUERY_CASE = 12002
        const val DELETE_ALL_CASE = 12003
    }

    object Columns
    {
        const val WORKFLOW_ID = "workflow_id"

        const val WORKFLOW_UUID = "workflow_uuid"

        const val WORKFLOW_STEP_ID = "workflow_step_id"

        const val PDF_TEMPLATE_ID = "pdf_template_id"

        const val METADATA = "metadata"

        const val MEDIA_HEADER = "media_header"

        const val MEDIA_HEADER_VERSION = "media_header_version"

        // Where MediaStepDataContract stores media_basecolumn_ids_csv, this table keeps the single
        // column media_basecolumns_id, next to media_hash.
        const val MEDIA_BASECOLUMNS_ID = "media_basecolumns_id"

        const val MEDIA_HASH = "media_hash"

        const val VERSION = "version"
    }
}
