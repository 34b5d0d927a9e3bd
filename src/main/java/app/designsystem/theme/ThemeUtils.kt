package app.designsystem.theme

import androidx.compose.runtime.Composable
import app.comments.report.getIsDarkThemeFromPreference

/** Whether the design system draws dark: the reader's theme preference, else the system setting. */
object ThemeUtils {
    @Composable
    fun isDarkTheme(): Boolean = getIsDarkThemeFromPreference()
}
