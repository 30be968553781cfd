/*
 * Ties a broadcast receiver to the launcher activity's lifecycle. The receiver is registered in
 * onCreate and unregistered in onDestroy, and it handles only the sign-out and time-check internal
 * actions. On sign-out it calls activity.signOut. On a time check it compares the server time with
 * the device clock and passes a TimeDrift to the activity when the gap reaches the threshold in
 * LastServerTime.
 */
package com.welrilor.android.predrive.inspection.launcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welrilor.android.base.request.LastServerTime
import com.welrilor.android.base.request.TimeCheckBroadcastReceiver
import com.welrilor.android.base.signout.SignOutBroadcastReceiver
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Joins [InspectionLauncher] to the internal sign-out and server-time broadcasts while it exists:
 * asks the base app for the last server time on create, and reports a clock drift of
 * [LastServerTime.KNACKERED_BATTERY_TIME_DRIFT_IN_DAYS] days or more to the activity.
 */
class InspectionLauncherLifeCycleObserver(private val activity: InspectionLauncher) : DefaultLifecycleObserver {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                SignOutBroadcastReceiver.INTERNAL_ACTION -> activity.signOut()
                TimeCheckBroadcastReceiver.INTERNAL_ACTION -> {
                    // -1 stands for a missing extra; the serverTime > -1 test stops that value
                    // from counting as a drift, even though it would give a huge day count.
                    val serverTime = intent.getLongExtra(TimeCheckBroadcastReceiver.SERVER_TIME_EXTRA, -1L)
                    // toDays truncates and abs ignores direction, so a server 2.9 days ahead or
                    // behind gives 2.
                    val days = Math.abs(TimeUnit.MILLISECONDS.toDays(Date().time - serverTime))
                    if (serverTime > -1 && days >= LastServerTime.KNACKERED_BATTERY_TIME_DRIFT_IN_DAYS) {
                        activity.onTimeDriftDetected(TimeDrift(days))
                    }
                }
            }
        }
    }

    /**
     * Registering in init means constructing the observer is enough; a LifecycleRegistry also
     * replays onCreate to an observer added after the activity was created.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        val filter = IntentFilter(SignOutBroadcastReceiver.INTERNAL_ACTION)
        filter.addAction(TimeCheckBroadcastReceiver.INTERNAL_ACTION)
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(activity, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // The request goes out after registering, so the time-check reply can't arrive before the
        // receiver is listening.
        activity.sendBroadcast(LastServerTime.broadcastIntent)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity.unregisterReceiver(receiver)
    }
}
