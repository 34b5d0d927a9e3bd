/*
 * Composition locals supplying a default light-mode BasicValsaRaColor and Color.Unspecified to
 * descendants.
 */
package app.prirovan.compose

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Without a provider, readers get isDarkMode false colors.
 */
val LocalBasicValsaRaColor = compositionLocalOf { BasicValsaRaColor() }

val LocalUnspecifiedColor = compositionLocalOf { Color.Unspecified }
