package com.welrilor.android.predrive.compose.sandpit.location

/**
 * UI state model for the Location Tracker screen.
 */
data class LocationUiState(
    val isTracking: Boolean = false,
    val currentLocation: LocationData? = null,
    val locationHistory: List<LocationData> = emptyList(),
    val errorMessage: String? = null,
    val permissionRequired: Boolean = true,
)
