/*
 * Holds a theme's spacing, toolbar icon and body text sizes as Dp.
 */
package app.theme

import androidx.compose.ui.unit.Dp

data class Dimensions(
    val small: Dp,
    val smallMedium: Dp,
    val medium: Dp,
    val mediumLarge: Dp,
    val large: Dp,
    val toolBarIcon: Dp,
    val bodyTextSize: Dp
)
