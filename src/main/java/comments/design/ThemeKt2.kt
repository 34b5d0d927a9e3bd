package comments.design

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import tokens.ColorTokens

/**
 * With the defaults (isDarkTheme true, dynamicColor false), this applies the dark scheme. The
 * dynamicColor flag does not affect which scheme is picked.
 */
@Composable
fun CommentTheme(
    isDarkTheme: Boolean = true,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // The dark scheme is picked whenever isDarkTheme is set
    val colorScheme = when {
        isDarkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography(),
        content = content
    )
}

/**
 * Reads LocalCommentColors.current, so it must run inside a composition that
 * provides those colors. Roles not passed here keep the Material 3 dark defaults.
 */
@Composable
fun darkColorScheme(): ColorScheme {
    return androidx.compose.material3.darkColorScheme(
        primary = LocalCommentColors.current.actionColorPrimary,
        onPrimaryContainer = LocalCommentColors.current.commentColorPrimary,
        surface = LocalCommentColors.current.darkModeBackgroundColor,
        onSurface = LocalCommentColors.current.commentOnSurfaceDark,
        background = LocalCommentColors.current.darkModeBackgroundColor,
        onBackground = ColorTokens.onBackgroundDark(),
        onSurfaceVariant = ColorTokens.onSurfaceVariantDark(),
        onSecondary = ColorTokens.onSecondaryDark(),
    )
}

/**
 * This uses the same split as the dark scheme: the main roles come from the local colors and three
 * on-colors come from ColorTokens. All other roles keep the Material 3 light defaults.
 */
@Composable
fun lightColorScheme(): ColorScheme {
    return androidx.compose.material3.lightColorScheme(
        primary = LocalCommentColors.current.actionColorPrimary,
        onPrimaryContainer = LocalCommentColors.current.commentColorPrimary,
        surface = LocalCommentColors.current.commentSurface,
        onSurface = LocalCommentColors.current.commentOnSurface,
        background = LocalCommentColors.current.lightModeBackgroundColor,
        onBackground = ColorTokens.onBackgroundLight(),
        onSurfaceVariant = ColorTokens.onSurfaceVariantLight(),
        onSecondary = ColorTokens.onSecondaryLight(),
    )
}

/**
 * Only headlineLarge and bodyLarge are overridden, and both use the local font family. Every other
 * style keeps the Typography default.
 */
@Composable
fun typography(): Typography {
    return Typography(
        headlineLarge = TextStyle(
            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            fontWeight = FontWeight.Bold,
        ),
        bodyLarge = TextStyle(
            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            fontWeight = FontWeight.Normal,
        )
    )
}
