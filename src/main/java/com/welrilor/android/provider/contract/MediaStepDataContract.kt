/*
 * Declares the constants for the media_step_data table. The companion object turns four path
 * patterns into content Uris and vnd.android.cursor.dir MIME strings under one authority, and it
 * numbers those paths with the case codes 10100 to 10103. Columns names the workflow identifiers,
 * a media id column, metadata, a media header with its own version, and a row version.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class MediaStepDataContract
{
    companion object
    {
        const val TABLE_NAME = "media_step_data"

        const val MANY_PATH = "media_steps"
        const val SINGLE_PATH = "media_step/#"
        const val RAW_QUERY_PATH = "media_steps/rawQuery"
        const val DELETE_ALL_PATH = "media_steps/deleteAll"

        // The authority com.welrilor.android.base is repeated in every Uri and MIME type of each
        // contract. A ContentResolver can reach these Uris only while it matches the provider's
        // declared authority.
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")

        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")

        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")

        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")

        // Expands to vnd.android.cursor.dir/vnd.com.welrilor.android.base.media_steps; the
        // raw-query and delete-all types use the same prefix followed by their own paths.
        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"

        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.media_step/#"

        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"

        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"

        // This block of four codes, 10100 to 10103, lies between the 9000 block of
        // KpiExceptionReasonStepDataContract and the 12000 block of PdfStepDataContract.
        const val MANY_CASE = 10100
        const val SINGLE_CASE = 10101
        const val RAW_QUERY_CASE = 10102
        const val DELETE_ALL_CASE = 10103
    }

    object Columns
    {
        const val WORKFLOW_ID = "workflow_id"

        const val WORKFLOW_UUID = "workflow_uuid"

        const val WORKFLOW_STEP_ID = "workflow_step_id"

        const val MEDIA_BASECOLUMN_IDS_CSV = "media_basecolumn_ids_csv"

        const val METADATA = "metadata"

        const val MEDIA_HEADER = "media_header"

        const val MEDIA_HEADER_VERSION = "media_header_version"

        const val VERSION = "version"
    }
}
