/*
 * Names the shared_file table and its provider paths, MIME types, URIs and match codes, along with
 * the columns for a file's byte length, checksum and uuid.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class SharedFileContract {
    companion object {
        const val TABLE_NAME: String = "shared_file"
        const val MANY_PATH: String = "shared_files"
        const val SINGLE_PATH: String = "shared_file/#"
        const val RAW_QUERY_PATH: String = "shared_files/rawQuery"
        const val DELETE_ALL_PATH: String = "shared_files/deleteAll"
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
         * Match codes take the 12100 block, directly below the chunk table's 12200 block; offsets
         * 0 to 3 map to many, single, raw query and delete all.
         */
        const val MANY_CASE: Int = 12100
        const val SINGLE_CASE: Int = 12101
        const val RAW_QUERY_CASE: Int = 12102
        const val DELETE_ALL_CASE: Int = 12103
    }

    object Columns {
        const val BYTE_LENGTH: String = "byte_length"
        const val CHECKSUM: String = "checksum"
        /**
         * The column is file_uuid, the same name the chunk contract uses for a chunk's owning
         * file.
         */
        const val FILE_ID: String = "file_uuid"
    }
}
