package app.dimens

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.material3.windowsizeclass.WindowSizeClass as c_2
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass as d_2

/**
 * Any read with no provider above it gets a fresh AppDimensUnit.
 */
val LocalAppDimens =
    compositionLocalOf {
        AppDimensUnit()
    }

fun c_2.isSpecified(): Boolean = widthSizeClass != d_2.Compact
