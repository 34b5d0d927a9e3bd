/*
 * Maps each ButtonSize to the theme icon-size and padding tokens that the icon button style
 * companions use to build their defaults, and provides a composition local that holds a style
 * factory.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.icon.size.IconSizeToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

// Provides a composable factory for the icon button style in use; defaults to IconButtonStyle.default().
val LocalIconButtonStyle = staticCompositionLocalOf<@Composable () -> IconButtonStyle> {
    { IconButtonStyle.default() }
}

@Composable
internal fun resolveIconSize(
    size: ButtonSize
): IconSizeToken = when (size) {
    ButtonSize.Small -> Theme.iconSize.md
    ButtonSize.Medium -> Theme.iconSize.md
    ButtonSize.Large -> Theme.iconSize.lg
}

/**
 * Padding grows at every size step even where the icon size stays the same, so Small and Medium
 * buttons differ only in padding.
 */
@Composable
internal fun resolvePaddingToken(
    size: ButtonSize
): SpaceToken = when (size) {
    ButtonSize.Small -> Theme.space.space10
    ButtonSize.Medium -> Theme.space.space20
    ButtonSize.Large -> Theme.space.space40
}
