/*
 * Shows a dialog listing check list or damage templates fetched through a Loader, and hands the
 * picked row to the host activity. The arguments Bundle built by newInstance drives it all: it
 * carries the template type, title resource, asset choice and company code, and the query classes
 * built in onCreateLoader read from that same Bundle. onCreate starts loader 0 and onCreateDialog
 * builds the adapter. onLoadFinished swaps the cursor into that adapter and keeps it for click
 * handling. A click reads the flags and template fields from the cursor row, passes them to the
 * InspectionSelectedListener captured in onAttach, then dismisses the dialog.
 */
package com.welrilor.android.predrive.inspection

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.welrilor.android.base.getInt
import com.welrilor.android.base.getShort
import com.welrilor.android.base.getString
import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.predrive.inspection.parcelables.InspectionP
import com.welrilor.android.predrive.inspection.parcelables.OptionalChecksP
import com.welrilor.android.provider.contract.DamageTemplateContract
import com.welrilor.android.provider.contract.DefectTemplateContract
import com.welrilor.android.provider.contract.VehicleTypeLinkContract
import com.welrilor.android.provider.contract.VehicleTypeQueries

/**
 * Used to select an Inspection check list template or Damage template. Both use the same
 * class; the adapter is given the template type from the arguments.
 */
class InspectionListDialogFragment: DialogFragment(), LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Set in onAttach from the host context and used only when a row is chosen.
     */
    private lateinit var mCallback: InspectionSelectedListener
    private var mAdapter: InspectionListCursorAdapter? = null
    /**
     * The same cursor the adapter shows, kept so a click position can be looked up; null until the
     * loader delivers and again after reset.
     */
    private var mCursor: Cursor? = null

    private val tag = "InspectionListDialogFragment"

    /**
     * Runs the by-type check list query for the company code in the arguments and this vehicle,
     * and returns true when at least one row comes back. A null cursor from the resolver counts as
     * none, and use closes the cursor.
     */
    private fun checkListsExistForThisVehiclesType(vehicleId: Int): Boolean {

        var result = false
        val cursor = PreDriveApp.getInstance().contentResolver.query(
            DefectTemplateContract.CONTENT_URI_RAW_QUERY,
            null,
            VehicleTypeQueries.checkListsForVehicleOnlyByVehicleTypeSQL,
            arrayOf(requireArguments().getString(COMP_CODE_ARG), vehicleId.toString(), "c"),
            null
        )
        if(cursor != null) {
            result = cursor.use {
                it.count > 0
            }
        }

        return result
    }

    /**
     * True when the vehicle type link table has any row whose veh_rtid equals the vehicle id; only
     * _id is fetched because only the row count matters.
     */
    private fun vehicleTypesExistForVehicle(vehicleId: Int): Boolean {
        val projection = arrayOf("_id")
        val cursor = PreDriveApp.getInstance().contentResolver.query(
            VehicleTypeLinkContract.CONTENT_URI,
            projection,
            "veh_rtid  = ?",
            arrayOf(vehicleId.toString()),
            null
        )
        var result = false
        if (cursor != null) {
            result = cursor.use {
                it.count > 0
            }
        }
        return result
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        try {
            // A host that does not implement the listener is recorded through persistException and
            // the cast error is rethrown, so attaching fails at once rather than at the first
            // click.
            mCallback = context as InspectionSelectedListener
        } catch (e: ClassCastException) {
            PreDriveApp.persistException(e)
            throw e
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prepare the loader; either re-connect with an existing one, or start a new one.
        LoaderManager.getInstance(this).initLoader(
            0, // Loader Id
            arguments, this
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        // Fails with a NullPointerException if the arguments lack the template type; newInstance
        // always sets it.
        val templateType = TemplateType.valueOf(requireArguments().getString(TEMPLATE_TYPE_ARG)!!)
        // Using InspectionListCursorAdapter
        mAdapter = InspectionListCursorAdapter(activity, null, 0, templateType)
        val teamPlayerDlgBuilder = AlertDialog.Builder(
            activity
        )
        teamPlayerDlgBuilder
            .setTitle(requireArguments().getInt(DIALOG_TITLE_ARG))
            .setAdapter(mAdapter) { dlg, which ->
                // Move the loaded cursor to the selected entry, build the value objects and
                // pass them to the owner activity via onInspectionSelected.
                val cursor = mCursor
                // With no loaded cursor the tap is ignored and the dialog stays open.
                if (cursor != null) {
                    // which is the row's position in the adapter, and the adapter holds this same
                    // cursor, so this moves to the row the user tapped.
                    cursor.moveToPosition(which)

                    // Each optional check is requested when its template column is 1.
                    val askForFuel = cursor.getShort("fuel") == 1.toShort()

                    val askForOil = cursor.getShort("oil") == 1.toShort()

                    val askForAdBlue = cursor.getShort("ad_blue") == 1.toShort()

                    // The map location is only asked for when the template has a map and damage lines.
                    val askForMapLocation =
                        if (cursor.getInt("map_length") > 0 && cursor.getInt("count_of_damage_lines") > 0) {
                            // For example, map_length 120 with count_of_damage_lines 0 gives
                            // false; both must be above zero.
                            true
                        } else {
                            false
                        }

                    val askForLastVehicleMotDate =
                        cursor.getShort("last_vehicle_mot_date_required") == 1.toShort()

                    val askForLastTrailerMotDate =
                        cursor.getShort("last_trailer_mot_date_required") == 1.toShort()

                    val askForNextTrailerSafetyInspectionDate =
                        cursor.getShort("next_trailer_safety_inspection_date_required") == 1.toShort()

                    val askForVehicleHeight =
                        cursor.getShort("vehicle_height_cm_required") == 1.toShort()

                    val askForBatteryChargeLevel =
                        cursor.getShort("battery_charge_level") == 1.toShort()

                    // These columns are only read when the cursor has them.
                    val askForElectricRange =
                        if (cursor.columnNames.contains("electric_range_required")  && cursor.getShort(
                                "electric_range_required"
                            ) == 1.toShort()
                        ) {
                            // For example, a cursor from a query that lacks
                            // electric_range_required yields false without reading the column.
                            true
                        } else {
                            false
                        }
                    val askForTrailerFuel = if (cursor.columnNames.contains("trailer_fuel_required") && cursor.getShort("trailer_fuel_required") == 1.toShort()) {
                        true
                    } else {
                        false
                    }

                    // The arguments are eleven positional booleans, so their order must match the
                    // OptionalChecksP constructor.
                    val optionalChecksParcel = OptionalChecksP(
                        askForFuel,
                        askForOil,
                        askForAdBlue,
                        askForMapLocation,
                        askForLastVehicleMotDate,
                        askForLastTrailerMotDate,
                        askForNextTrailerSafetyInspectionDate,
                        askForVehicleHeight,
                        askForBatteryChargeLevel,
                        askForElectricRange,
                        askForTrailerFuel)
                    val inspectionParcel = InspectionP()
                    inspectionParcel.templateId = cursor.getInt("template_id")
                    inspectionParcel.title = cursor.getString("title")
                    inspectionParcel.desc = cursor.getString("descript")
                    // The template type is passed on as the enum name string, the same form that
                    // is stored in the arguments.
                    inspectionParcel.templateType = requireArguments().getString(TEMPLATE_TYPE_ARG)!!

                    mCallback.onInspectionSelected(
                        inspectionParcel,
                        optionalChecksParcel)
                    // The dialog closes only after the listener has received the selection.
                    dlg.dismiss()
                }
            }

        return teamPlayerDlgBuilder.create()
    }

    /**
     * Picks the query from the arguments. Defect templates branch on AssetsInspected, and each
     * query class builds its CursorLoader from the shared arguments Bundle. Damage templates use
     * one query filtered only by company code, so any veh_rtid set in the arguments has no effect
     * on them.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val templateType = TemplateType.valueOf(requireArguments().getString(TEMPLATE_TYPE_ARG)!!)
        return if (TemplateType.DEFECT == templateType) {
            val assetsInspected =
                AssetsInspected.valueOf(requireArguments().getString(ASSETS_INSPECTED_ARG)!!)

            when (assetsInspected) {
                AssetsInspected.VEHICLE -> VehicleOnlyCheckListQuery(
                    requireContext(),
                    requireArguments()
                ).getLoader()!!
                AssetsInspected.TRAILER -> TrailerOnlyCheckListQuery(
                    requireContext(),
                    requireArguments()
                ).getLoader()!!

                AssetsInspected.VEHICLE_AND_TRAILER -> VehicleAndTrailerCheckListsQuery(
                    requireContext(),
                    requireArguments()
                ).getLoader()!!
                // NONE has no check list query, so asking for defect templates with no assets
                // inspected fails here.
                AssetsInspected.NONE -> throw IllegalStateException("Illegal AssetsInspected value: " + assetsInspected.name)
            }


        } else if (TemplateType.DAMAGE == templateType) {
            CursorLoader(
                requireActivity(), DamageTemplateContract.CONTENT_URI_RAW_QUERY,
                null,
                VehicleTypeQueries.damageTemplatesSQL,
                arrayOf(requireArguments().getString(COMP_CODE_ARG)),
                null
            )
        } else {
            // TemplateType has only DEFECT and DAMAGE, so this branch is not reached.
            throw IllegalStateException("")
        }
    }

    /**
     * Assumes onCreateDialog has already created the adapter. The adapter takes the new cursor,
     * and mCursor mirrors it so clicks can look up rows.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, newCursor: Cursor) {

        mAdapter!!.swapCursor(newCursor)
        mCursor = newCursor
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {

        // Clears both references when the loader's data goes away, so neither the list nor a click
        // uses an old cursor.
        mAdapter!!.swapCursor(null)
        mCursor = null
    }

    /**
     * Only show check lists available for the vehicle's type.
     *
     * @param vehicleId
     */
    fun setCheckListsFilteredByVehicleType(vehicleId: Int) {
        // If this vehicle has not been setup with vehicle types then everything shows.
        if (vehicleId <= 0) {
            return
        }

        // Ensure this vehicle is configured for types or dont use them - backwards compatible.
        if (!vehicleTypesExistForVehicle(vehicleId)) {
            return
        }
        // Ensure that we do have at least 1 check list that uses this type.
        if (!checkListsExistForThisVehiclesType(vehicleId)) {
            return
        }

        // Reached only when the vehicle has type links and at least one vehicle-only check list
        // matches its type. It must run before onCreateLoader, because the query classes receive
        // this same Bundle there.
        requireArguments().putInt("veh_rtid", vehicleId)
    }

    companion object {
        /*
        * The string tag value for logging.
        */
        const val LOG_TAG = "InspectionListDialogFragment"
        /**
         * Same string as LOG_TAG, used as the fragment name.
         */
        const val FRAGMENT_NAME = LOG_TAG
        /**
         * Public because the query classes read the company code from the arguments with this key.
         */
        const val COMP_CODE_ARG = "compCode"
        private const val TEMPLATE_TYPE_ARG = "templateType"
        private const val DIALOG_TITLE_ARG = "dialogTitle"
        private const val ASSETS_INSPECTED_ARG = "assetsInspected"

        /**
         * Creates the dialog for a TemplateType, dialog title resource, AssetsInspected and compCode.
         */
        fun newInstance(
            templateType: TemplateType?,
            dialogTitleResourceId: Int,
            assetsInspected: AssetsInspected?,
            compCode: String
        ): InspectionListDialogFragment {
            // Each require throws IllegalArgumentException. Only an empty compCode can fail the
            // third check, since the parameter is non-null. The enums are stored by name and
            // turned back with valueOf in onCreateDialog and onCreateLoader.
            require(assetsInspected != null) { "param assetsInspected was null" }
            require(templateType != null) { "param templateType was null" }
            require(!TextUtils.isEmpty(compCode)) { "param compCode was null or empty" }

            val inspectionListDialogFragment =
                InspectionListDialogFragment()

            val args = Bundle()
            args.putString(TEMPLATE_TYPE_ARG, templateType.name)
            args.putInt(DIALOG_TITLE_ARG, dialogTitleResourceId)
            args.putString(ASSETS_INSPECTED_ARG, assetsInspected.name)
            args.putString(COMP_CODE_ARG, compCode)
            inspectionListDialogFragment.arguments = args

            return inspectionListDialogFragment
        }
    }
}
