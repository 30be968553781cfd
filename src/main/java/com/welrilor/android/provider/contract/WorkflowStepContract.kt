/*
 * Names the workflow_step table, the columns kept for each step and four content URIs, each paired
 * with a MIME type string and a case code from 6800 to 6803. Unlike the criteria and rule
 * contracts, this class is public, not internal. The single-row path is built from the table name,
 * workflow_step/#, while the raw-query and delete-all paths extend the plural workflow_steps.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class WorkflowStepContract {
    /**
     * Table columns
     */
    object Columns {
        const val STEP_NUMBER = "step_number"
        const val STEP_TYPE = "step_type"
        /**
         * STEP_VERSION maps to the bare column name version, without the step_ prefix that the
         * step number and type columns carry.
         */
        const val STEP_VERSION = "version"
        const val QUESTION_ID = "question_id"
        const val QUESTION_PROMPT = "question_prompt"
        /**
         * A step row carries both a workflow_id and a workflow_uuid column. These constants only
         * name the columns, so any code that selects steps for a workflow must pick one of them.
         */
        const val WORKFLOW_ID = "workflow_id"
        const val WORKFLOW_UUID = "workflow_uuid"
        const val TIME_COMPLETED = "time_completed"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val WAS_SKIPPED = "was_skipped"
    }

    companion object {
        /**
         * TABLE name
         */
        const val TABLE_NAME = "workflow_step"
        const val MANY_PATH = "workflow_steps"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")
        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"
        const val MANY_CASE = 6800

        /**
         * This path uses TABLE_NAME rather than MANY_PATH, so changing MANY_PATH leaves the
         * single-row URI and its MIME type as they are.
         */
        const val SINGLE_PATH = "$TABLE_NAME/#"
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")
        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$TABLE_NAME/#"
        const val SINGLE_CASE = 6801

        const val RAW_QUERY_PATH = "$MANY_PATH/rawQuery"
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")
        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH/rawQuery"
        const val RAW_QUERY_CASE = 6802

        const val DELETE_ALL_PATH = "$MANY_PATH/deleteAll"
        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")
        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH/deleteAll"
        const val DELETE_ALL_CASE = 6803
    }
}
