package app.prirovan.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colour tokens for Compose. The two schemes are built once, from the [ColorPalette] tokens; each
 * colour function picks a token from the system dark-theme setting when it is called.
 * (PriroVanColors.java beside it is this object read back from its compiled form, which Java
 * can't build: it stays out of the build.)
 */
object PriroVanColors {
    /** Shared by every caller; brandBlue fills both primary and primary container. */
    val lightColors: ColorScheme = ColorPalette.run {
        lightColorScheme(
            primary = brandBlue,
            primaryContainer = brandBlue,
            onPrimaryContainer = white,
            secondary = accentPink,
            secondaryContainer = Color.Transparent,
            tertiary = lightSchemeGrey,
            background = white,
            onBackground = lightSchemeInk,
            surface = surfaceTextLight,
            onSurface = lightSchemeText,
            surfaceTint = lightSchemeTint,
            outline = mutedGrey,
            surfaceDim = paleGrey,
        )
    }

    /** The same slots as the light scheme: primaryDark for brandBlue, accentRed for accentPink. */
    val darkColors: ColorScheme = ColorPalette.run {
        darkColorScheme(
            primary = primaryDark,
            primaryContainer = primaryDark,
            onPrimaryContainer = white,
            secondary = accentRed,
            tertiary = darkSchemeGrey,
            background = black,
            onBackground = darkSchemeInk,
            surface = surfaceTextDark,
            onSurface = darkSchemeText,
            surfaceTint = darkSchemeTint,
            outline = subtleDark,
            surfaceDim = black,
        )
    }

    @Composable
    fun authorNameColor(): Color =
        if (isSystemInDarkTheme()) ColorPalette.authorNameDark else ColorPalette.authorNameLight

    @Composable
    fun backgroundSubtleWhenLightElseDark(): Color =
        if (isSystemInDarkTheme()) ColorPalette.backgroundSubtleDark else ColorPalette.backgroundSubtleLight

    @Composable
    fun dateTimeColor(): Color =
        if (isSystemInDarkTheme()) ColorPalette.dateTimeDark else ColorPalette.dateTimeLight

    @Composable
    fun followingTextLightElseTextDark(): Color =
        if (isSystemInDarkTheme()) ColorPalette.followingTextDark else ColorPalette.followingTextLight

    @Composable
    fun linkTextColor(): Color =
        if (isSystemInDarkTheme()) ColorPalette.linkTextDark else ColorPalette.linkTextLight

    @Composable
    fun primaryDarkWhenDarkElseBlue500(): Color =
        if (isSystemInDarkTheme()) ColorPalette.primaryDark else ColorPalette.blue500

    @Composable
    fun red200WhenDarkElseRedA00(): Color =
        if (isSystemInDarkTheme()) ColorPalette.red200 else ColorPalette.redA00

    @Composable
    fun subtleDarkWhenDarkElseNeutral400(): Color =
        if (isSystemInDarkTheme()) ColorPalette.subtleDark else ColorPalette.neutral400

    /** textDark or textLight, the same pair as [textDarkWhenDarkElseTextLight]. */
    @Composable
    fun subtleDarkWhenDarkElseTextLight(): Color =
        if (isSystemInDarkTheme()) ColorPalette.textDark else ColorPalette.textLight

    @Composable
    fun surfaceTextDarkWhenDarkElseLight(): Color =
        if (isSystemInDarkTheme()) ColorPalette.surfaceTextDark else ColorPalette.surfaceTextLight

    @Composable
    fun textDarkWhenDarkElseTextLight(): Color =
        if (isSystemInDarkTheme()) ColorPalette.textDark else ColorPalette.textLight

    /** White text in dark theme, black otherwise. */
    @Composable
    fun textDefault(): Color = if (isSystemInDarkTheme()) Color.White else Color.Black
}
