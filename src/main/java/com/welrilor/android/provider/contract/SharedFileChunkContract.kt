/*
 * Names the shared_file_chunk table and its provider paths, MIME types, URIs and match codes. It
 * also names the columns that store a chunk's bytes, the chunk's length and the file it belongs
 * to.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class SharedFileChunkContract {
    companion object {
        const val TABLE_NAME: String = "shared_file_chunk"
        const val MANY_PATH: String = "shared_file_chunks"
        /**
         * In Android UriMatcher patterns # matches one numeric path segment, so this path covers
         * URIs such as shared_file_chunk/42.
         */
        const val SINGLE_PATH: String = "shared_file_chunk/#"
        const val RAW_QUERY_PATH: String = "shared_file_chunks/rawQuery"
        const val DELETE_ALL_PATH: String = "shared_file_chunks/deleteAll"
        const val MANY_CONTENT_MIME_TYPE: String = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"
        const val SINGLE_CONTENT_MIME_TYPE: String = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$SINGLE_PATH"
        const val RAW_QUERY_CONTENT_MIME_TYPE: String = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"
        const val DELETE_ALL_CONTENT_MIME_TYPE: String = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")
        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")
        /**
         * Match codes take the 12200 block, directly above the shared_file table's 12100 block.
         */
        const val MANY_CASE: Int = 12200
        const val SINGLE_CASE: Int = 12201
        const val RAW_QUERY_CASE: Int = 12202
        const val DELETE_ALL_CASE: Int = 12203
    }

    object Columns {
        const val CHUNK_LENGTH: String = "chunk_length"
        const val CHUNK_DATA: String = "chunk_data"
        /**
         * The column is named file_uuid, the same string as SharedFileContract.Columns.FILE_ID, so
         * chunk rows and shared_file rows can be matched on that column.
         */
        const val FILE_ID: String = "file_uuid"
    }
}
