package theme

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import app.designsystem.theme.WindowSizeChecks

/** Window size questions of the featured carousel: a large screen is any width above compact. */
object WindowSizeUtils {
    fun isLargeScreen(windowSizeClass: WindowSizeClass): Boolean = !WindowSizeChecks.isCompact(windowSizeClass)
}
