/*
 * Groups a text size in sp for each kind of article and live-post text, plus one top margin in dp,
 * into one data class. Any default can be replaced with named arguments or copy. The sp sizes
 * scale with the user's font size setting, while the dp margin does not.
 */
package selritia.ui.design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class SelriTiaFontSizes(
    val selriTiaScreenTopMargin: Dp = 15.dp,
    val routeSlugFontSize: TextUnit = 16.sp,
    val kickerFontSize: TextUnit = 14.sp,
    val headlineFontSize: TextUnit = 24.sp,
    val standFirstFontSize: TextUnit = 18.sp,
    val bylineFontSize: TextUnit = 16.sp,
    val dateUpdateFontSize: TextUnit = 12.sp,
    val originalSourceFontSize: TextUnit = 14.sp,
    val imageCaptionFontSize: TextUnit = 16.sp,
    val bodyFontSize: TextUnit = 18.sp,
    val labelFontSize: TextUnit = 12.sp,
    val highlightsFontSize: TextUnit = 18.sp,
    val moreHighlightsLessHighlightsFontSize: TextUnit = 14.sp,
    val dateTimeFontSize: TextUnit = 14.sp,
    val headerLivePostFontSize: TextUnit = 24.sp,
    val headerLivePostBylineFontSize: TextUnit = 14.sp,
)
