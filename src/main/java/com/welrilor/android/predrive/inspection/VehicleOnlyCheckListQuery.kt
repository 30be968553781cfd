/*
 * Builds the loader for vehicle-only check lists for InspectionListDialogFragment.onCreateLoader.
 * When the helper reports vehicle type filtering, it runs the by-type query with the helper's
 * selection arguments. Otherwise it lists every check list with vehicle checks for the company
 * code.
 */
package com.welrilor.android.predrive.inspection

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.welrilor.android.provider.contract.DefectTemplateContract
import com.welrilor.android.provider.contract.VehicleTypeQueries

class VehicleOnlyCheckListQuery(
    context: Context?,
    fragmentArgs: Bundle
) : CheckListQueryHelper(context, fragmentArgs), LoaderProvider {

    private val tag = "VehicleOnlyCheckListQuery"

    override fun getTag() = tag

    /*
     * Helper method to return a loader for InspectionListDialogFragment.onCreateLoader
     */
    override fun getLoader(): Loader<Cursor>? {
        val context = context
        return if (context != null) {
            // filtering by vehicle type
            if (filteringByVehicleType) {
                // Uses the same SQL that the dialog's checkListsExistForThisVehiclesType runs
                // before it stores veh_rtid in the arguments.
                CursorLoader(
                    context,
                    DefectTemplateContract.CONTENT_URI_RAW_QUERY,
                    null,
                    VehicleTypeQueries.checkListsForVehicleOnlyByVehicleTypeSQL,
                    filterByVehicleTypeSelectArguments,
                    null
                )
                // All vehicle check lists:
            } else {
                // The company code is the only selection argument, so every check list with
                // vehicle checks for that company is offered.
                CursorLoader(
                    context,
                    DefectTemplateContract.CONTENT_URI_RAW_QUERY,
                    null,
                    checkListsWithVehicleChecksSQL,
                    arrayOf(fragmentArgs.getString(InspectionListDialogFragment.COMP_CODE_ARG)),
                    null
                )
            }
        } else {
            // Null when no context was supplied.
            null
        }
    }
}
