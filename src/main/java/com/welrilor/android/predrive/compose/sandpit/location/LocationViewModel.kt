package com.welrilor.android.predrive.compose.sandpit.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Location Tracker sandpit feature.
 * Manages permission state, location tracking lifecycle, and exposes UI state.
 */
class LocationViewModel(
    private val locationTracker: LocationTracker,
) : ViewModel() {

    private var trackingJob: Job? = null

    private val _uiState = MutableStateFlow(LocationUiState())
    val uiState: StateFlow<LocationUiState> = _uiState.asStateFlow()

    /**
     * Called when location permission has been granted by the user.
     * Triggers a one-time last-known-location fetch and prepares the UI.
     */
    fun onPermissionsGranted() {
        // An error message left by an earlier denial stays until it is dismissed or tracking
        // starts.
        _uiState.update { it.copy(permissionRequired = false) }
        fetchLastKnownLocation()
    }

    /**
     * Called when location permission has been denied by the user.
     */
    fun onPermissionsDenied() {
        _uiState.update {
            it.copy(
                permissionRequired = true,
                errorMessage = "Location permission is required for this feature",
            )
        }
    }

    /**
     * Fetches the last known location from the provider in the view model scope.
     */
    private fun fetchLastKnownLocation() {
        viewModelScope.launch {
            val location = locationTracker.getLastKnownLocation()
            // A null location leaves currentLocation unchanged.
            location?.let {
                _uiState.update { state ->
                    state.copy(currentLocation = LocationData.fromAndroidLocation(it))
                }
            }
        }
    }

    /**
     * Starts continuous location tracking.
     * Collects location updates as a cold [Flow] and manages the active job.
     * No-ops if tracking is already active.
     */
    fun startTracking() {
        // A finished or cancelled job lets tracking start again. Only an active job blocks a
        // second collector.
        if (trackingJob?.isActive == true) return

        trackingJob = viewModelScope.launch {
            _uiState.update { it.copy(isTracking = true, errorMessage = null) }
            // After catch handles an error, the flow completes and the job ends, so isTracking is
            // false and a later start is allowed.
            locationTracker.locationUpdates()
                .catch { error ->
                    _uiState.update {
                        it.copy(
                            isTracking = false,
                            errorMessage = error.message ?: "Location tracking failed",
                        )
                    }
                }
                .collect { location ->
                    val locationData = LocationData.fromAndroidLocation(location)
                    // History holds at most the 100 newest fixes, so the 101st drops the oldest.
                    _uiState.update { state ->
                        state.copy(
                            currentLocation = locationData,
                            locationHistory = (state.locationHistory + locationData)
                                .takeLast(100), // Keep last 100 locations
                        )
                    }
                }
        }
    }

    /**
     * Stops continuous location tracking and cancels the job.
     */
    fun stopTracking() {
        // Cancelling the collector closes the callbackFlow, whose awaitClose removes the provider
        // callback.
        trackingJob?.cancel()
        trackingJob = null
        _uiState.update { it.copy(isTracking = false) }
    }

    /**
     * Toggles location tracking on/off.
     */
    fun toggleTracking() {
        // This follows isTracking rather than the job, so after an error it restarts tracking.
        if (_uiState.value.isTracking) {
            stopTracking()
        } else {
            startTracking()
        }
    }

    /**
     * Clears the current error message.
     */
    fun dismissError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    override fun onCleared() {
        super.onCleared()
        stopTracking()
    }
}
