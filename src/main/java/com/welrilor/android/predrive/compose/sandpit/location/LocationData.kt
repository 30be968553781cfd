package com.welrilor.android.predrive.compose.sandpit.location

import android.location.Location

/**
 * One location fix as the Location Tracker keeps it.
 */
data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val time: Long,
) {
    companion object {
        fun fromAndroidLocation(location: Location) =
            LocationData(location.latitude, location.longitude, location.accuracy, location.time)
    }
}
