package com.welrilor.android.predrive.inspection.launcher

/**
 * Everything the launcher screen draws: the completed inspections with the transient dialog,
 * error and clock-drift state of [TransientState].
 */
data class InspectionLauncherUiState(
    val inspections: List<CompletedInspection> = emptyList(),
    val driverName: String = "",
    val errorMessage: String? = null,
    val timeDrift: TimeDrift? = null,
    val showInvalidMembershipDialog: Boolean = false,
    val showVehiclesNotFoundDialog: Boolean = false,
    val capabilityFlags: Boolean = false,
    val isFreighad: Boolean = false,
    val isLoading: Boolean = false,
    val isPerformInspectionEnabled: Boolean = true,
) {
    val hasInspections: Boolean get() = inspections.isNotEmpty()
}
