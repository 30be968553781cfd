/*
 * Lists the one-shot destinations the launcher view model can request. All are singletons except
 * ReviewInspection, which carries the CompletedInspection to open.
 */
package com.welrilor.android.predrive.inspection.launcher

/**
 * One-shot navigation events emitted by [InspectionLauncherViewModel].
 */
sealed interface NavigationEvent {
    data object PerformInspection : NavigationEvent
    data object CreateRoadsideDefect : NavigationEvent
    data class ReviewInspection(val inspection: CompletedInspection) : NavigationEvent
    data object ViewRoadsideDefects : NavigationEvent
    data object GettingStarted : NavigationEvent
    data object Changelog : NavigationEvent
    data object PrivacyPolicy : NavigationEvent
    data object SignOut : NavigationEvent
}
