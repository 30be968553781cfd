package com.welrilor.android.lib.fusedlocation

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class FusedLocationLifecycleObserver(
    private val activity: Activity,
    private val onShowRationale: OnShowRationale? = null
) : LifecycleEventObserver {

    private val lifecycle = (activity as LifecycleOwner).lifecycle

    private var fusedLocationWrapper: FusedLocationWrapper

    init {
        // The wrapper comes first: on a started screen, addObserver replays ON_START at once.
        fusedLocationWrapper = FusedLocationWrapper(activity, false)
        lifecycle.addObserver(this)
    }

    /**
     * Reacts to lifecycle changes.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> { /* no-op */ }
        }
    }

    /*
    Caller passes the permission grant result; connects once the permission is granted.
     */
    fun permissionResult(grantResult: Int) {
        when (grantResult) {
            PackageManager.PERMISSION_GRANTED -> {
                connect()
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * If lifecycle is in correct state, connect to fused location.
     */
    private fun connect() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fusedLocationWrapper.connect()
        }
    }

    /**
     * Does this app already have permission to access fine, or only approximate, location?
     */
    private fun hasPermission(): Boolean {
        val permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        return permissionCheck == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Determine if need to show rationale for requesting fine location or not.
     */
    private fun onStart() {
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        if (hasPermission()) {
            connect()
        }  else {
            if (onShowRationale != null && shouldShowRationale)
                onShowRationale.showRationale { requestPermission() }
            else
                requestPermission()
        }
    }

    /**
     * Disconnect.
     */
    private fun onStop() {
        fusedLocationWrapper.disconnect()
    }

    /**
     * Called from onStart() to prompt for fine location permission.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST
        )
    }

    val lastLocation: Location
        get() = fusedLocationWrapper.lastLocation

    companion object {
        const val LOCATION_PERMISSION_REQUEST = 1945
        private val EmptyLocation = Location("empty").apply {
            latitude = Double.NaN
            longitude = Double.NaN
        }

        val emptyLocation
            get() = EmptyLocation
    }
}
