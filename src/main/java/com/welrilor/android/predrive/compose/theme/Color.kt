/*
 * Colour constants for the Compose theme. Each one is a packed 0xAARRGGBB value passed to Color.
 * Every literal here begins with FF, so all of them are fully opaque.
 */
package com.welrilor.android.predrive.compose.theme

import androidx.compose.ui.graphics.Color

val orange = Color(0xFFEF8300)
val orangeDark = Color(0xFF945220)
val orangeAccent = Color(0xFFF47218)
val lightGrey = Color(0xFFF8F8F8)
val midpointGrey = Color(0xFFE1E1E1)
val darkGrey = Color(0xFFBEBEBE)
val silver = Color(0xFFC0C0C0)
val textPrimary = Color(0xFF263238)
val textSecondary = Color(0xFF5E5E5D)
val green = Color(0xFF7EB742)
val yellow = Color(0xFFFFDD00)
val predriveBlue = Color(0xFF004990)
val predriveLightBlue = Color(0xFF58A1EB)
val nightRed = Color(0xFFCC0000)
val nightRedDim = Color(0xFF880000)
val nightRedFaint = Color(0xFF330000)
val nightSurface = Color(0xFF0A0A0A)
val nightBackground = Color(0xFF000000)
