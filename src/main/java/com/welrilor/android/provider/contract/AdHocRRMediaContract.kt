package com.welrilor.android.provider.contract

import android.net.Uri

class AdHocRRMediaContract
{

    // Each URI is built from a const path declared further down. That works because const vals are
    // compile-time constants and are inlined, so declaration order does not matter.
    companion object {

        /**
         * Base URI for all Ad Hoc RR Media Items
         */

        @JvmField
        val CONTENT_URI: Uri = Uri.parse(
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

        /**
         * The trailing # is the UriMatcher wildcard for a numeric ID segment, so this path matches
         * one row by its ID.
         */
        const val SINGLE_PATH = "ad_hoc_rr_media/#"

        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH

        const val MANY_PATH = "ad_hoc_rr_medias"

        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"

        /**
         * Derived from MANY_PATH, giving "ad_hoc_rr_medias/rawQuery"; renaming MANY_PATH moves
         * this URI too.
         */
        const val RAW_QUERY_PATH = MANY_PATH + "/rawQuery"

        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH

        /**
         * Derived from MANY_PATH, giving "ad_hoc_rr_medias/deleteAll".
         */
        const val DELETE_ALL_PATH = MANY_PATH + "/deleteAll"

        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH

        /**
         * Match codes for this contract sit in the 12900 block: MANY 12900, SINGLE 12901,
         * RAW_QUERY 12902, DELETE_ALL 12903. Other contracts use their own blocks, such as 13000
         * and 13500.
         */
        const val DELETE_ALL_CASE = 12903

        const val MANY_CASE = 12900

        const val RAW_QUERY_CASE = 12902

        const val SINGLE_CASE = 12901

        /**
         * The name of the database table
         */
        const val TABLE_NAME = "ad_hoc_rr_media"
    }


    /**
     * Columns supported by this table.
     */

    object Columns {

        /**
         * The media ID that corresponds to this item.
         */

        const val MEDIA_BASECOLUMNS_ID = "media_basecolumns_id"

        /**
         * The original hash of the media item.
         */

        const val MEDIA_HASH = "media_hash"

        /**
         * E.g., image/jpeg
         */

        const val MIME_TYPE = "mime_type"

        /**
         * The time the media item was taken.
         */

        const val TIME_TAKEN = "t_taken"

        /**
         * The 'job code' associated with the media item.
         */

        const val JOB_CODE = "job_code"

        /**
         * The 'consignment' associated with the media item.
         */

        const val CONSIGNMENT = "cons"

        /**
         * The 'company code' associated with the media item.
         */

        const val COMPANY_CODE = "comp_code"

        /**
         * The 'company letter' associated with the media item.
         */

        const val COMPANY_LETTER = "comp_letter"

        /**
         * Optional data that differentiates media items (useful for tagging).
         */

        const val EXTRA_DETAIL = "extra_detail"

    }

}
