/*
 * Defines the access constants for the kpi_exception_step_data table. It holds paths for many
 * rows, one row, a raw query and a delete-all, the content Uris and MIME strings built from those
 * paths, and the case codes 8000 to 8003. Columns carries the workflow identifiers, response
 * number, src_id, version and description shared with the exception-reason step table, plus four
 * columns of its own: internal, external, delivery and collection.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class KpiExceptionStepDataContract
{
    companion object
    {
        const val TABLE_NAME = "kpi_exception_step_data"

        const val MANY_PATH = "kpi_exception_steps"
        const val SINGLE_PATH = "kpi_exception_step/#"
        const val RAW_QUERY_PATH = "kpi_exception_steps/rawQuery"
        const val DELETE_ALL_PATH = "kpi_exception_steps/deleteAll"

        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")

        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")

        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")

        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")

        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"

        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.kpi_exception_step/#"

        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"

        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"

        // Codes 8000 to 8003 form their own block, apart from the 6700, 9000, 10100, 12000 and
        // 12300 blocks of the other contracts, so a single switch over codes from several
        // contracts can tell every table and operation apart.
        const val MANY_CASE = 8000
        const val SINGLE_CASE = 8001
        const val RAW_QUERY_CASE = 8002
        const val DELETE_ALL_CASE = 8003
    }

    object Columns
    {
        const val WORKFLOW_ID = "workflow_id"

        const val WORKFLOW_UUID = "workflow_uuid"

        const val WORKFLOW_STEP_ID = "workflow_step_id"

        const val RESPONSE_NUMBER = "response_number"

        const val SRC_ID = "src_id"

        const val VERSION = "version"

        const val DESCRIPT = "descript"

        const val INTERNAL = "internal"

        const val EXTERNAL = "external"

        const val DELIVERY = "delivery"

        const val COLLECTION = "collection"
    }
}
