/*
 * Holds the fonts and colours of one theme and picks colours for the current system theme. The
 * fields default to TorviTecColors, TorviTecFontFamilies and font resources. Each getter uses its
 * dark value only when the system is in dark theme and darkModeSupported is true, and a light
 * value otherwise. Light values come from this instance's fields, from fixed TorviTecColors
 * entries, or from the instance read through ThemeLocals.localPriroVan().current, and the source
 * differs per getter. Because the getters call isSystemInDarkTheme, they can only run inside
 * composition.
 */
package design

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.sylavel.torvitec.R
import fonts.TypefaceFamily

/**
 * Override single values with named arguments or copy. darkModeSupported defaults to false, so a
 * default instance returns light values on every device. For example, getSurfaceColor gives
 * TorviTecColors.surface even when the phone is in dark mode.
 */
data class TorviTecPriroVan(
        val fontPrimaryBold: Int = R.font.charter_bold,
        val fontPrimaryNormal: Int = R.font.charter_roman,
        val fontSecondaryBold: Int = R.font.source_sans_pro_semi_bold,
        val fontSecondaryNormal: Int = R.font.source_sans_pro_regular,
        val fontFamilyPrimary: TypefaceFamily = TorviTecFontFamilies.primary,
        val fontFamilySecondary: TypefaceFamily = TorviTecFontFamilies.secondary,
        val fontFamilySecondaryRegular: TypefaceFamily = TorviTecFontFamilies.secondaryRegular,
        val fontFamilyHelveticaNeue: TypefaceFamily = TorviTecFontFamilies.helveticaNeue,
        val fontIcomoon: Int = R.font.icomoon,
        val colorPrimary: Color = TorviTecColors.colorPrimary,
        val colorPrimaryDark: Color = TorviTecColors.colorPrimaryDark,
        val colorSecondary: Color = TorviTecColors.colorSecondary,
        val colorSecondaryDark: Color = TorviTecColors.colorSecondaryDark,
        val surfaceColor: Color = TorviTecColors.surface,
        val onSurfaceColor: Color = TorviTecColors.onSurface,
        val textColorPrimary: Color = TorviTecColors.textPrimary,
        val textColorSecondary: Color = TorviTecColors.textSecondary,
        val textColorDefault: Color = TorviTecColors.textDefault,
        val recipeLogoTintColor: Color = TorviTecColors.recipeLogoTint,
        val infoTipsBgColor: Color = TorviTecColors.infoTipsBackground,
        val dividerColor: Color = TorviTecColors.divider,
        val sectionTextColor: Color = TorviTecColors.sectionText,
        val newRecipeTagTextBg: Color = TorviTecColors.newRecipeTagTextBackground,
        val tabIndicatorColor: Color = TorviTecColors.tabIndicator,
        val dropDownSelectedTextColor: Color = TorviTecColors.dropDownSelectedText,
        val lightColor: Color = TorviTecColors.light,
        val darkColor: Color = TorviTecColors.dark,
        val emptyScreenSearchIconBgColor: Color = TorviTecColors.emptyScreenSearchIconBackground,
        val searchBarIconsColor: Color = TorviTecColors.searchBarIcons,
        val searchBarBackgroundColor: Color = TorviTecColors.surface,
        val clearTextColor: Color = Color.Red,
        val darkModeSupported: Boolean = false
) {
        // Both branches read fixed TorviTecColors entries, so the dropDownSelectedTextColor field
        // has no effect on this result.
        @Composable
        fun getDropDownSelectedTextColor(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.dropDownSelectedTextDarkMode
        } else {
                TorviTecColors.dropDownSelectedText
        }

        // The light branch returns TorviTecColors.surface directly, not the surfaceColor field, so
        // overriding surfaceColor does not change what this returns.
        @Composable
        fun getSurfaceColor(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.surfaceDarkMode
        } else {
                TorviTecColors.surface
        }

        @Composable
        fun getOnSurfaceColor(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.onSurfaceDarkMode
        } else {
                TorviTecColors.onSurface
        }

        // The light branch reads textColorDefault from the instance at
        // ThemeLocals.localPriroVan().current, not from this object. A copy with a different
        // textColorDefault only shows here if that copy is the one provided there.
        @Composable
        fun getTextColorDefault(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.textDefaultDarkMode
        } else {
                ThemeLocals.localPriroVan().current.textColorDefault
        }

        @Composable
        fun getTextColorSecondary(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.textSecondaryDarkMode
        } else {
                ThemeLocals.localPriroVan().current.textColorSecondary
        }

        // The light branch uses this instance's own textColorSecondary, whereas
        // getTextColorSecondary reads the provided instance.
        @Composable
        fun getTextColorSecondaryVariant(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.textSecondaryVariantDarkMode
        } else {
                textColorSecondary
        }

        // This runs the other way round from most getters. It returns white in the light case and,
        // in dark theme, the recipeLogoTintColor of the provided instance.
        @Composable
        fun getImageTintColor(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                ThemeLocals.localPriroVan().current.recipeLogoTintColor
        } else {
                Color.White
        }

        // The dark branch is plain black rather than a TorviTecColors entry.
        @Composable
        fun getBackgroundColor(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                Color.Black
        } else {
                ThemeLocals.localPriroVan().current.surfaceColor
        }

        @Composable
        fun getPrimaryColor(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.primaryDarkMode
        } else {
                ThemeLocals.localPriroVan().current.colorPrimary
        }

        // In dark mode the light and dark colours swap.
        @Composable
        fun getLightColor(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                darkColor
        } else {
                lightColor
        }

        // This mirrors getLightColor. With darkModeSupported true on a dark-theme device,
        // getDarkColor returns lightColor while getLightColor returns darkColor.
        @Composable
        fun getDarkColor(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                lightColor
        } else {
                darkColor
        }

        // The light case reads TorviTecColors.tabBackground, which has no matching constructor
        // field, so it cannot be overridden per instance.
        @Composable
        fun getTabBackground(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.primaryDarkMode
        } else {
                TorviTecColors.tabBackground
        }

        @Composable
        fun getSearchBarIconsColor(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.searchBarIconsDarkMode
        } else {
                TorviTecColors.searchBarIcons
        }

        // The light branch returns this instance's onSurfaceColor, not searchBarBackgroundColor,
        // so that field is not read here.
        @Composable
        fun getSearchBarBackgroundColor(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.searchBarBackgroundDarkMode
        } else {
                onSurfaceColor
        }

        // The light branch returns the literal red, so the clearTextColor field is not read here.
        @Composable
        fun getClearTextColor(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.primaryDarkMode
        } else {
                Color.Red
        }

        // The light branch uses this instance's textColorPrimary, so a value passed to the
        // constructor or to copy takes effect here.
        @Composable
        fun getTextColorPrimary(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.textPrimaryDarkMode
        } else {
                textColorPrimary
        }

        // As in getTextColorPrimary, the light branch reads this instance's own field.
        @Composable
        fun getSectionTextColor(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.sectionTextDarkMode
        } else {
                sectionTextColor
        }

        // The light branch returns this instance's dividerColor, so dark-theme devices fall back
        // to it whenever darkModeSupported is false.
        @Composable
        fun getDividerColor(): Color = if (isSystemInDarkTheme() && darkModeSupported) {
                TorviTecColors.dividerDarkMode
        } else {
                dividerColor
        }
}
