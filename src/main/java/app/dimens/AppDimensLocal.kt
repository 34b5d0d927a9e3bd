/*
 * Supplies a composition local whose default is a new AppDimensUnit, plus a test for non-Compact
 * window widths.
 */
package app.dimens

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

val LocalAppDimens =
    compositionLocalOf {
        AppDimensUnit()
    }

fun WindowSizeClass.isSpecified(): Boolean = widthSizeClass != WindowWidthSizeClass.Compact
