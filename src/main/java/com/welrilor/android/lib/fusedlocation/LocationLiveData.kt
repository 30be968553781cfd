/*
 * Feeds observers the device location from the fused location provider while the LiveData has at
 * least one active observer and fine or coarse location permission is granted. On activation it
 * first posts the provider's cached last location, if any, and then subscribes to periodic updates
 * on the main looper using the request shared by all instances. On deactivation it removes that
 * subscription, so updates flow only between onActive and onInactive.
 */
package com.welrilor.android.lib.fusedlocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

class LocationLiveData(
    private var context: Context,
    val debug: Boolean = false) : LiveData<Location>() {

    private val tag = "LocationLiveData"
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    companion object {
        // Asks for a fix about every 10000 ms, accepts updates as often as every 5000 ms, and
        // prefers high accuracy; it lives in the companion, so every instance uses this one
        // request.
        val locationRequest = LocationRequest.Builder(10000).apply {
            setMinUpdateIntervalMillis(5000)
            setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        }.build()
    }

    /**
     * Updates are delivered on the main looper passed in startLocationUpdates, so assigning value
     * directly is allowed here.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            if (debug) Log.d(tag, "onLocationResult called with ${locationResult.lastLocation}")
            value = locationResult.lastLocation
        }
    }

    /**
     * Either permission is enough, so a coarse-only grant still starts updates.
     */
    private fun hasPermission(): Boolean {
        val isFineLocationPermitted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val isCoarseLocationPermitted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        return isFineLocationPermitted || isCoarseLocationPermitted
    }

    @SuppressLint("MissingPermission")
    override fun onActive() {
        super.onActive()
        // Without permission nothing is requested and observers get no value; the check runs again
        // only on the next activation.
        if (!hasPermission())
            return
        // The cached fix may be null, for example when the device has no recent location, and is
        // then skipped; it can also arrive after a live update has already been posted.
        fusedLocationClient.lastLocation.addOnSuccessListener {
            if (it != null) {
                if (debug) Log.d(tag, "location available $it")
                value = it
            }
        }
        startLocationUpdates()
    }

    /**
     * The permission check that this lint suppression relies on is the one in onActive.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            android.os.Looper.getMainLooper()
        )
    }

    /**
     * Called when the last active observer goes away, so updates stop while no observer is
     * started.
     */
    override fun onInactive() {
        super.onInactive()
        stopLocationUpdates()
    }

    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
