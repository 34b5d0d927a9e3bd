package ui.theme.lineheight

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The app's line heights, from the tightest (A) to the loosest (G). */
object LineHeights {
    fun lineHeightA(): TextUnit = 16.sp
    fun lineHeightB(): TextUnit = 18.sp
    fun lineHeightC(): TextUnit = 20.sp
    fun lineHeightD(): TextUnit = 22.sp
    fun lineHeightE(): TextUnit = 24.sp
    fun lineHeightF(): TextUnit = 28.sp
    fun lineHeightG(): TextUnit = 34.sp
}
