/*
 * Names the kpi_exception_reason_step_data table for provider access. It pairs the table name with
 * collection, single-row, raw-query and delete-all paths, and derives a content Uri and a MIME
 * string from each path. Case codes 9000 to 9003 number the four paths. Columns lists the nine
 * column names of the table, several of which repeat the names used by
 * KpiExceptionStepDataContract.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class KpiExceptionReasonStepDataContract
{
    companion object
    {
        const val TABLE_NAME = "kpi_exception_reason_step_data"

        const val MANY_PATH = "kpi_exception_reason_steps"
        const val SINGLE_PATH = "kpi_exception_reason_step/#"
        const val RAW_QUERY_PATH = "kpi_exception_reason_steps/rawQuery"
        const val DELETE_ALL_PATH = "kpi_exception_reason_steps/deleteAll"

        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")

        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")

        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")

        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")

        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"

        // Writes the single path out instead of interpolating SINGLE_PATH, so renaming SINGLE_PATH
        // does not change this string.
        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.kpi_exception_reason_step/#"

        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"

        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"

        const val MANY_CASE = 9000
        const val SINGLE_CASE = 9001
        const val RAW_QUERY_CASE = 9002
        const val DELETE_ALL_CASE = 9003
    }

    object Columns
    {
        const val WORKFLOW_ID = "workflow_id"

        const val WORKFLOW_UUID = "workflow_uuid"

        const val WORKFLOW_STEP_ID = "workflow_step_id"

        const val RESPONSE_NUMBER = "response_number"

        const val SRC_ID = "src_id"

        const val VERSION = "version"

        // Shares its Kotlin name with the link contract's EXCEPTION_SRC_ID, but the column stored
        // here is src_exception_rec_id, so each constant is only correct for its own table.
        const val EXCEPTION_SRC_ID = "src_exception_rec_id"

        const val DESCRIPT = "descript"

        const val RESPONSIBILITY = "responsibility"
    }
}
