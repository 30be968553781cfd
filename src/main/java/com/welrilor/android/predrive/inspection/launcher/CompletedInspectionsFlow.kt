/*
 * Reads the current member's finished defect and damage reports through a content-provider raw
 * query and exposes them as a Flow of display-ready CompletedInspection lists.
 * queryCompletedInspections runs the query, formats each row's end time and trailer, and maps the
 * numeric columns to a report type and a sync flag. observeCompletedInspections hands that query
 * to contentProviderFlow for the raw-query URI and moves the upstream work onto the IO dispatcher,
 * so collectors receive a freshly built list each time it emits.
 */
package com.welrilor.android.predrive.inspection.launcher

import android.content.Context
import com.welrilor.android.base.getInt
import com.welrilor.android.base.getLong
import com.welrilor.android.base.getShort
import com.welrilor.android.base.getString
import com.welrilor.android.database.DbTable_Vehicles
import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.predrive.flow.db.contentProviderFlow
import com.welrilor.android.provider.contract.DefectReportContract
import com.welrilor.android.provider.contract.RRDriverCommandCacheContract
import com.welrilor.android.util.date.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

private fun queryCompletedInspections(context: Context): List<CompletedInspection> {
    // Bound to both mem_code placeholders below, so each half of the UNION only returns rows for
    // this member.
    val currentUser = PreDriveApp.getInstance().lastMemberCode
    // Defect and damage reports are merged into one cursor; report_type tells them apart
    val query = "SELECT _id, veh_code, trailer, inspection_start, inspection_end, title, sync_state, 0 AS report_type, server_report_id  FROM defect_report WHERE mem_code = ? AND inspection_end NOT NULL UNION SELECT _id, veh_code, trailer, inspection_start, inspection_end, title, sync_state, 1 AS report_type, server_report_id FROM damage_report WHERE mem_code = ? AND inspection_end NOT NULL ORDER BY inspection_end DESC"

    val result = mutableListOf<CompletedInspection>()

    // A null cursor skips the loop and yields an empty list; use closes the cursor even if mapping
    // a row throws.
    context.contentResolver.query(DefectReportContract.CONTENT_URI_RAW_QUERY, null, query, arrayOf(currentUser, currentUser), null)
        ?.use { cursor ->
            while (cursor.moveToNext()) {
                val trailerRep = cursor.getString("trailer")
                var inspectionEndStr = cursor.getString("inspection_end")
                // UTC-stored end times are reformatted for display; if parsing fails or returns
                // null, the raw column text is kept.
                try {
                    val inspectionEnd = DateUtils.getSimpleDateFormat_UTC().parse(inspectionEndStr)
                    if (inspectionEnd != null) {
                        inspectionEndStr = DateUtils.getSimpleDateFormat_forDisplay().format(inspectionEnd)
                    }
                } catch (e: Exception) {
                    // keep the raw value when it cannot be parsed
                }

                val completedInspection = CompletedInspection(
                    id = cursor.getLong("_id"),
                    reportType = when (cursor.getInt("report_type")) {
                        0 -> CompletedInspectionType.CHECKLIST
                        1 -> CompletedInspectionType.DAMAGE
                        else -> CompletedInspectionType.CHECKLIST
                    },
                    title = cursor.getString("title"),
                    vehicleCode = cursor.getString("veh_code"),
                    trailer = DbTable_Vehicles.trailerDbRepresentationToDisplayable(trailerRep),
                    serverReportId = cursor.getInt("server_report_id"),
                    inspectionEnd = inspectionEndStr,
                    isSyncedWithServer = cursor.getShort("sync_state") == RRDriverCommandCacheContract.SyncState.CONFIRMED.value.toShort()
                )
                result.add(completedInspection)
            }
        }

        return result
}

fun observeCompletedInspections(context: Context): Flow<List<CompletedInspection>> {
    return contentProviderFlow(context, DefectReportContract.CONTENT_URI_RAW_QUERY) {
        queryCompletedInspections(context)
    }.flowOn(Dispatchers.IO)
}
