package com.welrilor.android.predrive.inspection.launcher

/**
 * Holds the absolute gap, in whole days, between the local and server clocks.
 */
data class TimeDrift(val days: Long)
