package com.news.screens.ui.common

import android.text.Spannable
import com.news.screens.models.styles.TextStyle

/**
 * Keeps text clear of an exclusion rectangle at its top start corner by indenting the lines beside
 * it.
 */
object ExclusionPath {
    /**
     * The height of one line of [style] in dp at [textScale], or -1 when the style sets no font
     * size.
     */
    @JvmStatic
    fun getLineHeightFromTextStyle(style: TextStyle, textScale: Float): Int =
        if (style.fontSize > 0) Math.round(style.fontSize * textScale) else -1

    /**
     * Indents the first [lines] lines of [text] by [width] pixels.
     */
    @JvmStatic
    fun applyExclusion(width: Int, text: Spannable, lines: Int) {
        if (width <= 0 || lines <= 0 || text.isEmpty()) return
        text.setSpan(LeadingMarginSpanImp(lines, width), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}
