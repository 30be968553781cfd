/*
 * Submits one-time WorkManager requests, either one request or an ordered chain. Each call names
 * its unique work with a fresh random UUID, so ExistingWorkPolicy.KEEP never finds earlier work
 * under that name and every call enqueues new work. The array overload begins with the first
 * request and attaches each later one with then, so each step waits for the one before it.
 */
package com.welrilor.android.lib.backgroundtask.workmanager

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.UUID

class UniqueWorkEnqueuer {

    companion object {
        private const val tag = "UniqueWorkEnqueuer"

        fun enqueue(appCtx: Context, oneTimeWorkRequest: OneTimeWorkRequest, debug: Boolean = false) {
            WorkManager.getInstance(appCtx)
                .enqueueUniqueWork(
                    UUID.randomUUID().toString(),
                    ExistingWorkPolicy.KEEP,
                    oneTimeWorkRequest
                )
        }

        fun enqueue(appCtx: Context, oneTimeWorkRequests: Array<OneTimeWorkRequest>, debug: Boolean = false) {
            // first() throws NoSuchElementException on an empty array, so callers must pass at
            // least one request.
            var workContinuation = WorkManager.getInstance(appCtx)
                .beginUniqueWork(
                    UUID.randomUUID().toString(),
                    ExistingWorkPolicy.KEEP,
                    oneTimeWorkRequests.first()
                )

            // The first request starts the chain; the rest are appended in order
            oneTimeWorkRequests.forEachIndexed { i, work ->
                if (i > 0) {
                    workContinuation = workContinuation.then(work)
                }
            }

            // Nothing in the chain is scheduled until this enqueue call on the final continuation.
            workContinuation.enqueue()
        }
    }
}
