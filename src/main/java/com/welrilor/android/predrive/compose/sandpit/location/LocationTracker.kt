package com.welrilor.android.predrive.compose.sandpit.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Tracks user location using Google Play Services FusedLocationProvider.
 * Provides last known location and continuous location updates via Flow.
 */
class LocationTracker(
    private val context: Context,
) {
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Retrieves the last known location from the fused location provider.
     * Returns null if no location is available.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastKnownLocation(): Location? {
        return try {
            // Any exception from the provider becomes null, so callers treat a failed lookup the
            // same as having no location yet.
            fusedLocationClient.lastLocation.await()
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Emits continuous location updates as a cold Flow.
     * Automatically stops when the collector is cancelled.
     *
     * @param intervalMs Desired interval between location updates in milliseconds.
     * @param minUpdateIntervalMs The fastest interval at which updates can be received.
     * @param priority The desired quality/accuracy tradeoff. See [Priority] constants.
     */
    @SuppressLint("MissingPermission")
    fun locationUpdates(
        intervalMs: Long = 10_000L,
        minUpdateIntervalMs: Long = 5_000L,
        priority: Int = Priority.PRIORITY_HIGH_ACCURACY,
    ): Flow<Location> = callbackFlow {
        // With the defaults, updates arrive about every 10 s and never faster than every 5 s. The
        // first fix is delivered without waiting for full accuracy.
        val request = LocationRequest.Builder(priority, intervalMs)
            .setMinUpdateIntervalMillis(minUpdateIntervalMs)
            .setWaitForAccurateLocation(false)
            .build()

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // Only the newest fix in a result is forwarded, and a result without one is
                // dropped.
                result.lastLocation?.let { location ->
                    launch { send(location) }
                }
            }
        }

        fusedLocationClient.requestLocationUpdates(
            request,
            locationCallback,
            Looper.getMainLooper(),
        )

        // This suspends until the collector cancels. Removing the callback here stops provider
        // updates when collection ends.
        awaitClose {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }
}
