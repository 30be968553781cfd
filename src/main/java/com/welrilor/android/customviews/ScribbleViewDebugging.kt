/*
 * Debug activity that shows a scribble view and a save button. The scribble listener turns the
 * view's clear-image flag on for value 1, and for value 2 it clears the drawing and turns the flag
 * off.
 */
package com.welrilor.android.customviews

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welrilor.android.predrive.R
import com.welrilor.android.predrive.databinding.ScribbleDebugBinding

class ScribbleViewDebugging: AppCompatActivity() {
	private lateinit var binding: ScribbleDebugBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ScribbleDebugBinding.inflate(layoutInflater)
		setContentView(binding.root)
		binding.debugDeclaration.text = getString(R.string.debugging)

		// Starts with the flag on, the same state value 1 restores.
		binding.debugScribbleView.setIsClearImageRequired(true)
		binding.debugSaveButton.setOnClickListener { click() }
		binding.debugScribbleView.setOnScribbleListener { blueChevronVisible ->
			when(blueChevronVisible) {
				1 -> {
					binding.debugScribbleView.setIsClearImageRequired(true)
				}
				2 -> {
					with(binding.debugScribbleView) {
						clear()
						setIsClearImageRequired(false)
					}
				}
			}
		}
	}

	private fun click() {
		binding.debugScribbleView.allPointsScaled
	}
}
