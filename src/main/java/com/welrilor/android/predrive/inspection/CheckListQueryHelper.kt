package com.welrilor.android.predrive.inspection

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welrilor.android.provider.contract.VehicleTypeQueries

/**
 * An abstract helper class for the controllers that set up a particular provider loader to query against.
 * Features common to the inspection steps are gathered here, such as locating a passed in vehicle RTID
 * and filtering against it for the choices.
 *
 * This class implements [LoaderProvider] so the Activity side listener can execute the proper loader.
 */
abstract class CheckListQueryHelper(
    protected var context: Context?,
    protected val fragmentArgs: Bundle
) : LoaderProvider, DefaultLifecycleObserver {

    /** A register flag to remember if our passed in args carry a vehicle RTID to filter by.  */
    protected var filteringByVehicleType: Boolean = fragmentArgs.containsKey("veh_rtid")

    /**
     * *IF* we're attached to a specific vehicle to look for, we find those arguments
     * in here.
     */
    protected val filterByVehicleTypeSelectArguments: Array<String>
        get() = arrayOf(
            fragmentArgs.getString("compCode")!!,
            fragmentArgs.getInt("veh_rtid").toString(),
            "c"
        )

    /**
     * @return A log tag.
     */
    abstract fun getTag(): String

    /**
     * @return A Flat Query for querying all trailer-based checks.  It will be returned as a string.
     */
    protected val checkListsWithTrailerChecksSQL: String
        get() = VehicleTypeQueries.getCheckListsSQL(false)

    /**
     * @return A Flat Query for querying all vehicle-based checks.  It will be returned as a string.
     */
    protected val checkListsWithVehicleChecksSQL: String
        get() = VehicleTypeQueries.getCheckListsSQL(true)

    /**
     * Runs only after this helper has been added as an observer of the owner's Lifecycle;
     * otherwise context is never cleared here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dropping the reference keeps this helper from holding a Context past its owner's
        // lifetime if it is still referenced elsewhere; code using context after destruction must
        // cope with null.
        context = null
    }
}
