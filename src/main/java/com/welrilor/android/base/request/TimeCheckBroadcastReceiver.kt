/*
 * Passes a server time from an ACTION broadcast on as a new INTERNAL_ACTION broadcast with the
 * same extra. Other actions, and intents without the extra, are ignored.
 */
package com.welrilor.android.base.request

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * This receiver intercepts broadcast for the single purpose of locally-broadcasting the time of
 * the last contacted server.
 */
class TimeCheckBroadcastReceiver: BroadcastReceiver() {
	private val tag = "TimeCheckReceiver"

	companion object {
		const val ACTION = "com.welrilor.android.base.request.TimeCheckBroadcastReceiver"
		const val INTERNAL_ACTION = "com.welrilor.android.predrive.internal.TIME_CHECK"
		const val SERVER_TIME_EXTRA = "server_time"
	}

	override fun onReceive(context: Context?, intent: Intent?) {
		intent?.action?.let {
			when (it) {
				ACTION ->{
					val serverTime = intent.getLongExtra(SERVER_TIME_EXTRA, -1)
					// -1 is the default returned for a missing extra, so a real server time of -1
					// would also be dropped.
					if (serverTime != -1L) {
						// The long is copied into a fresh Intent, so no other extras from the
						// incoming broadcast are passed on.
						context!!.sendBroadcast(Intent(INTERNAL_ACTION).also {
							it.putExtra(SERVER_TIME_EXTRA, serverTime)
						})
					}
				}
			}
		}
	}
}
