/*
 * Keeps a view clear of the system bars when the window draws edge to edge by setting the bar
 * insets as its margins.
 */
package com.welrilor.android.compat

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Suppress("DEPRECATION")
fun handleEdgeToEdge(view: View) {
	ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
		val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
		// The cast throws if the parent's layout params are not MarginLayoutParams.
		v.layoutParams = (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
			this.leftMargin = insets.left
			this.bottomMargin = insets.bottom
			this.rightMargin = insets.right
			this.topMargin = insets.top
		}
		// Returning CONSUMED stops these insets from reaching the view's children.
		WindowInsetsCompat.CONSUMED
	}
}
