/*
 * Decides dark or light theme for Compose from a stored preference. "dark" and "light" force the
 * result; any other value, including a missing one, follows the system setting.
 */
package app.comments.report

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun Context.getIsDarkThemeFromPreference(): Boolean {
    // Remembered without keys, so the preference is read once while this call stays in composition
    // and later edits are not seen.
    val themePreference: String = remember {
        getSharedPreferences(
            "preferences_file",
            Context.MODE_PRIVATE
        ).getString("theme_preference", "system") ?: "system"
    }
    val systemDark = isSystemInDarkTheme()
    // Keyed on both inputs, so a system theme switch recomputes the result even when the
    // preference is unchanged.
    return remember(themePreference, systemDark) {
        when (themePreference) {
            "dark" -> true
            "light" -> false
            else -> systemDark
        }
    }
}

@Composable
fun getIsDarkThemeFromPreference(): Boolean = LocalContext.current.getIsDarkThemeFromPreference()

@Composable
fun isDarkTheme(): Boolean = getIsDarkThemeFromPreference()
