/*
 * Saves a damage report by converting the Damage protobuf to ContentValues and inserting it as a
 * damage report row. It then points every damage media row at the new report id through one
 * batched update. Errors from the media stage are passed to PreDriveApp.persistException rather
 * than thrown.
 */
package com.welrilor.android.predrive.inspection.persistence

import android.content.ContentValues
import android.content.OperationApplicationException
import android.os.RemoteException
import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.predrive.inspection.persistence.serialisation.DamageProtoToContentValuesConverter
import uk.co.welrilor.protobuf.predrive.Report.Damage

class DamageReportPersister(private val damageReport: Damage) : ReportPersister() {

    private val tag = "DamageReportPersister"

    /**
     * 1 makes the base class pick the damage_report table name and
     * DamageReportContract.CONTENT_URI.
     */
    override fun getTemplateType(): Int {
        return DAMAGE_REPORT_TYPE
    }

    private fun updateDamageMediaRecords(cv: ContentValues, damageReportId: Long) {
        if (damageReport.reportCommon.damageMediaIdsList.isNotEmpty()) {
            // Metadata is built only when there are media ids, so with an empty list no metadata
            // is parsed and applyContentProviderOperations finds nothing queued.
            val metaData = generateMediaMetadata(tag, cv)
            damageReport.reportCommon.damageMediaIdsList.forEach {
                addOperationToUpdateMediaRecords(cv, it, damageReportId, DAMAGE_MEDIA_CI_ALIAS, DAMAGE_MEDIA_CE_TYPE, metaData)
            }
        }
    }

    @Throws(OperationApplicationException::class, RemoteException::class)
    private fun updateMediaForParent(damageReportId: Long, cv: ContentValues) {
        updateDamageMediaRecords(cv, damageReportId)
        applyContentProviderOperations()
    }

    fun persist() {
        val cv = DamageProtoToContentValuesConverter(damageReport).obtain()
        // Not inside the try, so insert failures propagate to the caller.
        val damageReportId = persistReport(cv)
        try {
            updateMediaForParent(damageReportId, cv)

        } catch (e: Exception) {
            PreDriveApp.persistException(e)
        }
    }

    companion object {
        private const val DAMAGE_REPORT_TYPE = 1
        private const val DAMAGE_MEDIA_CE_TYPE = 0
        private const val DAMAGE_MEDIA_CI_ALIAS = "damage_lines"
    }
}
