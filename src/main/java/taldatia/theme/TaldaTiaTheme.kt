/*
 * Wraps caller content in the app's theme, picking light or dark colors and collapse/expand icons
 * from a single isDark flag. The spacing values go into LocalDimens first. Theme then supplies the
 * palette, both light and dark theme objects, sizing, the icon set and typography. MaterialTheme
 * sits innermost with the chosen color scheme and textStyles. isDark defaults to the system dark
 * setting, so passing it explicitly overrides that.
 */
package taldatia.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import app.prirovan.compose.PriroVanColors
import app.prirovan.compose.darkTheme
import app.prirovan.compose.lightTheme
import app.prirovan.compose.palette
import com.sylavel.enterprise.core.ui.theme.foundation.icon.ActionIcon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.BaseIconStyle
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.Icon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.ThemeIconFactory
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import com.sylavel.taldatia.prirovan.R
import app.ui.dimens.LocalDimens
import app.ui.dimens.SpaceValues
import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.primitive.size.defaultSizing
import ui.theme.textStyles

/**
 * isDark drives both the Material color scheme and the icon drawables, so the two stay in step.
 * Theme itself receives Theme.themeMode rather than isDark, so its mode comes from that value.
 */
@Composable
fun TaldaTiaTheme(
    adFactory: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    isDark: Boolean = isSystemInDarkTheme(),
    spaceValues: SpaceValues = SpaceValues(),
    content: @Composable () -> Unit
) {
    // The negated test maps false to lightColors and true to darkColors; for example, the default
    // on a device in dark mode gives darkColors. Each BaseIconStyle below gets two lambdas for the
    // same drawable, so both of its styles show one image.
    val colorScheme = if (!isDark) PriroVanColors.lightColors else PriroVanColors.darkColors
    // Collapse and expand icons use the white drawables in dark mode and the black ones otherwise
    val icon = Icon(
        action = ActionIcon(
            remove = IconToken(
                namespace = "icon.action.remove",
                value = if (isDark) BaseIconStyle(
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_collapse_white) },
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_collapse_white) }
                ) else BaseIconStyle(
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_collapse_black) },
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_collapse_black) }
                )
            ),
            add = IconToken(
                namespace = "icon.action.add",
                value = if (isDark) BaseIconStyle(
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_expand_white) },
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_expand_white) }
                ) else BaseIconStyle(
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_expand_black) },
                    { ThemeIconFactory.fromDrawable(R.drawable.ic_expand_black) }
                )
            )
        )
    )
    // LocalDimens is provided outermost, so composables inside both Theme and MaterialTheme read
    // spaceValues; callers passing nothing get a default SpaceValues().
    CompositionLocalProvider(
        LocalDimens provides spaceValues,
    ) {
        // MaterialTheme sits innermost, so Material components take colorScheme and textStyles,
        // while Theme supplies the palette, sizing, icons and typography tokens.
        Theme(
            Theme.themeMode,
            palette,
            lightTheme(),
            darkTheme(),
            defaultSizing,
            icon = icon,
            typography = Typography(),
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
