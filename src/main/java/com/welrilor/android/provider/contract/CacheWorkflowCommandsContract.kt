package com.welrilor.android.provider.contract

import android.net.Uri

/**
 * Contract for the cached workflow commands.
 */
class CacheWorkflowCommandsContract {
    companion object {
        /**
         * The # segment stands for the numeric workflow ID.
         */
        const val SINGLE_PATH = "cache_commands_for_workflow/#"

        /**
         * Base URI for a single workflow.
         */
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH)

        const val SINGLE_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." +
                    SINGLE_PATH

        const val SINGLE_CASE = 10200
    }
}
