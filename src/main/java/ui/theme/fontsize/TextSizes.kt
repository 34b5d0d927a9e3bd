package ui.theme.fontsize

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The app's font sizes, from the smallest (A) to the largest (G). */
object TextSizes {
    fun sizeA(): TextUnit = 12.sp
    fun sizeB(): TextUnit = 14.sp
    fun sizeC(): TextUnit = 16.sp
    fun sizeD(): TextUnit = 17.sp
    fun sizeE(): TextUnit = 18.sp
    fun sizeF(): TextUnit = 22.sp
    fun sizeG(): TextUnit = 28.sp
}
