package com.welrilor.android.provider.contract

import android.net.Uri

/**
 * Contract for the cached roadside defect commands.
 */
class CacheRoadsideDefectContract {
    companion object {
        /**
         * Base URI for all items belonging to this table.
         */
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH)

        /**
         * This path has no # segment, so CONTENT_URI addresses the whole cached set rather than a
         * single row.
         */
        const val SINGLE_PATH = "cache_command_for_roadside_defect"
        const val SINGLE_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." +
                    SINGLE_PATH

        /**
         * Single match code for this contract, at the start of the 13200 block.
         */
        const val SINGLE_CASE = 13200
    }
}
