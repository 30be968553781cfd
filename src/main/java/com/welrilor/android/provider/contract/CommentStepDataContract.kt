/*
 * Declares the content-provider contract for the comment_step_data table: five column names for
 * the workflow ID, step ID, UUID, version and comment, plus four content URIs, their path and MIME
 * type strings, and case codes in the 10000 range.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class CommentStepDataContract
{

    /**
     * Columns supported by this table.
     */
    object Columns {


        /**
         * The current workflow ID
         */

        const val WORKFLOW_ID = "workflow_id"


        /**
         * The matching comment
         */

        const val COMMENT = "comment"
        /**
         * The current step's index
         */

        const val WORKFLOW_STEP_ID = "workflow_step_id"
        /**
         * The current workflow UUID
         */

        const val WORKFLOW_UUID = "workflow_uuid"
        /**
         * The current workflow version
         */

        const val VERSION = "version"

    }


    // The URI fields use path constants declared further down; this works because const vals are
    // inlined at compile time, so nothing depends on declaration order.
    companion object {

        /**
         * Base URI for all Comment_Step_Data Items
         */

        @JvmField
        val CONTENT_URI: Uri = Uri.parse(
                "content://com.welrilor.android.base/" +
                        MANY_PATH)
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse(
                "content://com.welrilor.android.base/" +
                        SINGLE_PATH)
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse(
                "content://com.welrilor.android.base/" +
                        RAW_QUERY_PATH)
        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse(
                "content://com.welrilor.android.base/" +
                        DELETE_ALL_PATH)

        /**
         * The single-row path ends in '#', while the other three paths share the plural
         * "comment_steps" prefix, for example "comment_steps/deleteAll".
         */
        const val SINGLE_PATH = "comment_step/#"

        const val SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH

        const val MANY_PATH = "comment_steps"

        const val MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"

        const val RAW_QUERY_PATH = MANY_PATH + "/rawQuery"

        const val RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH

        const val DELETE_ALL_PATH = MANY_PATH + "/deleteAll"

        const val DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH

        /**
         * Case codes run 10000 many, 10001 single, 10002 raw query, 10003 delete all.
         */
        const val DELETE_ALL_CASE = 10003

        const val MANY_CASE = 10000

        const val RAW_QUERY_CASE = 10002

        const val SINGLE_CASE = 10001

        /**
         * The table name "comment_step_data" differs from the URI paths, which use "comment_step".
         */
        const val TABLE_NAME = "comment_step_data"
    }

}
