package com.welrilor.android.predrive

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation

/**
 * Compose content in tests runs on Robolectric's main looper, which never settles while an infinite
 * animation (a popup's position polling, a progress spinner) keeps asking for frames; these wait instead.
 */
object FrozenInfiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()

    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    @JvmStatic
    fun install() = WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(FrozenInfiniteAnimations) }
}
