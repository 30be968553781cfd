/*
 * Wraps the system image-capture action as an activity result contract. The input Uri is where the
 * camera app writes the photo, and the output is the raw result code.
 */
package com.welrilor.android.lib.mediacapture.delegation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class PhotoCaptureActivityResultContract: ActivityResultContract<Uri,Int>() {
    private val TAG : String = "PhotoCapResultContract"
    override fun createIntent(context: Context, input: Uri): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT,input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
