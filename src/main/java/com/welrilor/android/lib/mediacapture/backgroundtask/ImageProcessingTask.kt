/*
 * Runs as a WorkManager job that turns one captured photo into a down-sampled copy and a 100x100
 * thumbnail, then records the result in a content provider. buildWorkRequest packs the original,
 * down-sampled and thumbnail URIs plus the requesting package into the input Data, which doWork
 * reads back. doWork drives PhotoHelper, builds a single-insert batch from its metadata, and
 * returns output Data made by createOutputData. A consumer turns that Data into a Bundle with
 * workDataToBundle, which reads the same keys createOutputData writes.
 */
package com.welrilor.android.lib.mediacapture.backgroundtask

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.OperationApplicationException
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.welrilor.android.lib.backgroundtask.workmanager.onetimeworker.ExpeditableOneTimeWorker
import com.welrilor.android.lib.mediacapture.PhoCap
import com.welrilor.android.lib.mediacapture.PhotoHelper
import com.welrilor.android.provider.contract.MediaContract
import java.util.ArrayList
import java.util.Date

/**
 * Image Processing
 *
 * Takes the **URI** of the **original photo taken** and creates the
 * **downscaled version** and the **thumbnail** at the given URIs.
 */
class ImageProcessingTask(context: Context, workerParameters: WorkerParameters) :
    ExpeditableOneTimeWorker(context, workerParameters, false) {

    companion object {
        private const val tag = "ImageProcessingTask"

        private const val EXTRA_PHOTO_URI =
            "com.welrilor.android.lib.photocapture.PHOTO_URI"

        private const val EXTRA_PHOTO_DOWNSCALED_URI =
            "com.welrilor.android.lib.photocapture.PHOTO_DOWNSCALED_URI"

        private const val EXTRA_PHOTO_THUMBNAIL_URI =
            "com.welrilor.android.lib.photocapture.PHOTO_THUMBNAIL_URI"

        private const val EXTRA_PHOTO_REQUESTING_PACKAGE =
            "com.welrilor.android.lib.photocapture.PHOTO_REQUESTING_PACKAGE"

        /**
         * used as part of a [Data] object to communicate information
         * about what was done to external components
         */
        @Suppress("SpellCheckingInspection")
        private const val EXTRA_MEDIA_MD5_HASH = "MEDIA_HASH"

        @Suppress("SpellCheckingInspection")
        private const val EXTRA_MEDIA_MIME_TYPE = "MEDIA_MIME_TYPE"

        @Suppress("SpellCheckingInspection")
        private const val EXTRA_MEDIA_METADATA = "MEDIA_METADATA"

        @Suppress("SpellCheckingInspection")
        private const val EXTRA_MEDIA_CAPTURED_AT = "MEDIA_CAPTURED_AT"

        @Suppress("SpellCheckingInspection")
        private const val EXTRA_MEDIA_BASE_COLUMNS_ID = "MEDIA_BASE_COLUMNS_ID"

        @Suppress("SpellCheckingInspection")
        private const val EXTRA_THUMB_URI = "THUMB_URI"

        /**
         * Builds a [OneTimeWorkRequest] for image processing
         *
         * Note: The ORDER of [Uri]s in the [uris] parameter is significant
         * 1. Original, Uncut or raw image
         * 2. Downsampled or scaled down image
         * 3. Thumbnail image
         *
         * @param consumerPackage String
         * @param uris Array<Uri>
         * @return OneTimeWorkRequest
         */
        fun buildWorkRequest(consumerPackage: String, uris: Array<out Uri?>?)
        : OneTimeWorkRequest {
            // A null array fails here with IllegalArgumentException. Fewer than three entries
            // fails with an index error on the next lines. A null element is stored as the text
            // "null" by toString.
            requireNotNull(uris)
            // workDataOf takes vararg pairs, so the map is turned back into a list of pairs and
            // spread.
            val workData: Data = mapOf<String, Any>(
                EXTRA_PHOTO_REQUESTING_PACKAGE to consumerPackage,
                EXTRA_PHOTO_URI to uris[0].toString(),    // Original
                EXTRA_PHOTO_DOWNSCALED_URI to uris[1].toString(), // Downsampled
                EXTRA_PHOTO_THUMBNAIL_URI to uris[2].toString()   // UI-Thumbnail
            ).run { workDataOf(*this.toList().toTypedArray()) }

            return OneTimeWorkRequest.Builder(ImageProcessingTask::class.java).apply {
                setInputData(workData)
                // If the app's expedited quota is used up, this policy runs the job as ordinary
                // work instead of dropping the request.
                setExpedited(
                    OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                )
            }.build()
        }

        /**
         * Produces the worker's result payload, keyed by the constants that workDataToBundle
         * reads, so the two must stay in step.
         */
        fun createOutputData(thumbnailUri: Uri,
                             mediaBaseColumnsId: Long,
                             mediaHash: String,
                             srcMimeType: String, metadata: String,
                             mediaCapturedAt: Long
        ): Data {
            return mapOf<String, Any>(
                EXTRA_THUMB_URI to thumbnailUri.toString(),
                EXTRA_MEDIA_BASE_COLUMNS_ID to mediaBaseColumnsId,
                EXTRA_MEDIA_MD5_HASH to mediaHash,
                EXTRA_MEDIA_MIME_TYPE to srcMimeType,
                EXTRA_MEDIA_METADATA to metadata,
                EXTRA_MEDIA_CAPTURED_AT to mediaCapturedAt
            ).run { workDataOf(*this.toList().toTypedArray()) }
        }

        /**
         * Missing longs come back as -1. That matches the -1 that doWork reports when no media row
         * id could be obtained.
         */
        fun workDataToBundle(data: Data): Bundle {
            return Bundle().apply {
                putParcelable(
                    EXTRA_THUMB_URI,
                    Uri.parse(data.getString(EXTRA_THUMB_URI))
                )
                putLong(
                    EXTRA_MEDIA_BASE_COLUMNS_ID,
                    data.getLong(EXTRA_MEDIA_BASE_COLUMNS_ID, -1L)
                )
                putString(
                    EXTRA_MEDIA_MD5_HASH,
                    data.getString(EXTRA_MEDIA_MD5_HASH)
                )
                putString(
                    EXTRA_MEDIA_MIME_TYPE,
                    data.getString(EXTRA_MEDIA_MIME_TYPE)
                )
                putString(
                    EXTRA_MEDIA_METADATA,
                    data.getString(EXTRA_MEDIA_METADATA)
                )
                putLong(
                    EXTRA_MEDIA_CAPTURED_AT,
                    data.getLong(EXTRA_MEDIA_CAPTURED_AT, -1L)
                )
            }
        }
    }

    override suspend fun doWork(): Result {
        /** Package of the application that requested the processing */
        val requestingPackage: String? = inputData
            .getString(EXTRA_PHOTO_REQUESTING_PACKAGE)

        val originalUri = inputData.getString(EXTRA_PHOTO_URI)
            .let { Uri.parse(it) }
        val downsampledUri = inputData.getString(EXTRA_PHOTO_DOWNSCALED_URI)
            .let { Uri.parse(it) }
        val uiThumbnailUri = inputData.getString(EXTRA_PHOTO_THUMBNAIL_URI)
            .let { Uri.parse(it) }

        // This single timestamp seeds PhotoHelper's media id hash, is stored as time_added, and is
        // returned as the capture time, so all three agree.
        val now = Date().time

        val imageProcessor: PhotoHelper
        // The order is required. The constructor checks that the source can be opened. createImage
        // must run before createThumbnail, because the thumbnail is scaled from the bitmap that
        // createImage keeps. createImage also deletes the original once the down-sampled file and
        // media id exist. Any exception ends the job with failure, and no row is inserted.
        try {
            imageProcessor = PhotoHelper(originalUri, now, applicationContext)
            imageProcessor.createImage(downsampledUri, 500, 500)
            imageProcessor.createThumbnail(uiThumbnailUri)
        } catch (ex: Exception) {
            PhoCap.persistException(ex, applicationContext)
            return Result.failure()
        }

        // imageProcessor is definitely assigned here because the catch block above returns.
        val insertValues = ContentValues().apply {
            put("time_added", now)
            // requestingPackage is null if the input Data lacked that key, and ContentValues
            // stores the null as is.
            put("app_package", requestingPackage)
            put("src_uri", originalUri.toString())
            put("src_height", imageProcessor.srcHeight)
            put("src_width", imageProcessor.srcWidth)
            put("src_mime", imageProcessor.srcMimeType)
            // This is the power-of-two factor PhotoHelper picked for a 500x500 request. For
            // example, a 4000x3000 source gives halves of 2000 and 1500, and the factor doubles
            // while both halves divided by it stay above 500, ending at 2.
            put("scaling_factor", imageProcessor.inSampleSize)
            put("ds_uri", downsampledUri.toString())
            put("ds_height", imageProcessor.downSampledHeight)
            put("ds_width", imageProcessor.downSampledWidth)
            put("ds_size", imageProcessor.downSampledPhotoSize)
            put("ui_uri", uiThumbnailUri.toString())
            put("media_id", imageProcessor.mediaId)
        }

        val operations =
            ArrayList<ContentProviderOperation>().apply { // enqueue the insert operation
                add(
                    ContentProviderOperation
                        .newInsert(MediaContract.CONTENT_URI)
                        .withValues(insertValues)
                        .build()
                )
            }

        // The value stays -1 if the batch throws, returns other than one result, or gives no URI.
        // The job still reports success in that case.
        var mediaRowId = -1L
        try {
            // The batch holds only the one insert, so exactly one result is expected.
            val applyBatchResults = applicationContext
                .contentResolver.applyBatch("com.welrilor.android.base", operations)
            if (applyBatchResults.size == 1) {
                mediaRowId = applyBatchResults[0].let {
                    // parseId reads the trailing numeric path segment of the returned URI, so a
                    // URI ending in /42 yields 42.
                    if (it?.uri != null) ContentUris.parseId(it.uri!!) else -1L
                }
            }
        } catch (rE: RemoteException) {
            PhoCap.persistException(rE, applicationContext)
        } catch (pEx: OperationApplicationException) {
            PhoCap.persistException(pEx, applicationContext)
        }

        // The metadata entry is always sent as an empty string. The mime type and media id come
        // from the finished PhotoHelper run.
        return Result.success(
            createOutputData(
                uiThumbnailUri, mediaRowId,
                imageProcessor.mediaId, imageProcessor.srcMimeType, "",
                now
            )
        )
    }

    /**
     * These overrides supply the id, texts, icon and channel that the ExpeditableOneTimeWorker
     * base class asks its subclasses for.
     */
    override val notificationId: Int = 1189472

    override val notificationTitle: String = "Image Processing"
    override val notificationContentText: String = "Image Processing"
    override val notificationSmallIconDrawableRes
    : Int = android.R.drawable.picture_frame

    override val notificationChannelId: String = "image.processing"

    override val notificationChannelName: String = "Image Processing"
}
