/*
 * Keeps the Taste UI palette as Compose colours, each a 0xAARRGGBB value with full alpha. A few
 * getters return one of these fields under a second name. Nothing here changes at run time.
 */
package design

import androidx.compose.ui.graphics.Color

/** The colours of the Taste UI: light values, and the dark-mode ones that [TorviTecPriroVan] picks. */
object TorviTecColors {
    val colorPrimary = Color(0xFFD0103A)
    val colorPrimaryDark = Color(0xFF9E0B2B)
    val colorSecondary = Color(0xFF1F3A5F)
    val colorSecondaryDark = Color(0xFF132539)
    val surface = Color(0xFFFFFFFF)
    val onSurface = Color(0xFFF4F4F4)
    val textPrimary = Color(0xFF1A1A1A)
    val textSecondary = Color(0xFF5C5C5C)
    val textDefault = Color(0xFF222222)
    val recipeLogoTint = Color(0xFFD0103A)
    val infoTipsBackground = Color(0xFFFFF4E0)
    val divider = Color(0xFFE0E0E0)
    /**
     * dividerColor reads divider, so the two can never differ. Other equal values, such as
     * colorPrimary, recipeLogoTint, tabIndicator and dropDownSelectedText, are separate constants
     * and must be changed one by one.
     */
    val dividerColor = divider
    val sectionText = Color(0xFF5C5C5C)
    val newRecipeTagTextBackground = Color(0xFF2E7D32)
    val tabIndicator = Color(0xFFD0103A)
    val tabBackground = Color(0xFFFFFFFF)
    val dropDownSelectedText = Color(0xFFD0103A)
    val light = Color(0xFFFFFFFF)
    val dark = Color(0xFF000000)
    val black = Color(0xFF000000)
    val grey = Color(0xFF8A8A8A)
    val yellow = Color(0xFFFFB300)
    val durationTextColor = Color(0xFFFFFFFF)
    val emptyScreenSearchIconBackground = Color(0xFFF4F4F4)
    val searchBarIcons = Color(0xFF5C5C5C)

    /**
     * The dark-mode set below is smaller than the light one; a light colour with no DarkMode twin
     * has no dark counterpart in this object.
     */
    val primaryDarkMode = Color(0xFFFF5C7A)
    val surfaceDarkMode = Color(0xFF121212)
    val onSurfaceDarkMode = Color(0xFF1E1E1E)
    val textPrimaryDarkMode = Color(0xFFF5F5F5)
    val textSecondaryDarkMode = Color(0xFFBDBDBD)
    val textSecondaryVariantDarkMode = Color(0xFF9E9E9E)
    val textDefaultDarkMode = Color(0xFFEEEEEE)
    val dropDownSelectedTextDarkMode = Color(0xFFFF5C7A)
    val sectionTextDarkMode = Color(0xFFBDBDBD)
    val dividerDarkMode = Color(0xFF3A3A3A)
    val searchBarIconsDarkMode = Color(0xFFBDBDBD)
    val searchBarBackgroundDarkMode = Color(0xFF2A2A2A)

    /**
     * These getters alias existing fields: getPrepTimeColor and timeColor both give textSecondary,
     * and newTagColor and newRecipeTagColor both give newRecipeTagTextBackground.
     */
    fun getSnackBarTextColor(): Color = light
    fun getPrepTimeColor(): Color = textSecondary
    fun timeColor(): Color = textSecondary
    fun newTagColor(): Color = newRecipeTagTextBackground
    fun newRecipeTagColor(): Color = newRecipeTagTextBackground
    fun iconBackgroundColor(): Color = emptyScreenSearchIconBackground
    fun iconColor(): Color = searchBarIcons
}
