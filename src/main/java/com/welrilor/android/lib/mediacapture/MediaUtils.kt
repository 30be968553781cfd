/*
 * Helpers for captured media. computeMediaId hashes the current time in milliseconds together with
 * up to the first 102400 bytes of a file, so the same file hashed at a different millisecond gives
 * a different id. deleteMedia removes one media row by its numeric id through a single-operation
 * batch sent to the base provider authority.
 */
package com.welrilor.android.lib.mediacapture

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.Context

import com.welrilor.android.provider.contract.MediaContract
import com.welrilor.android.util.hashing.Md5

import java.io.File
import java.io.FileInputStream
import java.util.Date

class MediaUtils {

    companion object {

        const val tag = "MediaUtils"

        fun computeMediaId(file: File): String {
            // only the first 102400 bytes of the file take part in the hash
            val bytes = ByteArray(file.length().toInt().coerceAtMost(102400))
            // Only one read call is made, so the buffer holds whatever that read returns.
            val fileInputStream = FileInputStream(file)
            fileInputStream.read(bytes)
            Md5.md5(
                Date().time.toString().toByteArray().plus(bytes),
                false)
            fileInputStream.close()
            return Md5.md5(
                Date().time.toString().toByteArray().plus(bytes),
                false)
        }

        /**
         * This function does not broadcast anything.
         */
        fun deleteMedia(
            appCtx: Context,
            mediaId: Long
        ) {
            // The batch holds exactly one delete, built from the contract's id Uri with mediaId
            // appended.
            val ops = ArrayList<ContentProviderOperation>()

            ops.add(
                ContentProviderOperation.newDelete(
                    ContentUris.withAppendedId(
                        MediaContract.CONTENT_URI_ID,
                        mediaId
                    )).build()
            )

            // applyBatch runs the batch against the provider registered under this authority.
            appCtx.contentResolver.applyBatch("com.welrilor.android.base", ops)
        }
    }

}
