/*
 * Theme typography: the Material 3 Typography with each text style left at its library default.
 */
package com.welrilor.android.predrive.compose.theme

import androidx.compose.material3.Typography

val preDriveTypography = Typography()
