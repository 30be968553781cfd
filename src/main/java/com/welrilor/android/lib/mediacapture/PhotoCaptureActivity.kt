/*
 * Runs a photo capture on behalf of the consumer package named in the launching intent. onCreate
 * checks for a camera and restores saved state, then requestUris sends an ordered broadcast to the
 * base package asking for three file Uris. The broadcast's result receiver takes persistable read
 * and write grants on the returned Uris and launches the capture contract with the first one. When
 * the capture returns RESULT_OK, the view model starts an image processing job over all the Uris,
 * and that job's terminal WorkInfo becomes this activity's result. The Uris, the consumer package
 * and the progress flag survive recreation through the saved instance state.
 */
package com.welrilor.android.lib.mediacapture

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.work.WorkInfo

import com.welrilor.android.lib.mediacapture.backgroundtask.ImageProcessingTask
import com.welrilor.android.lib.mediacapture.delegation.PhotoCaptureActivityResultContract
import com.welrilor.android.lib.viewmodel.PhoCapViewModel
import com.welrilor.android.util.date.DateUtils

import java.util.Date

/**
 * Obtains photo file Uris from the provider app, launches the photo capture through
 * [PhotoCaptureActivityResultContract] and returns the processed image data to the caller.
 */
class PhotoCaptureActivity : AppCompatActivity() {

    companion object {
        private const val tag = "PhotoCaptureActivity"
        /**
         * Saved-state keys for the progress flag and the Uri array.
         */
        private const val BEGAN_TAKING_PHOTO = "in_progress"
        private const val CONTENT_URIS = "content_uris"

        /**
         * One timestamp is taken per request and shared by all three filenames.
         */
        private fun getTimeStamp(): String {
            val timestamp = DateUtils.getSimpleDateFormat_TTable_UTC().format(Date())
            return timestamp
        }
    }

    private val vm: PhoCapViewModel by viewModels()

    /**
     * Set to true just before the capture is launched; saved and restored across recreation.
     */
    private var beganTakingPhoto = false

    /**
     * Three slots that stay null until the provider answers; requestUris asks only when every slot
     * is null.
     */
    var contentUris: Array<Uri?> = arrayOfNulls(3)

    /**
     * Sent to the provider as consumer_app_package and required to be non-null once processing
     * starts, because requireNotNull throws on null.
     */
    private var consumerPackage: String? = null

