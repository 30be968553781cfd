/*
 * Declares the content-provider contract for the workflow table: four routes coded 6900 to 6903,
 * their MIME types and content URIs, the column names and the context-type values. MANY_PATH and
 * SINGLE_PATH follow TABLE_NAME. The raw-query and delete-all paths are literal strings, so they
 * match workflows/rawQuery and workflows/deleteAll only while TABLE_NAME stays workflow.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class WorkflowContract {
    companion object {
        //Content provider URI related constants
        const val TABLE_NAME = "workflow"

        const val MANY_PATH = TABLE_NAME + "s"
        const val MANY_CASE = 6900
        const val MANY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH)

        const val SINGLE_PATH = TABLE_NAME + "/#"
        const val SINGLE_CASE = 6901
        const val SINGLE_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH)

        const val RAW_QUERY_PATH = "workflows/rawQuery"
        const val RAW_QUERY_CASE = 6902
        const val RAW_QUERY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH)

        const val DELETE_ALL_PATH = "workflows/deleteAll"
        const val DELETE_ALL_CASE = 6903
        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH
        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH)
    }

    /**
     * Several names are shortened in storage: NUMBER_OF_STEPS is no_of_steps and MEMBER_CODE is
     * mem_code. COMPANY_CODE is comp_code, the column name that the VehicleTypeQueries statements
     * bind against.
     */
    object Columns {
        const val NUMBER_OF_STEPS = "no_of_steps"

        const val CONFIG_JSON = "config_json"

        const val TIME_STARTED = "time_started"
        const val TIME_COMPLETED = "time_completed"

        const val APP_PACKAGE = "app_package"

        const val MEMBER_CODE = "mem_code"
        const val COMPANY_CODE = "comp_code"
        const val COMPANY_LETTER = "comp_letter"

        const val WORKFLOW_UUID = "workflow_uuid"
        const val WORKFLOW_CONTEXT_TYPE = "workflow_context_type"
        const val WORKFLOW_CONTEXT_ID = "workflow_context_id"
    }

    /**
     * ROADRUNNER's value rr matches the suffix of the workflow_context_rr table that
     * WorkflowContextRRContract describes.
     */
    object WorkflowContextType {
        const val ROADRUNNER = "rr"
    }
}
