package app.designsystem.theme

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/** Window size questions the design blocks ask. */
object WindowSizeChecks {
    fun isCompact(windowSizeClass: WindowSizeClass): Boolean =
        windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact
}
