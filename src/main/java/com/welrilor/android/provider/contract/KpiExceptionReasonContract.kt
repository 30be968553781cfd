package com.welrilor.android.provider.contract

import android.net.Uri

class KpiExceptionReasonContract {
    companion object {
        /**
         * Takes one ? argument, the exception's src_id, which is matched against
         * link.exception_src_id. Each result row carries the reason's fields plus that exception's
         * src_id and descript, sorted by reason description. Table names are written literally
         * here rather than through TABLE_NAME, so renaming that constant leaves this query
         * unchanged.
         */
        const val SELECT_REASONS_FOR_EXCEPTION_SRC_ID = """
        SELECT
            reason._id                           AS _id,
            reason.src_id                            AS src_id,
            exception.src_id    AS exception_src_id,
            exception.descript  AS exception_descript,
            reason.descript                          AS descript,
            reason.responsibility                    AS responsibility
            
        FROM kpi_exception_reason_link link
        JOIN kpi_exception_reason reason
            ON reason.src_id = link.exception_reason_src_id
        JOIN kpi_exception exception
            ON exception.src_id = link.exception_src_id
        WHERE  link.exception_src_id = ?
        ORDER BY reason.descript"""

        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")

        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")

        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")

        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")

        const val MANY_CASE = 6600

        const val SINGLE_CASE = 6601

        const val RAW_QUERY_CASE = 6602

        const val DELETE_ALL_CASE = 6603

        const val TABLE_NAME = "kpi_exception_reason"

        const val MANY_PATH = "${TABLE_NAME}s"

        const val SINGLE_PATH = "$TABLE_NAME/#"

        const val RAW_QUERY_PATH = "${TABLE_NAME}s/rawQuery"

        const val DELETE_ALL_PATH = "${TABLE_NAME}s/deleteAll"

        const val MANY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"

        const val SINGLE_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$SINGLE_PATH"

        const val RAW_QUERY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"

        const val DELETE_ALL_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"
    }

    /**
     * Column names of the reason table; SRC_ID is the value the link tables match through
     * exception_reason_src_id.
     */
    object Columns {

        const val SRC_ID = "src_id"

        const val DESCRIPT = "descript"

        const val RESPONSIBILITY = "responsibility"
    }
}
