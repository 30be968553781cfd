/*
 * Drives the inspection launcher screen by merging the completed-inspections list with locally
 * held transient state into one uiState, and by turning user actions and sign-out broadcasts into
 * one-shot navigation events. Errors, dialog flags and clock drift are changed only through update
 * calls on _transientState. These come from the inspections flow's error handler, the dismiss
 * methods, the data-capture check and the server-time handler. On creation it listens for sign-out
 * and time-check broadcasts and sends a broadcast asking for the last server time.
 * Perform-inspection and roadside-defect requests pass a membership and vehicle check first, which
 * raises a dialog instead of navigating when it fails.
 */
package com.welrilor.android.predrive.inspection.launcher

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welrilor.android.base.request.LastServerTime
import com.welrilor.android.database.DbTable_Vehicles
import com.welrilor.android.lib.integration.Request
import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.predrive.flow.broadcast.broadcastFlow
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class InspectionLauncherViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "InspectionLauncherVM"
    }

    private val app = PreDriveApp.getInstance()

    // --- One-shot navigation events ---
    private val _navEvents = Channel<NavigationEvent>(Channel.BUFFERED)
    /**
     * With receiveAsFlow, each event goes to a single collector and is not replayed. Events sent
     * while nobody collects wait in the channel buffer, and trySend never suspends the caller.
     */
    val navEvents = _navEvents.receiveAsFlow()

    // --- Transient UI state ---
    private val _transientState = MutableStateFlow(TransientState())

    // --- Completed inspections ---
    private val inspectionsFlow: StateFlow<List<CompletedInspection>> =
        observeCompletedInspections(application)
            .catch { e ->
                Log.e(TAG, "Failed to load completed inspections", e)
                // A load failure is shown as an error message, and the list falls back to empty
                // instead of the exception ending uiState. The upstream stays shared for 5000 ms
                // after the last subscriber leaves.
                _transientState.update {
                    it.copy(errorMessage = e.message ?: "Failed to load completed inspections")
                }
                emit(emptyList())
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // --- Broadcast bridging ---
    private val signOutFlow = broadcastFlow(
        application,
        IntentFilter("com.welrilor.android.predrive.internal.SIGN_OUT"),
        Context.RECEIVER_NOT_EXPORTED
    ) { /* signal only */ }

    /**
     * A missing server_time extra maps to -1, which the collector in init ignores.
     */
    private val serverTimeFlow = broadcastFlow(
        application,
        IntentFilter("com.welrilor.android.predrive.internal.TIME_CHECK"),
        Context.RECEIVER_NOT_EXPORTED
    ) { intent ->
        intent.getLongExtra("server_time", -1L)
    }

    /**
     * These run in initializer order, so _navEvents and _transientState already exist when the
     * collectors and broadcast start.
     */
    init {
        // Sign-out -> one-shot navigation event
        signOutFlow
            .onEach { _navEvents.trySend(NavigationEvent.SignOut) }
            .launchIn(viewModelScope)

        // Request last server time on creation
        application.sendBroadcast(
            LastServerTime.broadcastIntent
        )

        // Server time -> transient state
        serverTimeFlow
            .onEach { lastServerTime ->
                if (lastServerTime > -1) {
                    // Only values above -1 are checked, so a broadcast without the extra changes
                    // nothing.
                    handleLastServerTime(lastServerTime)
                }
            }
            .launchIn(viewModelScope)
    }

    // --- Combined UI state ---
    val uiState: StateFlow<InspectionLauncherUiState> = combine(
        inspectionsFlow,
        _transientState
    ) { inspections, transient ->
        InspectionLauncherUiState(
            inspections = inspections,
            driverName = app.driverName ?: "",
            errorMessage = transient.errorMessage,
            timeDrift = transient.timeDrift,
            showInvalidMembershipDialog = transient.showInvalidMembershipDialog,
            showVehiclesNotFoundDialog = transient.showVehiclesNotFoundDialog,
            capabilityFlags = Request.IsSupported(app),
            isFreighad = "FREIGHAD" == app.compCode
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        InspectionLauncherUiState()
    )

    // --- User actions ---

    fun requestPerformInspection() {
        // The check has already set the dialog flag that explains the refusal, so this only skips
        // navigation.
        if (!isDataCapturePossible()) return
        _navEvents.trySend(NavigationEvent.PerformInspection)
    }

    fun requestCreateRoadsideDefect() {
        if (!isDataCapturePossible()) return
        _navEvents.trySend(NavigationEvent.CreateRoadsideDefect)
    }

    fun requestReviewInspection(inspection: CompletedInspection) {
        // The chosen inspection travels inside the event, so the screen needs no lookup of its
        // own.
        _navEvents.trySend(NavigationEvent.ReviewInspection(inspection))
    }

    fun requestViewRoadsideDefects() {
        _navEvents.trySend(NavigationEvent.ViewRoadsideDefects)
    }

    fun requestGettingStarted() {
        _navEvents.trySend(NavigationEvent.GettingStarted)
    }

    fun requestChangelog() {
        _navEvents.trySend(NavigationEvent.Changelog)
    }

    fun requestPrivacyPolicy() {
        _navEvents.trySend(NavigationEvent.PrivacyPolicy)
    }

    fun requestSignOut() {
        // This emits the same event as the sign-out broadcast, so the screen handles both paths
        // alike.
        _navEvents.trySend(NavigationEvent.SignOut)
    }

    fun dismissError() {
        // copy leaves the other transient fields and any open dialog untouched.
        _transientState.update { it.copy(errorMessage = null) }
    }

    fun dismissInvalidMembershipDialog() {
        _transientState.update { it.copy(showInvalidMembershipDialog = false) }
    }

    fun dismissVehiclesNotFoundDialog() {
        _transientState.update { it.copy(showVehiclesNotFoundDialog = false) }
    }

    // --- Internal logic ---

    private fun isDataCapturePossible(): Boolean {
        // Membership is checked first, so when both checks would fail only the membership dialog
        // is raised.
        if (!app.isDataCapturePermitted()) {
            _transientState.update { it.copy(showInvalidMembershipDialog = true) }
            return false
        }
        // Either kind of vehicle is enough: zero driveable plus one trailer gives 1 and passes,
        // while 0 + 0 raises the vehicles dialog.
        if (DbTable_Vehicles.getCountOfDriveable() + DbTable_Vehicles.getCountOfTrailers() == 0) {
            _transientState.update { it.copy(showVehiclesNotFoundDialog = true) }
            return false
        }
        return true
    }

    private fun handleLastServerTime(lastServerTime: Long) {
        val thresholdDays = 300L
        val localTime = Date().time
        val diffMillis = localTime - lastServerTime
        // DAYS.convert truncates toward zero and abs covers a clock running behind, so 299.9 days
        // gives 299 and -310 days gives 310.
        val diffDays = Math.abs(TimeUnit.DAYS.convert(diffMillis, TimeUnit.MILLISECONDS))
        // Only drifts of 300 days or more are recorded, and a smaller later reading does not clear
        // an earlier one.
        if (diffDays >= thresholdDays) {
            _transientState.update { it.copy(timeDrift = TimeDrift(diffDays)) }
        }
    }
}
