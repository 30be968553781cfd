/*
 * Lets a ViewModel provider build a LocationViewModel that receives the given LocationTracker
 * through its constructor.
 */
package com.welrilor.android.predrive.compose.sandpit.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LocationViewModelFactory(
    private val locationTracker: LocationTracker
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for any supertype of LocationViewModel; every
        // other class reaches the throw below.
        if (modelClass.isAssignableFrom(LocationViewModel::class.java)) {
            return LocationViewModel(locationTracker) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

}
