package selritia.ui.design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes for each live blog text role, read through getters so callers cannot change a field; a
 * variant is built with copy(). Values in sp follow the user's system font scale. The headline and
 * the live post header both default to 24.sp, so the two stay level unless one is overridden.
 */
data class SelriTiaFontSizes(
    private val selriTiaScreenTopMargin: Dp = 15.dp,
    private val routeSlugFontSize: TextUnit = 16.sp,
    private val kickerFontSize: TextUnit = 14.sp,
    private val headlineFontSize: TextUnit = 24.sp,
    private val standFirstFontSize: TextUnit = 18.sp,
    private val bylineFontSize: TextUnit = 16.sp,
    private val dateUpdateFontSize: TextUnit = 12.sp,
    private val originalSourceFontSize: TextUnit = 14.sp,
    private val imageCaptionFontSize: TextUnit = 16.sp,
    private val bodyFontSize: TextUnit = 18.sp,
    private val labelFontSize: TextUnit = 12.sp,
    private val highlightsFontSize: TextUnit = 18.sp,
    private val moreHighlightsLessHighlightsFontSize: TextUnit = 14.sp,
    private val dateTimeFontSize: TextUnit = 14.sp,
    private val headerLivePostFontSize: TextUnit = 24.sp,
    private val headerLivePostBylineFontSize: TextUnit = 14.sp,
) {
    fun getBylineFontSize(): TextUnit {
        return bylineFontSize
    }

    fun getDateTimeFontSize(): TextUnit {
        return dateTimeFontSize
    }

    fun getDateUpdateFontSize(): TextUnit {
        return dateUpdateFontSize
    }

    fun getHeaderLivePostBylineFontSize(): TextUnit {
        return headerLivePostBylineFontSize
    }

    fun getHeaderLivePostFontSize(): TextUnit {
        return headerLivePostFontSize
    }

    fun getHeadlineFontSize(): TextUnit {
        return headlineFontSize
    }

    fun getHighlightsFontSize(): TextUnit {
        return highlightsFontSize
    }

    fun getKickerFontSize(): TextUnit {
        return kickerFontSize
    }

    /**
     * Body, stand first and highlights share 18.sp. Changing one alone breaks that shared step.
     */
    fun getBodyFontSize(): TextUnit {
        return bodyFontSize
    }

    fun getLabelFontSize(): TextUnit {
        return labelFontSize
    }

    fun getMoreHighlightsLessHighlightsFontSize(): TextUnit {
        return moreHighlightsLessHighlightsFontSize
    }

    fun getOriginalSourceFontSize(): TextUnit {
        return originalSourceFontSize
    }

    fun getRouteSlugFontSize(): TextUnit {
        return routeSlugFontSize
    }

    fun getStandFirstFontSize(): TextUnit {
        return standFirstFontSize
    }
}
