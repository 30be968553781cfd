package com.welrilor.android.predrive.inspection.launcher

/**
 * Internal transient state that is NOT derived from any upstream flow.
 * Combined with inspections to form the full [InspectionLauncherUiState].
 */
internal data class TransientState(
    val errorMessage: String? = null,
    val timeDrift: TimeDrift? = null,
    val showInvalidMembershipDialog: Boolean = false,
    val showVehiclesNotFoundDialog: Boolean = false
)
