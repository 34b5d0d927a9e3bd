/*
 * Bundles the colors and two spacing values for a live coverage layout into one immutable value,
 * with defaults taken from the shared AccentColor, PrimaryTextColor and MutedColor. The properties
 * are private, so callers set them through named constructor arguments or copy and read them back
 * through the getter methods.
 */
package selritia.ui.design

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * As a data class, two instances holding the same fourteen values compare equal, and copy can
 * replace one value while keeping the others.
 */
data class LiveCoverageLargeValsaRaPriroVan(
    private val liveKickerBackgroundColor: Color = AccentColor,
    private val categoryColor: Color = PrimaryTextColor,
    private val liveKickerTextColor: Color = PrimaryTextColor,
    private val headingColor: Color = PrimaryTextColor,
    private val standFirstColor: Color = PrimaryTextColor,
    private val highlightBulletinTint: Color = AccentColor,
    private val highlightedEventTimeColor: Color = PrimaryTextColor,
    private val highlightedEventTextColor: Color = PrimaryTextColor,
    private val dateTimeColor: Color = MutedColor,
    private val commentColor: Color = MutedColor,
    private val commentTintColor: Color = MutedColor,
    private val lineColor: Color = MutedColor,
    private val liveCoverageLargeValsaRaPaddingSmall: Dp = 8.dp,
    private val liveCoverageLargeValsaRaPaddingLarge: Dp = 16.dp,
) {
    fun getCategoryColor(): Color {
        return categoryColor
    }

    fun getCommentColor(): Color {
        return commentColor
    }

    fun getCommentTintColor(): Color {
        return commentTintColor
    }

    fun getDateTimeColor(): Color {
        return dateTimeColor
    }

    fun getHeadingColor(): Color {
        return headingColor
    }

    fun getHighlightBulletinTint(): Color {
        return highlightBulletinTint
    }

    fun getHighlightedEventTextColor(): Color {
        return highlightedEventTextColor
    }

    fun getHighlightedEventTimeColor(): Color {
        return highlightedEventTimeColor
    }

    fun getLineColor(): Color {
        return lineColor
    }

    /**
     * The two padding getters return Dp rather than Color, 8.dp and 16.dp by default, giving a
     * small and a large spacing step.
     */
    fun getLiveCoverageLargeValsaRaPaddingSmall(): Dp {
        return liveCoverageLargeValsaRaPaddingSmall
    }

    fun getLiveCoverageLargeValsaRaPaddingLarge(): Dp {
        return liveCoverageLargeValsaRaPaddingLarge
    }

    fun getLiveKickerBackgroundColor(): Color {
        return liveKickerBackgroundColor
    }

    fun getStandFirstColor(): Color {
        return standFirstColor
    }
}
