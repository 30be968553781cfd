package com.welrilor.android.predrive.inspection

/**
 * Simple class to contain a View resource Id and a unique name string that can be used to
 * identify the view during runtime.
 */
data class ViewFlipperChildMeta(val id: Int, val name: String)