    /**
     * Result receiver of the ordered broadcast: it runs on the main looper after the receivers in
     * the chain and reads the result extras they left.
     */
    private val takePersistablePermissionReceiver = object: BroadcastReceiver() {

        private fun obtainUriFromExtras(extras: Bundle?): Array<Uri?> {

            // A missing bundle or missing "uris" key yields three nulls, which onReceive then
            // rejects because the array contains null.
            return if (extras == null || !extras.containsKey("uris")) {
                arrayOfNulls(3)
            } else {
                val uris = extras.parcelableArray<Parcelable>("uris")
                this@PhotoCaptureActivity.toUriArray(requireNotNull(uris))
            }
        }

        override fun onReceive(context: Context, intent: Intent) {
            // Passing false makes this return null instead of an empty bundle when no receiver set
            // result extras; requestUris starts the broadcast with null extras.
            val extras = this.getResultExtras(false)

            if (extras == null) {
                this@PhotoCaptureActivity.failureDuringUriGrant()
                return
            } else {
                this@PhotoCaptureActivity.contentUris = obtainUriFromExtras(extras)
            }

            // An empty array or any null slot fails; a non-empty array of any length with no nulls
            // passes.
            if (this@PhotoCaptureActivity.contentUris.isEmpty() || this@PhotoCaptureActivity.contentUris.contains(null)) {
                this@PhotoCaptureActivity.failureDuringUriGrant()
                return
            }

            val checkedContentResolverContext = this@PhotoCaptureActivity.applicationContext.contentResolver

            val checkedContentUris: Array<Uri?> = this@PhotoCaptureActivity.contentUris

            // Every grant is attempted, and a SecurityException is swallowed, so a Uri that cannot
            // be persisted still goes on to capture.
            checkedContentUris.forEach { uri ->
                try {
                    checkedContentResolverContext.takePersistableUriPermission(
                        uri!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                } catch (se: SecurityException) {
                    // ignored
                }
            }

            /* Mark the Activity as having begun taking the photo; this is kept in the
             * saved instance state.
             */
            beganTakingPhoto = true

            // Only the first Uri goes to the capture contract; the whole array is handed to
            // processing afterwards.
            this@PhotoCaptureActivity.takePhotoLauncher.launch(
                this@PhotoCaptureActivity.contentUris.requireNoNulls()[0])
        }
    }

    /**
     * Reports the failure with a "msg" extra under the library's failure result code and closes
     * the activity.
     */
    private fun failureDuringUriGrant() {
        Intent().let { intent ->
            intent.putExtra("msg", "Failed to create photo file Uris")
            setResult(PhoCap.PHOTO_CAPTURE_FAILURE_RESULT_CODE, intent)
        }
        finish()
        return
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is STARTED, as the activity result API requires.
     */
    val takePhotoLauncher = registerForActivityResult(PhotoCaptureActivityResultContract()) { result ->
        when(result) {
            android.app.Activity.RESULT_OK -> {
                // Returns LiveData of WorkInfo; it is observed with this activity as owner, so
                // observation ends when the activity is destroyed.
                val startImageProcessingTaskLiveData = vm.startImageProcessingTask(
                    requireNotNull(consumerPackage), contentUris)

                startImageProcessingTaskLiveData.observe(this, Observer { workInfo ->
                    when(workInfo.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            // The worker's output Data is converted to a Bundle and returned to
                            // the caller as extras.
                            Intent().let { callerResultIntent ->
                                callerResultIntent.putExtras(
                                    ImageProcessingTask.workDataToBundle(
                                        workInfo.outputData))
                                setResult(
                                    android.app.Activity.RESULT_OK,
                                    callerResultIntent
                                )
                            }
                            finish()
                        }

                        // Failed and cancelled work are both reported as RESULT_CANCELED with no
                        // extras.
                        WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                            setResult(android.app.Activity.RESULT_CANCELED)
                            finish()
                        }

                        else -> {
                            // no-op
                        }
                    }
                })
            }

            android.app.Activity.RESULT_CANCELED -> {
                setResult(android.app.Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun requestUris() {
        // The fold is true if any slot is non-null, so needsUris is true only when all are null;
        // [null, null, null] sends the broadcast, while [uri, null, null] returns without sending.
        val needsUris: Boolean = ! this.contentUris.fold(false, {acc: Boolean, uri: Uri? -> acc || uri != null} )
        if (! needsUris) return

        // With timestamp T the list is T.jpg, sc_T.jpg and tn_T.jpg, in that order.
        val filenames = ArrayList<String>()

        getTimeStamp().let { timestamp ->
            filenames += "$timestamp.jpg" // image
            filenames += "sc_$timestamp.jpg"
            filenames += "tn_$timestamp.jpg" // thumbnail
        }

        Intent("com.welrilor.android.base.necroscoped.fileprovider.receiver.OBTAIN_URI_ACTION").apply {
            // The explicit package limits delivery to receivers in the base package.
            setPackage("com.welrilor.android.base")
            putExtra("consumer_app_package", consumerPackage)
            putStringArrayListExtra("filenames", filenames)
        }.let {
            // No receiver permission is required; the broadcast starts with code RESULT_OK and
            // null data and extras, and the result receiver runs on the main looper.
            sendOrderedBroadcast(it, null,
                takePersistablePermissionReceiver,
                Handler(Looper.getMainLooper()),
                android.app.Activity.RESULT_OK, null, null)
        }
        return
    }

    private fun toUriArray(extras: Array<Parcelable>): Array<Uri?> {
        val array: Array<Uri?> = arrayOfNulls(extras.size)
        // Each element is cast to Uri, so an element of another type throws ClassCastException;
        // the output has the same length as the input.
        extras.indices.forEach { idx -> array[idx] = requireNotNull(extras[idx] as Uri) }
        return array
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without any camera the activity returns the failure code with a message before it
        // restores state or sends a broadcast.
        if (! packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Intent().let {
                it.putExtra("msg", "Camera not found")
                setResult(PhoCap.PHOTO_CAPTURE_FAILURE_RESULT_CODE, it)
            }
            finish()
            return
        }

        savedInstanceState?.let { savedInstances ->
            if (savedInstances.containsKey(BEGAN_TAKING_PHOTO)) {
                beganTakingPhoto = savedInstances.getBoolean(BEGAN_TAKING_PHOTO)
            }

            if (savedInstances.containsKey(CONTENT_URIS)) {
                @Suppress("DEPRECATION")
                val parcelables = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    savedInstances.parcelableArray<Parcelable>(CONTENT_URIS)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstances.getParcelableArray(CONTENT_URIS)
                }
                // A saved key whose value is null makes requireNotNull throw.
                contentUris = toUriArray(requireNotNull(parcelables))
            }

            if (!TextUtils.isEmpty(savedInstances.getString("com.welrilor.android.lib.photocapture.PHOTO_REQUESTING_PACKAGE"))) {
                consumerPackage = savedInstances.getString("com.welrilor.android.lib.photocapture.PHOTO_REQUESTING_PACKAGE")
            }
        }

        // Read after the restore, so the intent extra replaces any restored package, even when the
        // extra is absent and the value becomes null.
        consumerPackage = intent.getStringExtra("com.welrilor.android.lib.photocapture.PHOTO_REQUESTING_PACKAGE")

        // Runs on every creation; a restored array with non-null Uris skips the broadcast.
        requestUris()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(BEGAN_TAKING_PHOTO, beganTakingPhoto)

        // The Uris are saved only when every slot is non-null, so a half-filled array is dropped
        // and the next onCreate asks for a fresh set.
        var proceed = true

        contentUris.let { checkedContentUris ->
            for (checkedContentUri in checkedContentUris) {
                if (checkedContentUri == null) {
                    proceed = false
                    break
                }
            }
        }

        if (proceed) {
            outState.putParcelableArray(CONTENT_URIS, contentUris)
        }

        // The return exits onSaveInstanceState, which is safe here only because storing the
        // package is its last step.
        consumerPackage.let { consumingPackage ->
            if (TextUtils.isEmpty(consumingPackage))
                return

            outState.putString("com.welrilor.android.lib.photocapture.PHOTO_REQUESTING_PACKAGE", consumingPackage)
        }
    }

    /**
     * Reads a Parcelable array from the bundle, using the typed getter above API 33 and the
     * deprecated one otherwise.
     */
    inline fun <reified T: Parcelable> Bundle.parcelableArray(bundleKey: String): Array<T>? {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            this.getParcelableArray(bundleKey, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelableArray(bundleKey) as Array<T>?
        }
    }
}
