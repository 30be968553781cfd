/*
 * Moves a damage report into long-term storage off the UI thread using WorkManager. The companion
 * builder stores the serialised Report.Damage locally and returns a one-time request whose only
 * input is the stored id; doWork loads that record, parses it, saves it through
 * DamageReportPersister and finally removes the local copy.
 */
package com.welrilor.android.predrive.backgroundtasks.workmanager

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.welrilor.android.lib.backgroundtask.workmanager.onetimeworker.ProtobufOneTimeWorker
import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.predrive.R
import com.welrilor.android.predrive.inspection.persistence.DamageReportPersister
import com.welrilor.android.provider.contract.ProtobufContract
import uk.co.welrilor.protobuf.predrive.Report

class DamageReportPersistenceTask(
    context: Context,
    workerParameters: WorkerParameters
) : ProtobufOneTimeWorker(context, workerParameters) {
    companion object {
        private const val tag = "DamageReportTask"
        /**
         * Has a side effect: the bytes are stored before the request exists, and only the returned
         * id travels to doWork.
         */
        fun buildWorkRequest(damageReport: Report.Damage): OneTimeWorkRequest {
            val serialised = damageReport.toByteArray()

            val context = PreDriveApp.getInstance()
            val deserialisedType = ProtobufContract.DeserialisedType.PROTOBUF_V3_DAMAGE_REPORT
            val serialisedType = ProtobufContract.SerialisedProtobufType.PROTOBUF_V3_DAMAGE_REPORT
            val persistedId =
                persist(context, deserialisedType, serialisedType, serialised, false)

            val workInput = workDataOf("_id" to persistedId)
            // Expedited where quota allows, otherwise run as non-expedited work.
            return OneTimeWorkRequestBuilder<DamageReportPersistenceTask>()
                .setInputData(workInput)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
        }
    }

    override val notificationChannelId: String get() = "predrive.damage_save"

    override val notificationChannelName: String get() = "Damage Report Saving"

    /**
     * Distinct from the checklist task, which uses 1.
     */
    override val notificationId: Int get() = 2

    override val notificationContentText: String get() = "Saving Damage Report"

    override val notificationSmallIconDrawableRes: Int
        get() = R.drawable.ic_launcher_predrive

    override val notificationTitle: String get() = "PreDrive"

    override suspend fun doWork(): Result {
        try {
            val localRecordId = inputData.getLong("_id", -1L)
            // A missing id cannot succeed on any attempt, so it fails permanently instead of
            // retrying.
            if (localRecordId == -1L) {
                return Result.failure()
            }

            //  load the protobuf data
            val context = PreDriveApp.getInstance()
            val serialised = load(context, longArrayOf(localRecordId), false)
            // A single id was loaded, so the first element is expected to be a ByteArray; the cast
            // throws if it is not.
            val damageReport = Report.Damage.parseFrom(serialised.first() as ByteArray)

            //  persist
            val persister = DamageReportPersister(damageReport)
            // The local record is deleted only after this succeeds, so a failure here leaves it
            // for the retry.
            persister.persist()

            //  delete locally
            delete(context, longArrayOf(localRecordId))

            return Result.success()
        } catch (e: Exception) {
            // Every exception leads to a logged retry; only the missing-id case fails outright.
            PreDriveApp.persistException(e)
            return Result.retry()
        }
    }
}
