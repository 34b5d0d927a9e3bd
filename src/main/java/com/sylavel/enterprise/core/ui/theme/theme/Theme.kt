/*
 * Design tokens travel through static composition locals: the Theme function provides them to its
 * content, and the Theme object's getters read them back. Any composable below can therefore ask
 * for the palette, colours, sizes or typography without having them passed down. A nested Theme
 * call overrides the values for its own subtree only. Colours are picked from the mode once, when
 * provided, so readers of colorTokens never check the mode themselves. Icons share LocalIcons,
 * declared with the icon API, rather than a local of this file.
 */
package com.sylavel.enterprise.core.ui.theme.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadius
import com.sylavel.enterprise.core.ui.theme.foundation.border.width.BorderWidth
import com.sylavel.enterprise.core.ui.theme.foundation.color.Color
import com.sylavel.enterprise.core.ui.theme.foundation.color.ColorMode
import com.sylavel.enterprise.core.ui.theme.foundation.color.darkColor
import com.sylavel.enterprise.core.ui.theme.foundation.color.lightColor
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.Icon
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.LocalIcons
import com.sylavel.enterprise.core.ui.theme.foundation.icon.size.IconSize
import com.sylavel.enterprise.core.ui.theme.foundation.space.Space
import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette
import com.sylavel.enterprise.core.ui.theme.primitive.palette.defaultPalette
import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.primitive.size.defaultSizing

/**
 * These are static locals: a newly provided value recomposes the whole content under the provider
 * rather than only the readers, which suits values that rarely change.
 */
private val LocalThemeMode = staticCompositionLocalOf { ColorMode.LIGHT }
private val LocalPalette = staticCompositionLocalOf { defaultPalette }
/**
 * The default factory runs only when the local is read with no provider above. It builds the light
 * colours from defaultPalette, whose lazy delegate builds the palette on first use.
 */
private val LocalColorTokens = staticCompositionLocalOf { lightColor(defaultPalette) }
private val LocalSizing = staticCompositionLocalOf { defaultSizing }
private val LocalSpace = staticCompositionLocalOf { Space() }
private val LocalBorderRadius = staticCompositionLocalOf { BorderRadius() }
private val LocalBorderWidth = staticCompositionLocalOf { BorderWidth() }
private val LocalIconSize = staticCompositionLocalOf { IconSize() }
private val LocalTypography = staticCompositionLocalOf { Typography() }

/**
 * The design tokens in force where it is read: those of the nearest enclosing [Theme] call, or the
 * defaults (light mode, [defaultPalette], [defaultSizing]) outside any.
 */
object Theme {
    /**
     * The getters are read-only composables: they only read a local, so calling them adds no group
     * to the composition.
     */
    val themeMode: ColorMode
        @Composable @ReadOnlyComposable get() = LocalThemeMode.current

    val palette: Palette
        @Composable @ReadOnlyComposable get() = LocalPalette.current

    val colorTokens: Color
        @Composable @ReadOnlyComposable get() = LocalColorTokens.current

    val sizing: Sizing
        @Composable @ReadOnlyComposable get() = LocalSizing.current

    val space: Space
        @Composable @ReadOnlyComposable get() = LocalSpace.current

    val borderRadius: BorderRadius
        @Composable @ReadOnlyComposable get() = LocalBorderRadius.current

    val borderWidth: BorderWidth
        @Composable @ReadOnlyComposable get() = LocalBorderWidth.current

    val iconSize: IconSize
        @Composable @ReadOnlyComposable get() = LocalIconSize.current

    val icon: Icon
        @Composable @ReadOnlyComposable get() = LocalIcons.current

    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
}

/**
 * Provides the tokens to [content]: the colours of [themeMode] (from [lightColor] or
 * [darkColor]), and the space, radius and icon sizes that follow [sizing] unless given.
 */
@Composable
fun Theme(
    themeMode: ColorMode = if (isSystemInDarkTheme()) ColorMode.DARK else ColorMode.LIGHT,
    palette: Palette = defaultPalette,
    lightColor: Color = lightColor(palette),
    darkColor: Color = darkColor(palette),
    sizing: Sizing = defaultSizing,
    space: Space = Space(sizing),
    borderRadius: BorderRadius = BorderRadius(sizing),
    borderWidth: BorderWidth = BorderWidth(),
    iconSize: IconSize = IconSize(sizing),
    icon: Icon = Icon(),
    typography: Typography = Typography(),
    content: @Composable () -> Unit,
) {
    // Only one colour set reaches the content, but if lightColor and darkColor are not passed,
    // both are built first. With default arguments and DARK mode, content reads
    // darkColor(defaultPalette). The space, radius and icon sizes are built from the sizing
    // argument, since default values can see earlier parameters.
    CompositionLocalProvider(
        LocalThemeMode provides themeMode,
        LocalPalette provides palette,
        LocalColorTokens provides if (themeMode == ColorMode.DARK) darkColor else lightColor,
        LocalSizing provides sizing,
        LocalSpace provides space,
        LocalBorderRadius provides borderRadius,
        LocalBorderWidth provides borderWidth,
        LocalIconSize provides iconSize,
        LocalIcons provides icon,
        LocalTypography provides typography,
        content = content,
    )
}
