/*
 * Holds the strings and codes that a content provider and its callers must agree on for tag links:
 * four paths, the MIME type and content URI built from each path, an integer match code per path,
 * and one raw SQL query. Each URI and MIME type interpolates its path constant, so editing a path
 * changes both. The query returns pd_tag rows whose category is linked to a template. It binds
 * template type as the first argument and template id as the second, and orders rows by tag_id
 * ascending.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

/**
 * Contract for the pd_tag_lnk table, which links a tag category to a template given by type and
 * id. All URIs sit under the com.welrilor.android.base authority.
 */
class PreDriveTagLinkContract {
    companion object {
        const val TABLE_NAME: String = "pd_tag_lnk"
        const val MANY_PATH: String = "predrive_tag_lnks"
        const val SINGLE_PATH: String = "predrive_tag_lnk/#"
        const val RAW_QUERY_PATH: String = "predrive_tag_lnks/rawQuery"
        const val DELETE_ALL_PATH: String = "predrive_tag_lnks/deleteAll"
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
         * Match codes take 12600 to 12603, a block apart from the other contracts' codes such as
         * 12100, 12200, 12800 and 10800.
         */
        const val MANY_CASE: Int = 12600
        const val SINGLE_CASE: Int = 12601
        const val RAW_QUERY_CASE: Int = 12602
        const val DELETE_ALL_CASE: Int = 12603

        // Raw query constants
        const val SELECT_TAGS_MATCHING_CATEGORY_AND_TEMPLATE: String = """
SELECT
    t._id                 AS _id, 
    t.tag_id   AS tag_id, 
    t.tag_category_id AS tag_category_id, 
    t.name        AS name, 
    t.colour      AS colour
FROM pd_tag t
INNER JOIN ${com.welrilor.android.provider.contract.PreDriveTagLinkContract.TABLE_NAME} l ON t.tag_category_id = l.${PreDriveTagLinkContract.Columns.CATEGORY_ID}
WHERE l.${PreDriveTagLinkContract.Columns.TEMPLATE_TYPE} = ? AND l.${PreDriveTagLinkContract.Columns.TEMPLATE_ID} = ?
ORDER BY tag_id ASC
"""
    }

    /**
     * These names are interpolated into the raw query's join and WHERE clause, so renaming a
     * column here also changes that SQL.
     */
    object Columns {
        const val CATEGORY_ID: String = "tag_category_id"
        const val TEMPLATE_TYPE: String = "template_type"
        const val TEMPLATE_ID: String = "template_id"
    }
}
