/*
 * Names the workflow_rr_criteria table, its column keys and four content URIs, and pairs each URI
 * with a MIME type string and an integer case code. The collection path is workflow_criteria, not
 * the table name. The single-row, raw-query and delete-all paths and their MIME types are all
 * built by appending to it, so editing MANY_PATH moves every URI at once.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

/**
 * Contract for the workflow_rr_criteria table. Every URI shares the com.welrilor.android.base
 * authority and differs only by path.
 */
internal class WorkflowRRCriteriaContract {
    /**
     * Table columns
     */
    object Columns {
        /**
         * Every column value here starts with src_, and SRC_COMPANY_LETTER maps to the shortened
         * src_comp_letter, so refer to the constants rather than retyping the names.
         */
        const val SRC_ID = "src_id"

        const val SRC_WORKFLOW_CONFIG_ID = "src_workflow_config_id"
        const val SRC_COMPANY_LETTER = "src_comp_letter"
        const val SRC_JOB_TYPE = "src_job_type"
        const val SRC_DEPOT = "src_depot"

        const val SRC_EVENT_ID = "src_event_id"
        const val SRC_CUSTOMER_REC_ID = "src_customer_rec_id"
        const val SRC_EVENT_ORIGIN = "src_event_origin"
        const val SRC_UPDATED = "src_updated"
    }

    companion object {
        /**
         * TABLE name
         */
        const val TABLE_NAME = "workflow_rr_criteria"
        const val MANY_PATH = "workflow_criteria"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")
        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"
        /**
         * The four case codes run from 10600 to 10603 in the same order as the URIs below. The
         * other workflow contracts use the 12400 and 6800 blocks.
         */
        const val MANY_CASE = 10600

        /**
         * Unlike the rule and step contracts, the single-row path here extends MANY_PATH, which
         * gives workflow_criteria/#.
         */
        const val SINGLE_PATH = "$MANY_PATH/#"
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")
        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH/#"
        const val SINGLE_CASE = 10601

        const val RAW_QUERY_PATH = "$MANY_PATH/rawQuery"
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")
        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH/rawQuery"
        const val RAW_QUERY_CASE = 10602

        const val DELETE_ALL_PATH = "$MANY_PATH/deleteAll"
        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")
        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH/deleteAll"
        const val DELETE_ALL_CASE = 10603
    }
}
