/*
 * The font change runs in both updateDrawState and updateMeasureState, so text is measured and
 * drawn with the same font and widths match what is painted.
 */
package com.news.screens.util.styles

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws its range in [typeface], keeping any bold or italic the text already asks for.
 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
        // These are the style bits the old style has and the new font lacks. Example: old
        // BOLD_ITALIC (3) with a BOLD font (1) gives 3 and not 1 = 2, so only italic is imitated.
        val missing = oldStyle and typeface.style.inv()
        if (missing and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (missing and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }
}
