/*
 * Base coroutine worker that supplies the notification WorkManager uses when it asks for
 * foreground info. Subclasses set the notification id, the channel id and name, the small icon,
 * the title and the text. getForegroundInfo first registers the channel and then builds a
 * notification on that channel, wrapping it in ForegroundInfo with the subclass's id. The debug
 * flag is stored but never read.
 */
package com.welrilor.android.lib.backgroundtask.workmanager.onetimeworker

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

abstract class ExpeditableOneTimeWorker(
    context: Context, workerParameters: WorkerParameters, private val debug: Boolean
) : CoroutineWorker(context, workerParameters) {
    private val tag = "ExpeditableOneTimeWorker"

    /**
     * Used as the ForegroundInfo notification id, so reusing it across workers makes their
     * notifications replace one another.
     */
    abstract val notificationId: Int
    /**
     * The same id is used both to create the channel and to build the notification, so the two
     * always match.
     */
    abstract val notificationChannelId: String
    abstract val notificationChannelName: String
    abstract val notificationSmallIconDrawableRes: Int
    abstract val notificationTitle: String
    abstract val notificationContentText: String

    /**
     * setOngoing(false) lets the user dismiss the notification, and the ticker repeats the title.
     */
    private fun createNotification(): Notification {
        return NotificationCompat.Builder(applicationContext, notificationChannelId)
            .setContentTitle(notificationTitle)
            .setTicker(notificationTitle)
            .setContentText(notificationContentText)
            .setSmallIcon(notificationSmallIconDrawableRes)
            .setOngoing(false)
            .build()
    }

    @SuppressLint("NewApi")
    private fun createNotificationChannels() {
        // Channels exist only from API 26; below that, NotificationCompat ignores the channel id,
        // so skipping creation there is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Calling createNotificationChannel again with an existing id does not make a
            // duplicate, so running this on every getForegroundInfo call is fine.
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE).let {
                (it as NotificationManager).createNotificationChannel(
                    NotificationChannel(
                        notificationChannelId, notificationChannelName,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // The channel must exist before the notification is shown, because from API 26 a
        // notification on an unknown channel is not displayed.
        createNotificationChannels()
        return ForegroundInfo(notificationId, createNotification())
    }
}
