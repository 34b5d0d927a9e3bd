/*
 * Default text sizes, in sp, for headers, recipe titles, tags, ratings and cook times.
 */
package design

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Each size has a default, so copy() can override one and keep the rest.
 */
data class TorviTecFontSizes(
    val fennoTiaHeaderFontSize: TextUnit = 24.sp,
    val fennoTiaFontSize: TextUnit = 16.sp,
    val recipeNewTagFontSize: TextUnit = 12.sp,
    val recipeTitleFontSize: TextUnit = 16.sp,
    val ratingCountFontSize: TextUnit = 12.sp,
    val cookTimeFontSize: TextUnit = 12.sp,
    val recipeHeaderTitleFontSize: TextUnit = 28.sp,
    val recipeCookInfoTimeFontSize: TextUnit = 16.sp,
)
