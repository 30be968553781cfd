/*
 * Builds the loader for check lists that contain trailer questions, used by
 * InspectionListDialogFragment when only a trailer is inspected. It takes the context and the
 * dialog's arguments through CheckListQueryHelper, and filters only by the company code stored
 * under COMP_CODE_ARG.
 */
package com.welrilor.android.predrive.inspection

import android.content.Context
import android.os.Bundle
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.welrilor.android.provider.contract.DefectTemplateContract
import android.database.Cursor

/**
 * Retrieves only check lists with trailer questions.
 */
class TrailerOnlyCheckListQuery(
    context: Context?,
    fragmentArgs: Bundle
) : CheckListQueryHelper(context, fragmentArgs), LoaderProvider {

    /*
    * The string tag value for logging.
    */
    private val tag = "TrailerOnlyCheckListQuery"

    /*
     * Helper method to return a loader for InspectionListDialogFragment.onCreateLoader
     */
    override fun getLoader(): Loader<Cursor>? {
        val context = context
        // With no context there is nothing to build the loader from, so null is returned. Unlike
        // the vehicle queries, there is no vehicle type branch.
        return if (context != null) {
            CursorLoader(
                context,
                DefectTemplateContract.CONTENT_URI_RAW_QUERY,
                null,
                checkListsWithTrailerChecksSQL,
                arrayOf(fragmentArgs.getString(InspectionListDialogFragment.COMP_CODE_ARG)),
                null
            )
        } else {
            null
        }
    }

    override fun getTag(): String {
        return tag
    }
}
