/*
 * Builds the check list loader for inspections that cover both a vehicle and a trailer, chosen by
 * InspectionListDialogFragment.onCreateLoader. The query and its arguments depend on the
 * filteringByVehicleType and filterByVehicleTypeSelectArguments members of CheckListQueryHelper,
 * which also holds the context and the dialog's arguments Bundle.
 */
package com.welrilor.android.predrive.inspection

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.welrilor.android.provider.contract.DefectTemplateContract
import com.welrilor.android.provider.contract.VehicleTypeQueries

class VehicleAndTrailerCheckListsQuery(
    context: Context?,
    fragmentArgs: Bundle
) : CheckListQueryHelper(context, fragmentArgs),  LoaderProvider {

    private val tag = "VehicleAndTrailerCheckListsQuery"

    /*
     * Helper method to return a loader for InspectionListDialogFragment.onCreateLoader
     */
    override fun getLoader(): Loader<Cursor>? {
        val context = context
        return if (context != null) {
            // The filtered query takes its selection arguments from the base helper rather than
            // building them here.
            if (filteringByVehicleType) {
                CursorLoader(
                    context,
                    DefectTemplateContract.CONTENT_URI_RAW_QUERY,
                    null,
                    VehicleTypeQueries.checkListsForVehicleAndTrailerByVehicleTypeSQL,
                    filterByVehicleTypeSelectArguments,
                    null
                )
            } else {
                // When unfiltered, the company code from the arguments is the only selection
                // argument.
                CursorLoader(
                    context,
                    DefectTemplateContract.CONTENT_URI_RAW_QUERY,
                    null,
                    VehicleTypeQueries.checkListsForVehicleAndTrailerNotFilteredByVehicleTypeSQL,
                    arrayOf(fragmentArgs.getString(InspectionListDialogFragment.COMP_CODE_ARG)),
                    null
                )
            }
        } else {
            // Null when no context was supplied.
            null
        }
    }

    override fun getTag() = tag
}
