@file:JvmName("TextViewKt")

package com.news.screens.util.extensions

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextStyle
import com.news.screens.ui.misc.TextView
import com.news.screens.util.styles.TextStyleHelper
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt

private const val ELLIPSIZE = "…"
private const val ELLIPSIZE_MINIMUM_SIZE = 3
private const val MAX_LINES_FLAG = 0
private const val SINGLE_LINE = 1
private const val SPLITTER = " "
private const val STARTING_CHARACTER = 0
private const val START_LINE = 0

/**
 * Applies the maximum line ellipsize. If the view has not been laid out yet, the ellipsize is
 * applied after the next layout pass.
 *
 * @param text the [Text] providing the maximum number of lines and the style
 * @param colorStyles the color styles used when re-applying the text style
 */
fun TextView.applyMaxLineEllipsize(
    text: Text,
    textStyleHelper: TextStyleHelper,
    scale: Float,
    colorStyles: Map<String, ColorStyle>
) {
    // A maxNumberOfLines of 0 skips all work, as does a view without forced ellipsize.
    if (isForceEllipsize && text.maxNumberOfLines != MAX_LINES_FLAG) {
        // lineCount and layout are only valid after a completed layout pass, so the work is
        // deferred to the next layout change until then.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val maxLines: Int = getMaxNumberOfLines(text, scale)
            // Nothing changes unless the laid-out text has more lines than allowed.
            if (maxLines < lineCount) {
                when {
                    maxLines == SINGLE_LINE && text.maxNumberOfLines == SINGLE_LINE -> {
                        isSingleLine = true
                    }
                    ellipsize == TextUtils.TruncateAt.END && text.maxNumberOfLines != SINGLE_LINE -> {
                        this.text = ellipsizeLastVisibleTextLine(maxLines)
                        textStyleHelper.applyToTextView(this, text, scale, colorStyles)

                        // Relayout so lineCount reflects the shortened text.
                        requestLayout()
                    }
                }
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so that the requestLayout below cannot run this listener
                    // again; it fires once.
                    view.removeOnLayoutChangeListener(this)

                    val maxLines: Int = getMaxNumberOfLines(text, scale)
                    if (maxLines < lineCount) {
                        when {
                            maxLines == SINGLE_LINE && text.maxNumberOfLines == SINGLE_LINE -> {
                                isSingleLine = true
                            }
                            ellipsize == TextUtils.TruncateAt.END && text.maxNumberOfLines != SINGLE_LINE -> {
                                this@applyMaxLineEllipsize.text = ellipsizeLastVisibleTextLine(maxLines)
                                textStyleHelper.applyToTextView(this@applyMaxLineEllipsize, text, scale, colorStyles)
                                requestLayout()
                            }
                            else -> {
                            }
                        }
                    }
                }
            })
        }
    }
}

/**
 * Get the currently available height this View has to layout its contents.
 *
 * @return the available height
 */
private fun TextView.availableHeight(): Int {
    return height - paddingBottom - paddingTop
}

private fun TextView.calculateFontSize(textStyle: TextStyle, textScale: Float): Float {
    // Pixel size is rounded before the line spacing is applied, e.g. fontSize 16, scale 1, density
    // 2 gives 32, and lineSpacing 0.5 gives 48.
    return (textStyle.fontSize * textScale * context.resources.displayMetrics.density).roundToInt() * (textStyle.lineSpacing + 1f)
}

/**
 * Calculate as many lines the remaining available space will allow for the text, if the
 * text does not specify a maximum number of lines.
 *
 * @param text
 *
 * @return the maximum number of lines the available height will allow for the [Text] limited to
 * the [Text.maxNumberOfLines], 1 if there are less than 1 line available
 */
private fun TextView.calculateMaxLines(text: Text, textScale: Float): Int {
    // Sets paint.textSize first so lineHeight matches the scaled size.
    updateTextSize(text, textScale)

    // Integer division already floors, e.g. 100px available at a lineHeight of 48 gives 2 lines.
    val availableLines = floor((availableHeight() / lineHeight).toDouble()).toInt()
    // Limit 3 with 2 fitting gives 2; limit 0 with 5 fitting gives 5; no line fitting gives 1.
    return (if (text.maxNumberOfLines > 0 && availableLines > 0) min(text.maxNumberOfLines, availableLines) else null)
        ?: if (availableLines > 0) availableLines else 1
}

/**
 * Ellipsize the last visible text line.
 *
 * @param maxNumberOfLines
 *
 * @return the rebuilt text with the line ellipsized
 */
private fun TextView.ellipsizeLastVisibleTextLine(maxNumberOfLines: Int): CharSequence = TextUtils.concat(
    text.subSequence(
        layout.getLineStart(START_LINE),
        layout.getLineEnd(getSecondLastLine(maxNumberOfLines))
    ),
    nextWordLine(getLastLine(maxNumberOfLines))
)

/**
 * Ellipsize a line.
 *
 * @param textLine
 *
 * @return the ellipsized [CharSequence]
 */
private fun ellipsizeLine(textLine: CharSequence): CharSequence {
    return when {
        // Drops the last three characters and appends a single ellipsis, e.g. "Hello wor" becomes
        // "Hello …"; lines shorter than three become just "…".
        textLine.length >= ELLIPSIZE_MINIMUM_SIZE -> TextUtils.concat(
            textLine.subSequence(
                STARTING_CHARACTER,
                textLine.length - ELLIPSIZE_MINIMUM_SIZE
            ),
            ELLIPSIZE
        )
        else -> ELLIPSIZE
    }
}

/**
 * Get the last visible [TextView] line.
 *
 * @param maxLines the Max number of lines for the [Text]
 */
private fun getLastLine(maxLines: Int): Int {
    // Line indices are zero-based.
    return maxLines - 1
}

/**
 * Get the maximum number of lines as specified by the [Text] if the [TextView]'s height
 * is wrap content otherwise calculate the number of lines your available height will allow.
 *
 * @param text
 *
 * @return the maximum number of lines the text should have.
 */
private fun TextView.getMaxNumberOfLines(text: Text, textScale: Float): Int {
    // Wrap-content heights take the Text limit as is; other heights derive the limit from the
    // measured height.
    return if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) text.maxNumberOfLines else calculateMaxLines(text, textScale)
}

/**
 * Get the next [TextView] line.
 *
 * @param line
 */
private fun getNextLine(line: Int): Int {
    return line + 1
}

/**
 * Get the second last visible [TextView] line.
 *
 * @param maxLines the Max number of lines for the [Text]
 */
private fun getSecondLastLine(maxLines: Int): Int {
    return maxLines - 2
}

/**
 * Get the next [TextView] line.
 *
 * @param line
 *
 * @return the given line ellipsized if the next line has a first word, otherwise the next line [CharSequence]
 */
private fun TextView.nextWordLine(line: Int): CharSequence {
    // Reads the line after the given one from the current layout, which the caller's maxLines <
    // lineCount check guarantees exists.
    return text.subSequence(
        layout.getLineStart(getNextLine(line)),
        layout.getLineEnd(getNextLine(line))
    ).let { nextWordLine ->
        nextWordLine.split(SPLITTER).firstOrNull()?.let {
            return ellipsizeLine(
                text.subSequence(
                    layout.getLineStart(line),
                    layout.getLineEnd(line)
                )
            )
        }
        return nextWordLine
    }
}

/**
 * Update the text size.
 *
 * @param text
 */
private fun TextView.updateTextSize(text: Text, textScale: Float) {
    text.textStyle?.let {
        // Without a textStyle the paint keeps its current size.
        paint.textSize = calculateFontSize(it, textScale)
    }
}
