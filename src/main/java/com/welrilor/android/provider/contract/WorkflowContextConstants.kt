/*
 * Holds the workflow_context_blob name, the same value as
 * WorkflowContextRRContract.Columns.WORKFLOW_CONTEXT_BLOB.
 */
package com.welrilor.android.provider.contract

class WorkflowContextConstants{
    companion object {
        const val WORKFLOW_CONTEXT_BLOB = "workflow_context_blob"
    }
}
