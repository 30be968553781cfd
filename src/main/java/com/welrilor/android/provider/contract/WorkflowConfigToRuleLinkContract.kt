/*
 * Declares the content-provider contract for the workflow_config_rule_lnk table: route paths,
 * codes 12500 to 12503, MIME types, content URIs and its two column names.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class WorkflowConfigToRuleLinkContract {
    companion object {
        //Content provider URI related constants
        const val TABLE_NAME = "workflow_config_rule_lnk"

        /**
         * This path is spelled out rather than built from TABLE_NAME, and so are the raw-query and
         * delete-all paths. A table rename must update all three by hand, because only SINGLE_PATH
         * follows TABLE_NAME.
         */
        const val MANY_PATH = "workflow_config_rule_lnks"
        const val MANY_CASE = 12500
        const val MANY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH)

        const val SINGLE_PATH = TABLE_NAME + "/#"
        const val SINGLE_CASE = 12501
        const val SINGLE_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH)

        const val RAW_QUERY_PATH = "workflow_config_rule_lnks/rawQuery"
        const val RAW_QUERY_CASE = 12502
        const val RAW_QUERY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH)

        const val DELETE_ALL_PATH = "workflow_config_rule_lnks/deleteAll"
        const val DELETE_ALL_CASE = 12503
        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH
        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH)
    }

    object Columns {
        const val SRC_WORKFLOW_CONFIG_ID = "src_workflow_config_id"
        const val RULE_SET_NUMBER = "rule_set_number"
    }
}
