/*
 * Builds an image-processing work request from exactly three uris, enqueues it through
 * UniqueWorkEnqueuer, and returns LiveData that follows that request's WorkInfo by its id.
 */
package com.welrilor.android.lib.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.welrilor.android.lib.backgroundtask.workmanager.UniqueWorkEnqueuer
import com.welrilor.android.lib.mediacapture.backgroundtask.ImageProcessingTask
import java.util.UUID

/**
 * Starts the image processing work for captured photos and exposes its progress.
 */
class PhoCapViewModel(app:Application):AndroidViewModel(app) {
    private val TAG : String = "PhoCapVm"
    fun startImageProcessingTask(consumerPackage:String,imageUris: Array<Uri?>?)
            :LiveData<WorkInfo> {

        // Exactly three image uris are required for processing.
        requireNotNull(imageUris)

        // Any other length throws IllegalArgumentException, and null entries inside the array are
        // not rejected here.
        require(imageUris.size == 3)


        // The application context outlives any activity, so neither the enqueue nor WorkManager
        // keeps a screen alive.
        val appCtx = getApplication<Application>().applicationContext
        val imageWork = ImageProcessingTask.buildWorkRequest(consumerPackage,imageUris)

        // The id is read before enqueueing, so the returned LiveData tracks exactly this request.
        val workUUID:UUID = imageWork.id

        UniqueWorkEnqueuer.enqueue(
                appCtx, imageWork,false)

        return WorkManager.getInstance(appCtx).getWorkInfoByIdLiveData(workUUID) as LiveData<WorkInfo>
    }
}
