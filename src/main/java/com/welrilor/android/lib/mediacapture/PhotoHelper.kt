package com.welrilor.android.lib.mediacapture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.welrilor.android.lib.mediacapture.exceptions.MediaIdGenerationException
import com.welrilor.android.lib.mediacapture.exceptions.PhotoDownscalingException
import com.welrilor.android.lib.mediacapture.exceptions.SourceParcelFileDescriptorAccessException
import com.welrilor.android.lib.mediacapture.exceptions.ThumbnailException
import com.welrilor.android.util.hashing.Md5
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Call [createImage] before [createThumbnail]: the thumbnail is scaled from the bitmap that
 * [createImage] decodes, and without it `downSampledBitmap!!` throws.
 */
class PhotoHelper(
    private val sourceUri: Uri,
    /**
     * Timestamp for when an operation / event occurred (new Date().getTime)
     */
    private val now: Long,
    private val applicationContext: Context
) {

    //SRC Properties
    /**
     * Metadata property captured from the source outMimeType
     */
    var srcMimeType: String = ""
    private set

    /**
     * Metadata property captured from the source outWidth
     */
    var srcWidth = 0
    private set

    /**
     * Metadata property captured from the source outHeight
     */
    var srcHeight = 0
    private set

    // DS (Down-Sampled) Properties
    /**
     * Metadata property contains the size (in bytes) of the down-sampled file written by [createImage]
     */
    var downSampledPhotoSize: Long = 0
    private set

    /**
     * Metadata property contains the scaling factor used to down-sample the
     * image specified by [sourceUri]
     */
    var inSampleSize: Int = 0
    private set

    /**
     * MD5 Hashed combination of [now] and the down-sampled image written by [createImage]
     *
     * This property is NOT set by [createThumbnail]
     */
    var mediaId: String = ""
    private set

    /**
     * The height of the bitmap represented by the [downSampledBitmap] property
     */
    var downSampledHeight: Int = 0
    private set

    /**
     * The width of the bitmap represented by the [downSampledBitmap] property
     */
    var downSampledWidth: Int = 0
    private set

    /**
     * Used as a helper or coordinator between the various methods within this class
     */
    private var options: BitmapFactory.Options? = null

    /**
     * Down-sampled (reduced resolution) bitmap created from the [sourceUri]
     */
    private var downSampledBitmap: Bitmap? = null

    /**
     * Validates the [sourceUri]
     *
     * @throws SourceParcelFileDescriptorAccessException see: [testSourceUriIsValid]
     */
    init {
        // Construction fails when the source cannot be opened for reading, so no method runs on a
        // source that could not be opened.
        testSourceUriIsValid()
    }

    /**
     * Used by [createImage] & [createThumbnail]
     *
     * @param uri Uri the destination of the compressed bitmap
     * @param bitmap Bitmap? the bitmap to compress
     * @return Long the size, in bytes, of the outputted file
     */
    private fun compressAndPersistBitmap(uri: Uri, bitmap: Bitmap?): Long {
        var out: OutputStream? = null
        var fileDescriptor: ParcelFileDescriptor? = null
        try {
            out = applicationContext.contentResolver.openOutputStream(uri)
            // JPEG at a quality of 90
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 90, out!!)
            out.flush()

            // The size is read after the flush, through a separate read-only descriptor on the
            // same uri.
            fileDescriptor = applicationContext.contentResolver.openFileDescriptor(uri, "r")
            return fileDescriptor!!.statSize
        } finally {
            out?.runCatching { this.close() }
            fileDescriptor?.runCatching { this.close() }
        }
    }

    /**
     * Down-sampled (not *scaled*) creates a Bitmap with the set [BitmapFactory.Options.inSampleSize]
     * in order to reduce memory footprint.
     */
    private fun downsampleSrc(width: Int, height: Int) {
        options!!.apply {
            // Needs the outWidth and outHeight left in [options] by [obtainSrcPhotoMetadata]; if
            // that has not run, `options!!` throws.
            inSampleSize = calculateInSampleSize(
                this,
                width,
                height
            )
            // Inside `apply` the bare name is the options field, so this copies the chosen factor
            // to the public property.
            this@PhotoHelper.inSampleSize = inSampleSize
            // Bounds were read in the earlier pass; this pass allocates the pixels.
            inJustDecodeBounds = false
        }
        // The bounds pass closed its stream, so a fresh one is opened at the start of the source.
        val inputStream = applicationContext.contentResolver.openInputStream(sourceUri)
        downSampledBitmap = inputStream.use { BitmapFactory.decodeStream(it, null, options) }
        downSampledHeight = downSampledBitmap!!.height
        downSampledWidth = downSampledBitmap!!.width
    }

    /**
     * Generates the hash to be used as the 'Media ID'
     */
    private fun Uri.generateMediaIdOfDownscaledImage(): String {

        /**
         * Collects the seed and the hash of the sampled bytes, which are hashed
         * once more at the end
         */
        val scratchBuffer = StringBuilder(2)

        var inputStream: InputStream? = null

        try {
            inputStream = applicationContext.contentResolver.openInputStream(this)

            // Only the first 100 KiB of the image are hashed
            val bytes = ByteArray(1024 * 100)

            // Hashable 'seed' / 'salt'
            scratchBuffer.append(now)

            // Hashable content...
            inputStream!!.read(bytes, 0, bytes.size)
            scratchBuffer.append(Md5.md5(bytes, false))

        } catch (ioE: IOException) {
            throw MediaIdGenerationException(ioE).also {
                PhoCap.persistException(it, applicationContext)
            }
        } finally {
            inputStream?.runCatching { this.close() }
        }

        // One last md5 of the combined seed and content hash
        return Md5.md5(scratchBuffer.toString().toByteArray(), false)
    }

    private fun obtainSrcPhotoMetadata() {
        var inputStream: InputStream? = null
        try {
            // With inJustDecodeBounds set, decoding fills only the out* fields and returns no
            // bitmap, so no pixel memory is used.
            options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            inputStream = applicationContext.contentResolver.openInputStream(sourceUri)
            BitmapFactory.decodeStream(inputStream, null, options)
            srcHeight = options!!.outHeight
            srcWidth = options!!.outWidth
            // outMimeType is null when the stream could not be decoded; `!!` then throws.
            srcMimeType = options!!.outMimeType!!
        } finally {
            inputStream?.runCatching { this.close() }
        }
    }

    /**
     * Simply "deletes" a row from a table / rows in a resource relation identified
     * via the [uri] param, String selection: null & String[] selectionArgs: null
     */
    private fun removeSourceFile(uri: Uri) {
        applicationContext.contentResolver.delete(uri, null, null)
    }

    private fun testSourceUriIsValid() {
        var fileDescriptor: ParcelFileDescriptor? = null
        try {
            fileDescriptor = applicationContext.contentResolver.openFileDescriptor(sourceUri, "r")
        } catch (fNfE: FileNotFoundException) {
            val exception = SourceParcelFileDescriptorAccessException(
                "testSourceUriIsValid::underlying file may not exist or invalid mode used on ParcelFileDescriptor",
                fNfE
            )
            PhoCap.persistException(exception, applicationContext)
            throw exception
        } finally {
            fileDescriptor?.runCatching { this.close() }
        }
    }

    fun createImage(destinationUri: Uri, width: Int, height: Int) {
        try {
            obtainSrcPhotoMetadata()

            // downsample the source to reduce maximum memory requirements
            downsampleSrc(width, height)

            downSampledPhotoSize = compressAndPersistBitmap(destinationUri, downSampledBitmap)

            // The id is hashed from the file just written, not from the source.
            mediaId = destinationUri.generateMediaIdOfDownscaledImage()

            // The source is deleted last, so it is kept whenever an earlier step throws.
            removeSourceFile(sourceUri)

        } catch (ioE: IOException) {
            val exception = PhotoDownscalingException(ioE)
            PhoCap.persistException(exception, applicationContext)
            throw exception
        }
    }

    fun createThumbnail(targetUri: Uri) {
        try {
            // 100x100 thumbnail scaled from the down-sampled bitmap
            compressAndPersistBitmap(
                targetUri,
                Bitmap.createScaledBitmap(downSampledBitmap!!, 100, 100, true)
            )
        } catch (ioE: IOException) {
            val exception = ThumbnailException(ioE)
            PhoCap.persistException(exception, applicationContext)
            throw exception
        }
    }

    companion object {
        val TAG: String = PhotoHelper::class.java.simpleName

        const val scaledPrefix = "sc_"
        const val thumbPrefix = "tn_"

        /**
         * Calculates the largest power of 2 sample size that keeps both dimensions
         * larger than the requested ones
         *
         * @param options BitmapFactory.Options? holding the source's outHeight and outWidth
         * @param reqWidth Int
         * @param reqHeight Int
         * @return Int
         */
        private fun calculateInSampleSize(
            options: BitmapFactory.Options?,
            reqWidth: Int,
            reqHeight: Int
        ): Int {
            // Raw height and width of image
            val (height: Int, width: Int) = options!!.run { outHeight to outWidth }
            // Stays 1 when neither dimension exceeds the request, so images at or below it are
            // decoded at full size.
            var inSampleSize = 1

            // Example: source 4000x3000, request 500x500. The halves are 2000x1500; the factor
            // goes 1, 2, 4 and stops when 2000/4 = 500 is no longer above 500. Decoding at 4 gives
            // about 1000x750.
            if (height > reqHeight || width > reqWidth) {

                // Calculate ratios of height and width to requested height and width
                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while (halfHeight / inSampleSize > reqHeight
                    && halfWidth / inSampleSize > reqWidth) {
                    inSampleSize *= 2
                }
            }

            return inSampleSize
        }
    }
}
