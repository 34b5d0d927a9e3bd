package taldatia.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import colors.darkTheme
import colors.lightTheme
import colors.palette
import colors.tokensPrimary
import colors.tokensSecondary
import com.sylavel.enterprise.core.ui.theme.foundation.icon.ActionIcon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.BaseIconStyle
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.Icon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.ThemeIconFactory
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import com.sylavel.taldatia.prirovan.R
import app.ui.dimens.LocalDimens
import app.ui.dimens.SpaceValues
import layout.AdFactory
import text.sizing
import text.textStyles
import text.typography

/**
 * Wraps content in the dimension local, the brand Theme and then MaterialTheme; isDark defaults to
 * the system setting and picks both the Material colour scheme and the icon drawables.
 */
@Composable
fun TaldaTiaTheme(
    adFactory: AdFactory = AdFactory.Compact,
    isDark: Boolean = isSystemInDarkTheme(),
    spaceValues: SpaceValues = SpaceValues(),
    content: @Composable () -> Unit
) {
    // This follows isDark, not the Theme.themeMode passed to Theme below, so overriding isDark
    // switches Material colours and icons together.
    val colorScheme = if (!isDark) tokensPrimary else tokensSecondary
    // Collapse and expand icons use the white drawables in dark mode and the black ones otherwise
    val icon = Icon(
        actionIcon = ActionIcon(
            collapseIcon = IconToken(
                name = "icon.action.remove",
                style = if (isDark) BaseIconStyle(
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_collapse_white) },
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_collapse_white) }
                ) else BaseIconStyle(
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_collapse_black) },
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_collapse_black) }
                )
            ),
            expandIcon = IconToken(
                name = "icon.action.add",
                style = if (isDark) BaseIconStyle(
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_expand_white) },
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_expand_white) }
                ) else BaseIconStyle(
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_expand_black) },
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_expand_black) }
                )
            )
        )
    )
    // LocalDimens is provided outside Theme so that code inside both Theme and MaterialTheme reads
    // spaceValues.
    CompositionLocalProvider(
        LocalDimens provides spaceValues,
    ) {
        // MaterialTheme sits innermost, so Material components take colorScheme and textStyles,
        // while Theme supplies the palette, sizing, icons and brand typography.
        Theme(
            Theme.themeMode,
            palette,
            lightTheme(),
            darkTheme(),
            sizing,
            icon = icon,
            typography = typography,
            content = {
                MaterialTheme(
                    colorScheme = colorScheme,
                    typography = textStyles,
                    content = { content() }
                )
            }
        )
    }
}
