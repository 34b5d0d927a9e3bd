/*
 * Declares four overloads that style a TextView: one applies a whole-text style, one a style over
 * a range, one a link addition and one a Text model. Each overload also receives a text scale
 * factor and the colour style map.
 */
package com.news.screens.util.styles

import android.widget.TextView
import com.news.screens.models.LinkAddition
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextStyle

/**
 * Applies text, link and range styles to a text view.
 */
interface TextStyleHelper {
    fun applyToTextView(textView: TextView, style: TextStyle, textScale: Float, colorStyles: Map<String, ColorStyle>)

    /**
     * Takes the same inputs as the whole-text form plus a start and a length, which bound the part
     * of the text to style.
     */
    fun applyToTextView(textView: TextView, style: TextStyle, textScale: Float, rangeStart: Int, rangeLength: Int, colorStyles: Map<String, ColorStyle>)

    /**
     * linkStyle is nullable, so an implementation must accept a link addition that has no style of
     * its own.
     */
    fun applyToTextView(textView: TextView, addition: LinkAddition, linkStyle: TextStyle?, textScale: Float, colorStyles: Map<String, ColorStyle>)

    fun applyToTextView(textView: TextView, text: Text, textScale: Float, colorStyles: Map<String, ColorStyle>)
}
