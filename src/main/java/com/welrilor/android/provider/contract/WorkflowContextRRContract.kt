/*
 * Declares the content-provider contract for the workflow_context_rr table, with routes coded
 * 10400 to 10403 and the columns its rows carry. The many-row path is not TABLE_NAME plus s but
 * workflow_contexts_rr. The raw-query and delete-all paths extend it, giving
 * workflow_contexts_rr/rawQuery and workflow_contexts_rr/deleteAll, while the single-row pattern
 * uses the table name, workflow_context_rr/#.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class WorkflowContextRRContract {
    companion object {
        //Content provider URI related constants
        const val TABLE_NAME = "workflow_context_rr"

        const val MANY_PATH = "workflow_contexts_rr"
        const val MANY_CASE = 10400
        const val MANY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH)

        const val SINGLE_PATH = TABLE_NAME + "/#"
        const val SINGLE_CASE = 10401
        const val SINGLE_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH)

        const val RAW_QUERY_PATH =  MANY_PATH + "/rawQuery"
        const val RAW_QUERY_CASE = 10402
        const val RAW_QUERY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH)

        const val DELETE_ALL_PATH =  MANY_PATH + "/deleteAll"
        const val DELETE_ALL_CASE = 10403
        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH
        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH)
    }

    /**
     * Some constant names differ from the stored names: CONSIGNMENT is the column cons and
     * JOB_BASECOLUMNS_ID is sdi_job_id, so queries must use the values, not the names.
     */
    object Columns {
        const val WORKFLOW_CRITERIA_SRC_ID = "workflow_criteria_src_id"

        const val CONSIGNMENT = "cons"
        const val JOB_CODE = "job_code"
        const val JOB_BASECOLUMNS_ID = "sdi_job_id"

        const val WORKFLOW_CONTEXT_BLOB = "workflow_context_blob"
    }
}
