package comments.design

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import tokens.ColorTokens

/**
 * With the defaults (darkTheme true, dynamicColor false), this applies the light scheme. Callers
 * must also pass dynamicColor = true to get the dark one.
 */
@Composable
fun CommentTheme(
    darkTheme: Boolean = true,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // The dark scheme is only picked when both flags are set
    val colorScheme = when {
        darkTheme && dynamicColor -> darkColorScheme()
        else -> lightColorScheme()
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography(),
        content = content
    )
}

/**
 * Reads CommentDesignTokens.localCommentColors.current, so it must run inside a composition that
 * provides those colors. Roles not passed here keep the Material 3 dark defaults.
 */
@Composable
fun darkColorScheme(): ColorScheme {
    return androidx.compose.material3.darkColorScheme(
        primary = CommentDesignTokens.localCommentColors.current.primary(),
        onPrimaryContainer = CommentDesignTokens.localCommentColors.current.onPrimaryContainer(),
        surface = CommentDesignTokens.localCommentColors.current.surfaceDark(),
        onSurface = CommentDesignTokens.localCommentColors.current.surfaceDark(),
        background = CommentDesignTokens.localCommentColors.current.backgroundDark(),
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
        primary = CommentDesignTokens.localCommentColors.current.primary(),
        onPrimaryContainer = CommentDesignTokens.localCommentColors.current.onPrimaryContainer(),
        surface = CommentDesignTokens.localCommentColors.current.surface(),
        onSurface = CommentDesignTokens.localCommentColors.current.onSurface(),
        background = CommentDesignTokens.localCommentColors.current.background(),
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
            fontFamily = CommentDesignTokens.localCommentColors.current.fontFamily(),
            fontWeight = FontWeight.b(),
        ),
        bodyLarge = TextStyle(
            fontFamily = CommentDesignTokens.localCommentColors.current.fontFamily(),
            fontWeight = FontWeight.g(),
        )
    )
}
