package com.welrilor.android.predrive.flow.db

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * A functional helper, more-or-less in place of CursorLoader, that watches a provider URI for changes and
 * emits the result of [query] each time, instead of going through a Cursor.
 *
 * The T parameter is the type of the value that [query] produces and that is emitted through the Flow.
 */
fun <T> contentProviderFlow(
    context: Context,
    uri: Uri,
    notifyForDescendants: Boolean = true,
    query: suspend () -> T
): Flow<T> = callbackFlow {
    val tag = "ContentProviderFlow"
    // Every change reported for the URI re-runs the query and emits its result.
    val observer = object : ContentObserver(null) {
        private var latest: Job? = null

        override fun onChange(selfChange: Boolean) {
            // onChange cannot suspend; launch runs the query and send in the flow's scope, which
            // also cancels them once collection stops.
            // Each new query first cancels and waits for the previous one, so results arrive in order.
            synchronized(this) {
                val previous = latest
                latest = launch {
                    previous?.cancelAndJoin()
                    send(query())
                }
            }
        }
    }
    // Registered before the first query, so a change that lands while that query runs still
    // triggers a re-query.
    context.contentResolver.registerContentObserver(uri, notifyForDescendants, observer)
    // Initial emission, before any change has been observed.
    send(query.invoke())
    awaitClose {
        context.contentResolver.unregisterContentObserver(observer)
    }
}
