/*
 * Names the workflow_rule table, its rule columns and four content URIs, each paired with a MIME
 * type string and a case code from 12400 to 12403. The collection, raw-query and delete-all paths
 * sit under workflow_rules. The single-row path and its MIME type are built from TABLE_NAME
 * instead, so they read workflow_rule/# and are not children of the collection path.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

internal class WorkflowRuleContract {
    /**
     * Table columns
     */
    object Columns {
        /**
         * The Kotlin name SEQUENCE maps to the column rule_sequence. The other names match their
         * columns apart from the rule_ prefix.
         */
        const val SEQUENCE = "rule_sequence"
        const val RULE_SET_NUMBER = "rule_set_number"
        const val RULE_NAME = "rule_name"
        const val RULE_ACTION = "rule_action"
        const val RULE_HOOK = "rule_hook"
    }

    companion object {
        /**
         * TABLE name
         */
        const val TABLE_NAME = "workflow_rule"
        const val MANY_PATH = "workflow_rules"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")
        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"
        const val MANY_CASE = 12400

        const val SINGLE_PATH = "$TABLE_NAME/#"
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")
        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$TABLE_NAME/#"
        const val SINGLE_CASE = 12401

        /**
         * Raw-query and delete-all share the workflow_rules prefix with CONTENT_URI, so a change
         * to MANY_PATH moves all three but leaves the single-row URI unchanged.
         */
        const val RAW_QUERY_PATH = "$MANY_PATH/rawQuery"
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")
        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH/rawQuery"
        const val RAW_QUERY_CASE = 12402

        const val DELETE_ALL_PATH = "$MANY_PATH/deleteAll"
        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")
        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH/deleteAll"
        const val DELETE_ALL_CASE = 12403
    }
}
