/*
 * Builds the broadcast that asks the base package to enqueue its server time service for this app.
 * The getter creates a new Intent on each access.
 */
package com.welrilor.android.base.request

import android.content.Intent
import com.welrilor.android.predrive.PreDriveApp

class LastServerTime {
    companion object {
        const val KNACKERED_BATTERY_TIME_DRIFT_IN_DAYS = 300L

        private const val LAST_SERVER_TIME_ACTION = "com.welrilor.android.base.request.SERVER_TIME"

        val broadcastIntent: Intent
            get() {

                /**
                 * Asks the base package to enqueue the server time service for this package.
                 */
                return Intent("com.welrilor.android.base.jobintentservice.receiver.ENQUEUE").apply {
                    // setPackage makes the broadcast explicit, so only the base package can
                    // receive it.
                    setPackage("com.welrilor.android.base")
                    // The extras name this app's package and the service key, so the receiving
                    // side knows what to enqueue and for whom.
                    putExtra("package", PreDriveApp.getInstance().packageName)
                    putExtra("service", LAST_SERVER_TIME_ACTION)
                }
            }
    }
}
