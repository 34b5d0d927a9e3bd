/*
 * Picks horizontal screen padding from the window width class and the isWide flag.
 */
package app.story

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.dimens.LocalDimens

@Composable
fun getDefaultHorizontalPadding(
    windowSizeClass: WindowSizeClass,
    isWide: Boolean
): Dp {
    return when (windowSizeClass.widthSizeClass) {
        WindowWidthSizeClass.Expanded -> LocalDimens.current.space48
        // Medium width gives space320 when isWide and space120 otherwise; compact and any other
        // class fall back to space16.
        WindowWidthSizeClass.Medium -> if (isWide) LocalDimens.current.space320 else LocalDimens.current.space120
        else -> LocalDimens.current.space16
    }
}
