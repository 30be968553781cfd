/*
 * Value holder for one finished inspection report, with its kind, vehicle, trailer, end time and
 * server sync status.
 */
package com.welrilor.android.predrive.inspection.launcher

data class CompletedInspection(
    val id: Long,
    val reportType: CompletedInspectionType,
    val title: String,
    val vehicleCode: String,
    val trailer: String,
    val inspectionEnd: String,
    val serverReportId: Int,
    val isSyncedWithServer: Boolean
)
