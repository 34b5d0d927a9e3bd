/*
 * Builds the app's Material 3 theming: one shared typography and four color schemes, all made from
 * AppColors, AppTypography and fixed colors. applyTheme and applySearchTheme wrap composable
 * content in MaterialTheme, and each picks a dark or light scheme. Only the colors differ between
 * the two; both use the same typography.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only these three styles come from AppTypography; every other Typography style keeps the Material
 * default.
 */
private val typography: Typography = Typography(headlineSmall = AppTypography.headlineSmall(),
        labelLarge = AppTypography.labelLarge(),
        bodyLarge = AppTypography.bodyLarge())

/**
 * The light scheme uses white as primary and the app primary color as onPrimary, so content drawn
 * on primary surfaces takes the brand color.
 */
private val lightColors: ColorScheme =
        lightColorScheme(primary = Color.White,
                onPrimary = AppColors.primary(),
                onPrimaryContainer = Color.Black,
                secondary = AppColors.surface(),
                background = Color.White,
                onBackground = Color.Black,
                surface = Color.White,
                onSurface = AppColors.surface(),
                onSurfaceVariant = AppColors.surface(),
                outline = Color.Black,
                outlineVariant = AppColors.outline())

private val darkColors: ColorScheme =
        darkColorScheme(primary = AppColors.primary(),
                onPrimary = Color.White,
                secondary = AppColors.onSurface(),
                background = Color.Black,
                onBackground = Color.White,
                surface = Color.Black,
                onSurface = Color.White,
                onSurfaceVariant = Color.White,
                surfaceTint = AppColors.primary(),
                outline = AppColors.secondary(),
                outlineVariant = AppColors.primary())

/**
 * The search schemes set only a few roles; any role left out falls back to the lightColorScheme or
 * darkColorScheme default.
 */
private val lightSearchColors: ColorScheme =
        lightColorScheme(primary = AppColors.surface(),
                onPrimaryContainer = Color.Black,
                secondary = AppColors.surface(),
                surface = Color.White)

private val darkSearchColors: ColorScheme =
        darkColorScheme(primary = AppColors.surface(),
                surface = Color.Black)

@Composable
fun applyTheme(darkTheme: Boolean = true, content: @Composable () -> Unit) {
    // Dark colors need both the flag and the system setting: darkTheme true with a light system
    // gives lightColors, and darkTheme false always gives lightColors.
    MaterialTheme(colorScheme =
            if (darkTheme && isSystemInDarkTheme()) {
                darkColors
            } else {
                lightColors
            }, typography = typography, content = content)
}

@Composable
fun applySearchTheme(darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit) {
    // Here the flag alone decides, and by default it follows the system setting.
    MaterialTheme(colorScheme = if (darkTheme) darkSearchColors else lightSearchColors,
            typography = typography,
            content = content)
}
