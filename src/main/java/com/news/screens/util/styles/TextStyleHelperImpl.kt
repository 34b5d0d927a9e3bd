/*
 * Styles a TextView by copying its text into a SpannableStringBuilder, clamping the target range,
 * stacking font, size, color, underline and exclusion spans, and writing the result back. The Text
 * entry point sets selection and alignment, styles the whole text, then the inline sub-ranges,
 * then the link additions, and finally padding and max lines. Each step reads the view's current
 * text, so later calls see the spans added by earlier ones, and the order matters. Whole-text
 * styling paints the view's background, while ranged styling puts a background span on the range.
 */
package com.news.screens.util.styles

import android.graphics.Color
import android.net.Uri
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import com.news.screens.models.LinkAddition
import com.news.screens.models.base.TargetType
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextAlignment
import com.news.screens.models.styles.TextStyle
import com.news.screens.ui.common.ExclusionPath
import com.news.screens.ui.common.LeadingMarginSpanImp
import com.news.screens.ui.misc.actionmodeMonitor.ActionModeMonitor
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.span.LinkSpan
import com.news.screens.ui.span.WebViewUrlSpan
import com.news.screens.util.TypefaceCache
import com.news.screens.util.extensions.dpToPx

import kotlin.math.roundToInt

@SuppressWarnings("TooManyFunctions")
open class TextStyleHelperImpl(
    private val colorStyleHelper: ColorStyleHelper,
    private val typefaceCache: TypefaceCache,
    private val intentHelper: IntentHelper,
    private val actionModeMonitor: ActionModeMonitor
) : TextStyleHelper {

    /**
     * Whole-text variant: the range is the current text length, and the background color goes on
     * the view rather than on a span.
     */
    override fun applyToTextView(
        textView: TextView,
        style: TextStyle,
        textScale: Float,
        colorStyles: Map<String, ColorStyle>
    ) {
        applyToTextView(
            textView = textView,
            style = style,
            textScale = textScale,
            rangeStart = 0,
            rangeLength = textView.length(),
            applyBackgroundColorToRange = false,
            colorStyles = colorStyles
        )
    }

    /**
     * Ranged variant: the background color becomes a span on the range, and the view's own
     * background is cleared.
     */
    override fun applyToTextView(
        textView: TextView,
        style: TextStyle,
        textScale: Float,
        rangeStart: Int,
        rangeLength: Int,
        colorStyles: Map<String, ColorStyle>
    ) {
        applyToTextView(
            textView = textView,
            style = style,
            textScale = textScale,
            rangeStart = rangeStart,
            rangeLength = rangeLength,
            applyBackgroundColorToRange = true,
            colorStyles = colorStyles
        )
    }

    /**
     * Every public style overload ends here. Spans are stacked on a copy of the current text and
     * committed with one setText, after which kerning and line spacing are set for the whole view.
     */
    private fun applyToTextView(
        textView: TextView,
        style: TextStyle,
        textScale: Float,
        rangeStart: Int,
        rangeLength: Int,
        applyBackgroundColorToRange: Boolean,
        colorStyles: Map<String, ColorStyle>
    ) {
        // A zero length does nothing. A negative length continues and clamps to an empty range
        // below, so only the view-wide settings take effect.
        if (rangeLength == 0) {
            return
        }

        val context = textView.context
        val builder = SpannableStringBuilder(textView.text)

        val builderLength = builder.length
        // Example: with text length 10, rangeStart 8 and rangeLength 5, start is 8, length is
        // trimmed to 2 and end is 10. A rangeStart of -3 becomes 0.
        val start = Math.min(Math.max(0, rangeStart), builderLength)
        val length = Math.max(0, rangeLength).let {
            if (start + it > builderLength) {
                Math.max(0, builderLength - start)
            } else {
                it
            }
        }
        val end = start + length

        // Font name.
        style.fontName?.let { fontName ->
            typefaceCache.getTypeface(context, fontName)?.let { typeface ->
                val span = CustomTypefaceSpan(typeface)
                builder.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Font size. Scale the font according to the provided ratio.
        style.fontSize?.takeIf { it > 0 }?.let { textStyleFontSize ->
            val textScaleRatio = textStyleFontSize * textScale
            // The font size is in dp times textScale, converted with the display density: fontSize
            // 16, scale 1.25 and density 2.0 give a 40 px span.
            val textDensityFactor = context.resources.displayMetrics.density
            val textSize = (textScaleRatio * textDensityFactor).roundToInt()
            val span = AbsoluteSizeSpan(textSize)
            builder.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Text color.
        val textColor = colorStyleHelper
                .obtainColor(style.textColor, style.textColorID, colorStyles)
        textColor?.let {
            val span = ForegroundColorSpan(it)
            builder.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Background color.
        val backgroundColor = colorStyleHelper
                .obtainColor(style.backgroundColor, style.backgroundColorID, colorStyles)
        backgroundColor?.let {
            // A ranged call colors only its characters, while a whole-text call colors the entire
            // view.
            if (applyBackgroundColorToRange) {
                val span = BackgroundColorSpan(it)
                builder.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.setBackgroundColor(Color.TRANSPARENT)
            } else {
                textView.setBackgroundColor(it)
            }
        }

        // Underlined.
        if (style.underline) {
            val span = UnderlineSpan()
            builder.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Remove all leading margin spans
        builder.getSpans(0, builder.length, LeadingMarginSpanImp::class.java)?.forEach {
            // Old leading margin spans are removed before the exclusion is recomputed, so calling
            // this again does not stack indents.
            builder.removeSpan(it)
        }

        // Exclusion
        style.exclusion?.takeIf { it.height() > 0 }?.let { exclusion ->
            val lineHeight = ExclusionPath.getLineHeightFromTextStyle(style, textScale)
            val lineHeightInPixels = context.dpToPx(lineHeight)
            val lineHeightWithScaling =
                if (lineHeightInPixels == -1) {
                    textView.paint.textSize.toInt()
                } else {
                    lineHeightInPixels
                }

            // Line spacing
            val lineSpacing = context.dpToPx(TEXT_STYLE_FONT_SPACING_MULTIPLIER * textScale)
            val fullLineHeight = lineHeightWithScaling + lineSpacing

            // The number of lines to indent is the exclusion height divided by the full line
            // height, rounded up: a height of 100 with lines of 30 gives 4.
            val spanLines = Math.ceil((exclusion.height().toFloat() / fullLineHeight.toFloat()).toDouble())

            ExclusionPath.applyExclusion(exclusion.width(), builder, spanLines.toInt())
        }

        // Remove NoCopySpan spans
        builder.getSpans(0, builder.length, NoCopySpan::class.java)?.forEach {
            builder.removeSpan(it)
        }

        // Apply text
        textView.setText(builder, TextView.BufferType.SPANNABLE)

        // Kerning.
        textView.letterSpacing = style.kern

        // Line spacing.
        val lineSpacing = style.lineSpacing + 1
        // The style's lineSpacing is added to 1 and used as a multiplier with no extra pixels, so
        // 0.2 gives 1.2 times the normal spacing.
        textView.setLineSpacing(0.0f, lineSpacing)
    }

    /**
     * Adds a clickable span for one link addition, then styles the same range with the link style,
     * if there is one.
     */
    override fun applyToTextView(
            textView: TextView,
            addition: LinkAddition,
            linkStyle: TextStyle?,
            textScale: Float,
            colorStyles: Map<String, ColorStyle>
    ) {

        val linkValue: String? = addition.value

        // Links with no value or with a non-positive length are ignored.
        if (linkValue.isNullOrEmpty() || addition.rangeLength <= 0) return

        val builder = SpannableStringBuilder(textView.text)

        // Range.
        val rangeStart = if (addition.rangeStart > 0) addition.rangeStart else 0

        // A start at or past the end of the text leaves the view untouched, and the link style is
        // skipped as well.
        if (rangeStart >= builder.length) return

        // The end is clamped to the text length: a length of 50 from start 5 in 20 characters ends
        // at 20.
        val rangeEnd = if (addition.rangeLength + rangeStart > builder.length) {
            builder.length
        } else {
            addition.rangeLength + rangeStart
        }

        val uri = Uri.parse(linkValue)

        // Only values that parse with a scheme become clickable. A value without a scheme gets no
        // span but still receives the link style below.
        uri.scheme?.let { _ ->
            val linkIsUnderlined = linkStyle?.underline ?: false

            // EMBEDDED targets get a WebViewUrlSpan carrying the addition's web settings and
            // injected script, and every other target gets a LinkSpan.
            val urlSpan: URLSpan = when (addition.target) {
                TargetType.EMBEDDED -> {
                    WebViewUrlSpan(
                        intentHelper,
                        linkValue,
                        linkIsUnderlined,
                        addition.webSettings,
                        addition.injectedJsAndroid
                    )
                }
                else -> LinkSpan(linkValue, linkIsUnderlined)
            }

            builder.setSpan(urlSpan, rangeStart, rangeEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Without LinkLinkMovementMethod the URL spans would not react to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = builder
        }

        // The unclamped rangeLength is passed on, and the ranged overload clamps it again against
        // the text it reads.
        linkStyle?.let {
            applyToTextView(
                textView = textView,
                style = it,
                textScale = textScale,
                rangeStart = rangeStart,
                rangeLength = addition.rangeLength,
                colorStyles = colorStyles
            )
        }
    }

    /**
     * The order is fixed: the base style first, then inline styles over it, then link spans and
     * link styling on the already styled text.
     */
    override fun applyToTextView(
            textView: TextView,
            text: Text,
            textScale: Float,
            colorStyles: Map<String, ColorStyle>
    ) {
        // Selectable text.
        actionModeMonitor.applyToTextView(textView, text.selectable)

        // Text alignment.
        setAlignment(textView, text.textAlignment)

        // Text style.
        text.textStyle?.let { textStyle ->
            applyToTextView(textView, textStyle, textScale, colorStyles)
        }

        // Inline text styles.
        text.inlineTextStyles?.let { inlineTextStyle ->
            inlineTextStyle.forEach { inline ->

                // If there is a parent style, use its line spacing and kerning values
                text.textStyle?.let { textStyleParent ->
                    inline.textStyle?.let { textStyleChild ->
                        textStyleChild.lineSpacing = textStyleParent.lineSpacing
                        // Kerning and line spacing apply to the whole view, so each inline style
                        // is given the parent's values. Otherwise the last inline style would
                        // overwrite them. These are mutated on the inline style objects
                        // themselves.
                        textStyleChild.kern = textStyleParent.kern
                    }
                }

                inline.textStyle?.let { textStyle ->
                    applyToTextView(textView, textStyle, textScale, inline.rangeStart, inline.rangeLength, colorStyles)
                }
            }
        }

        // Only LinkAddition entries are handled, and they are applied in list order.
        text.additions?.filterIsInstance<LinkAddition>()?.forEach { linkAddition ->
            applyToTextView(textView, linkAddition, text.linkTextStyle, textScale, colorStyles)
        }

        // The insets are in dp. Without an inset, the padding is set to zero, so no earlier
        // padding remains.
        text.textInset?.let {
            val context = textView.context
            textView.setPadding(
                context.dpToPx(it.left),
                context.dpToPx(it.top),
                context.dpToPx(it.right),
                context.dpToPx(it.bottom)
            )
        } ?: textView.setPadding(0, 0, 0, 0)

        // A maxNumberOfLines of 0 means no line limit.
        textView.maxLines = if (text.maxNumberOfLines != 0) {
            text.maxNumberOfLines
        } else {
            Integer.MAX_VALUE
        }
    }

    /**
     * override to give specific behavior for different screens
     */
    protected open fun setAlignment(
            textView: TextView,
            textAlignment: TextAlignment?
    ) {
        when (textAlignment) {
            TextAlignment.Center -> {
                textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
            TextAlignment.Left -> {
                textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
            TextAlignment.Right -> {
                textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            }
            else -> {
                // A non-null alignment not matched above leaves the current alignment unchanged,
                // and only null resets it to inherit.
                if (textAlignment == null) {
                    textView.textAlignment = View.TEXT_ALIGNMENT_INHERIT
                }
            }
        }
    }

    companion object {
        /**
         * Dp of line spacing per unit of text scale, used when counting exclusion lines.
         */
        private const val TEXT_STYLE_FONT_SPACING_MULTIPLIER = 3
    }
}
