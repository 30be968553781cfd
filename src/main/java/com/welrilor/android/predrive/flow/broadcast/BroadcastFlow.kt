/*
 * Turns matching broadcasts into a cold Flow. Collection registers a receiver, each intent is
 * mapped and sent when non-null, and cancelling collection unregisters it. Every collector gets
 * its own receiver.
 */
package com.welrilor.android.predrive.flow.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose

fun <T : Any> broadcastFlow(
    context: Context,
    intentFilter: IntentFilter,
    flags: Int = ContextCompat.RECEIVER_NOT_EXPORTED,
    map: (Intent) -> T?,
): Flow<T> = callbackFlow {

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            // Only non-null mapped values are emitted
            map(intent)?.let { launch { send(it) } }
        }
    }

    ContextCompat.registerReceiver(
        context,
        receiver,
        intentFilter,
        flags
    )

    // awaitClose keeps the producer open until cancellation; callbackFlow throws if its block ends
    // without it.
    awaitClose { context.unregisterReceiver(receiver) }
}
