package app.dimens

import androidx.compose.runtime.compositionLocalOf
import g0.c_2
import g0.d_2

/**
 * Any read with no provider above it gets a fresh AppDimensUnit.
 */
val LocalAppDimens =
    compositionLocalOf {
        AppDimensUnit()
    }

fun c_2.isSpecified(): Boolean = b() != d_2.e.d()
