/*
 * Saves a checklist report in the background through WorkManager. buildWorkRequest serialises the
 * Report.CheckList, stores the bytes with the inherited persist call and builds a one-time request
 * that carries only the record id. doWork later loads and parses those bytes by id, passes the
 * report to CheckListReportPersister, then deletes the local record.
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
import com.welrilor.android.predrive.inspection.persistence.CheckListReportPersister
import com.welrilor.android.provider.contract.ProtobufContract
import uk.co.welrilor.protobuf.predrive.Report

class CheckListReportPersistenceTask(context: Context, workerParameters: WorkerParameters) : ProtobufOneTimeWorker(
    context, workerParameters) {

    companion object {
        private const val tag = "CheckListTask"
        
        /**
         * The record is written here, at build time, so the request's input Data only needs the id
         * under "_id", not the whole protobuf.
         */
        fun buildWorkRequest(checkList: Report.CheckList): OneTimeWorkRequest {
            val serialised = checkList.toByteArray()

            val context = PreDriveApp.getInstance()
            val deserialisedType = ProtobufContract.DeserialisedType.PROTOBUF_V3_CHECKLIST_REPORT
            val serialisedType = ProtobufContract.SerialisedProtobufType.PROTOBUF_V3_CHECKLIST_REPORT
            val persistedId = persist(context, deserialisedType, serialisedType,
                serialised, false)

            val workInput = workDataOf("_id" to persistedId)
            // If the expedited quota is used up, WorkManager runs this as ordinary work instead of
            // rejecting it.
            return OneTimeWorkRequestBuilder<CheckListReportPersistenceTask>()
                .setInputData(workInput)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
        }
    }
    
    override val notificationChannelId: String
        get() = "predrive.checklist_save"
    
    override val notificationChannelName: String
        get() = "CheckList Saving"

    override val notificationId: Int
        get() = 1
    
    override val notificationContentText: String
        get() = "Saving CheckList Report"

    override val notificationSmallIconDrawableRes: Int
        get() = R.drawable.ic_launcher_predrive

    override val notificationTitle: String
        get() = "PreDrive"
    
    override suspend fun doWork(): Result {
        try {
            // -1 means "_id" was absent; that returns failure, not retry, since no later attempt
            // could find a record.
            val localRecordId = inputData.getLong("_id", -1L)
            if (localRecordId == -1L) {
                return Result.failure()
            }
            
            //  load the protobuf data
            val context = PreDriveApp.getInstance()
            val serialised = load(context, longArrayOf(localRecordId), false)
            // One id was asked for, so the first element holds its bytes; an empty result makes
            // first() throw.
            val checkListReport = Report.CheckList.parseFrom(serialised.first() as ByteArray)
            
            //  persist
            val persister = CheckListReportPersister(checkListReport)
            // Persisting before the delete means a throwing persister leaves the local record in
            // place, and the retried run reloads it.
            persister.persist()
            
            //  delete locally
            delete(context, longArrayOf(localRecordId))
            
            return Result.success()
        } catch (e: Exception) {
            // Any exception, parse errors included, is recorded and the work is retried.
            PreDriveApp.persistException(e)
            return Result.retry()
        }
    }
}
