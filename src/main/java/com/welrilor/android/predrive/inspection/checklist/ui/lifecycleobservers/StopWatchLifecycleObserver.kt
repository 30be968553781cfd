/*
 * Drives an on-screen stopwatch by tying itself to the given context's lifecycle when constructed.
 * On create it starts a timer that broadcasts a parcelable StopWatchSnapshot locally every second,
 * and on destroy it cancels that timer. Receivers register with intentFilter() and read the
 * snapshot extra. The timer task runs on the Timer's own background thread and only builds and
 * sends the intent.
 */
package com.welrilor.android.predrive.inspection.checklist.ui.lifecycleobservers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welrilor.android.util.date.DateUtils
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class StopWatchLifecycleObserver(private val ctx: Context, private val startTime: Long) : LifecycleObserver {

    companion object {
        const val localBroadcastAction = "com.welrilor.android.predrive.inspection.checklist.ui.lifecycleobservers.StopWatchLifecycleObserver"
        const val snapShot = "snapShot"

        fun intentFilter(): IntentFilter = IntentFilter().apply {
            addAction(localBroadcastAction)
        }

    }

    private val tag = "StopWatchLifecycleObs"
    private val timer = Timer()

    /**
     * The context must be a LifecycleOwner, such as an activity, or this cast throws.
     */
    init {
        (ctx as LifecycleOwner).lifecycle.addObserver(this)
    }

    private fun computeSnapshot(): StopWatchSnapshot {
        // startTime is in epoch milliseconds, like Date().time. For example, 3,725 s elapsed gives
        // 01 hours, 62 % 60 = 02 minutes and 05 seconds, shown as 01:02 05; hours are not capped.
        val timeElapsed = ((Date().time - startTime) / 1000)
        val hoursElapsedStr = (timeElapsed / (60 * 60)).toString().padStart(2, '0')
        val minutesElapsedStr = (timeElapsed / 60 % 60).toString().padStart(2, '0')
        val secondsElapsedStr = (timeElapsed % 60).toString().padStart(2, '0')
        val timeElapsedFormatted = "⏱ $hoursElapsedStr:$minutesElapsedStr $secondsElapsedStr"
        return StopWatchSnapshot("▶ ${DateUtils.getSimpleDateFormat_forDisplay_Time_NoDate().format(Date(startTime))}", timeElapsedFormatted)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun pause() {
        // A cancelled Timer rejects new tasks, so each instance can run its stopwatch only once.
        timer.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun resume() {
        // Broadcast a fresh snapshot every second
        timer.schedule(object: TimerTask() {
            override fun run() {
                val bm = LocalBroadcastManager.getInstance(ctx)
                val intent = Intent()
                intent.action = localBroadcastAction
                intent.putExtra(snapShot, computeSnapshot())
                bm.sendBroadcast(intent)
            }
        }, 0L, 1000L)
    }


}
