/*
 * Declares the content URIs, case codes, paths and MIME type strings for the kv_store table,
 * together with its column names and the category and key values stored in it. Unlike the other
 * contracts here, the paths are not derived from TABLE_NAME: the collection path is kvs and the
 * single-row path is kv/#.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class KeyValueStoreContract {
    companion object {
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")

        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")

        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")

        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")

        const val MANY_CASE = 13300

        const val SINGLE_CASE = 13301

        const val RAW_QUERY_CASE = 13302

        const val DELETE_ALL_CASE = 13303

        const val TABLE_NAME = "kv_store"

        const val MANY_PATH = "kvs"

        const val SINGLE_PATH = "kv/#"

        const val RAW_QUERY_PATH = "kvs/rawQuery"

        const val DELETE_ALL_PATH = "kvs/deleteAll"

        const val MANY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"

        const val SINGLE_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$SINGLE_PATH"

        const val RAW_QUERY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"

        const val DELETE_ALL_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"
    }

    object Columns {
        /**
         * Each row is described by a member code, a key, an integer category and a value.
         */
        const val MEMBER_CODE = "mem_code"

        const val KVS_KEY = "kvs_key"

        const val KVS_CATEGORY = "kvs_category"

        const val KVS_VALUE = "kvs_value"
    }

    /**
     * Integer values for the kvs_category column, where 0 is the default category.
     */
    object KvsCategory {
        const val DEFAULT = 0

        const val AUTH_TOKEN = 1
    }

    /**
     * Key strings for the kvs_key column.
     */
    object KvsKey {
        const val ACCESS_TOKEN = "kvs_access_token"
    }
}
