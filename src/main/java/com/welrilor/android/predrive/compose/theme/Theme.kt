/*
 * Defines the app's light and dark Material 3 color schemes and a composable wrapper that picks
 * one and applies it together with the app typography. The light scheme sets orange primaries on
 * grey and white surfaces. The dark scheme uses red tones on a dark background, with black text on
 * primary fills. Composables inside the wrapper read these colors through MaterialTheme.
 */
package com.welrilor.android.predrive.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Color roles not set here keep the defaults of lightColorScheme.
 */
private val PreDriveLightColorScheme = lightColorScheme(
    primary = orange,
    onPrimary = Color.White,
    primaryContainer = orangeAccent,
    onPrimaryContainer = Color.White,
    secondary = orangeAccent,
    onSecondary = Color.White,
    secondaryContainer = orangeAccent.copy(alpha = 0.12f),
    onSecondaryContainer = orangeDark,
    tertiary = orangeAccent,
    onTertiary = Color.White,
    background = lightGrey,
    onBackground = textPrimary,//identical to onSurface
    surface = Color.White,
    onSurface = textPrimary,
    surfaceVariant = midpointGrey,
    onSurfaceVariant = textSecondary,
    outline = darkGrey,
    outlineVariant = midpointGrey,
)

/**
 * Color roles not set here keep the defaults of darkColorScheme.
 */
private val PreDriveDarkColorScheme = darkColorScheme(
    primary = nightRed,
    onPrimary = Color.Black,
    primaryContainer = nightRedDim,
    onPrimaryContainer = nightRed,
    secondary = nightRedDim,
    onSecondary = Color.Black,
    secondaryContainer = nightRedFaint,
    onSecondaryContainer = nightRed,
    tertiary = nightRedDim,
    onTertiary = Color.Black,
    background = nightBackground,
    onBackground = Color.White,
    surface = nightBackground,
    onSurface = Color.White,
    surfaceVariant = nightRedFaint,
    onSurfaceVariant = Color.White,
    outline = nightRedDim,
    outlineVariant = nightRedFaint,
)
@Composable
fun PreDriveTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // darkTheme defaults to the system setting read at composition time, so callers can force a
    // scheme; passing false always gives the orange light scheme.
    val colors = if (darkTheme) PreDriveDarkColorScheme else PreDriveLightColorScheme

    MaterialTheme(
        colorScheme = colors,
        typography = preDriveTypography,
        content = content,
    )
}
