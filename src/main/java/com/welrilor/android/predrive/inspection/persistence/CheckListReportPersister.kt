/*
 * Saves a check-list inspection by turning the CheckList protobuf into ContentValues and inserting
 * them as a defect report row. It then queues an update for each damage media id and each
 * check-list media id, linking that media row to the new report id, and applies all of them in one
 * batch. Both groups share one metadata string. A failure in the media stage goes to
 * PreDriveApp.persistException, and nothing here removes the report row already inserted.
 */
package com.welrilor.android.predrive.inspection.persistence

import android.content.ContentValues
import android.content.OperationApplicationException
import android.os.RemoteException
import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.predrive.inspection.persistence.serialisation.CheckListProtoToContentValuesConverter
import uk.co.welrilor.protobuf.predrive.Report.CheckList

class CheckListReportPersister(private val checkList: CheckList) : ReportPersister() {

    private val tag = "CheckListReportPersister"

    /**
     * 0 makes the base class use the defect_report table name and
     * DefectReportContract.CONTENT_URI.
     */
    override fun getTemplateType(): Int {
        return DEFECT_REPORT_TYPE
    }

    private fun updateCheckListMediaRecords(cv: ContentValues, defectReportId: Long, metaData: String) {
        if (checkList.checkListMediaIdsList.isNotEmpty()) {
            checkList.checkListMediaIdsList.forEach {
                addOperationToUpdateMediaRecords(cv, it, defectReportId, DEFECT_MEDIA_CI_ALIAS, CHECK_LIST_MEDIA_CE_TYPE, metaData)
            }
        }
    }

    private fun updateDamageMediaRecords(cv: ContentValues, defectReportId: Long, metaData: String) {
        if (checkList.reportCommon.damageMediaIdsList.isNotEmpty()) {
            checkList.reportCommon.damageMediaIdsList.forEach {
                addOperationToUpdateMediaRecords(cv, it, defectReportId, DAMAGE_MEDIA_CI_ALIAS, DAMAGE_MEDIA_CE_TYPE, metaData)
            }
        }
    }

    @Throws(OperationApplicationException::class, RemoteException::class)
    private fun updateMediaRecords(defectReportId: Long, cv: ContentValues) {
        // Built once, even when both id lists are empty, so damage and check-list media rows
        // receive the same metadata string.
        val metaData = generateMediaMetadata(tag, cv)
        updateDamageMediaRecords(cv, defectReportId, metaData)
        updateCheckListMediaRecords(cv, defectReportId, metaData)
        applyContentProviderOperations()
    }

    fun persist() {
        val cv = CheckListProtoToContentValuesConverter(checkList).obtain()
        // This call is outside the try, so a failed insert reaches the caller and no media updates
        // are queued.
        val defectReportId = persistReport(cv)
        try {
            updateMediaRecords(defectReportId, cv)

        } catch (e: Exception) {
            PreDriveApp.persistException(e)
        }
    }

    companion object {
        /**
         * Written to cmd_cache_entity_type so the two media lists can be told apart for one
         * report.
         */
        private const val CHECK_LIST_MEDIA_CE_TYPE = 1
        private const val DAMAGE_MEDIA_CE_TYPE = 0
        private const val DEFECT_MEDIA_CI_ALIAS = "checklist_lines"
        private const val DAMAGE_MEDIA_CI_ALIAS = "damage_lines"
        private const val DEFECT_REPORT_TYPE = 0
    }
}
