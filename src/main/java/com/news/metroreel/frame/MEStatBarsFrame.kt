/*
 * Draws a comparison of two numeric values as a pair of horizontal bars under an optional title,
 * with the frame's style string choosing between an inner-text and an outer-text layout. Factory
 * builds the frame from MEStatBarsFrameParams under the type key. The frame's viewType tells
 * ViewHolderFactory which layout to inflate, and ViewHolder.bind fills it. Bind first restores the
 * inflated constraints and sets the title and value texts. It then posts width changes to each
 * bar, which run after the views have been measured, and finally applies rounded, coloured
 * backgrounds and margins from each bar's style.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.news.metroreel.R
import com.news.metroreel.frame.style.StrokeableRadiusFrameStyle
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.styles.Text
import com.news.screens.util.extensions.dpToPx
import kotlin.math.max

class MEStatBarsFrame(context: Context, params: MEStatBarsFrameParams) : Frame<MEStatBarsFrameParams>(context, params) {

    companion object {
        /**
         * Type key under which Factory registers this frame; the two style keys below also serve
         * as the view type ids passed to ViewHolderFactory.
         */
        private const val TYPE_KEY = "metrosStatBars"
        private const val STYLE_INNER_TEXT = "innerText"
        private const val STYLE_OUTER_TEXT = "outerText"
    }

    class Factory : FrameFactory<MEStatBarsFrameParams> {
        override fun paramClass(): Class<MEStatBarsFrameParams> = MEStatBarsFrameParams::class.java

        override fun typeKey(): String = TYPE_KEY

        override fun make(context: Context, params: MEStatBarsFrameParams): MEStatBarsFrame =
                MEStatBarsFrame(context, params)
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolder<*>> {

        override fun makeViewHolder(inflater: LayoutInflater,
                                    parent: ViewGroup, viewTypeId: String?): FrameViewHolder<*> {
            // Any view type id other than the two style keys, null included, falls back to the
            // inner-text layout, matching the fallback in viewType.
            val view = when (viewTypeId) {
                STYLE_INNER_TEXT -> inflater.inflate(
                        R.layout.frame_metros_stat_bars_inner_text, parent, false)
                STYLE_OUTER_TEXT -> inflater.inflate(
                        R.layout.frame_metros_stat_bars_outter_text, parent, false)
                else -> inflater.inflate(
                        R.layout.frame_metros_stat_bars_inner_text, parent, false)
            }

            return ViewHolder(view)
        }

        override fun getViewTypes(): Array<out String> = arrayOf(
                STYLE_INNER_TEXT,
                STYLE_OUTER_TEXT
        )
    }

    class ViewHolder(itemView : View) : FrameViewHolder<MEStatBarsFrame>(itemView){
        private val titleTextView: TextView = itemView.findViewById(R.id.title)
        private val leftValueTextView: TextView = itemView.findViewById(R.id.left_bar_value)
        private val rightValueTextView: TextView = itemView.findViewById(R.id.right_bar_value)
        private val leftBarView: View = itemView.findViewById(R.id.left_bar)
        private val rightBarView: View = itemView.findViewById(R.id.right_bar)
        private val constraintLayout: ConstraintLayout = itemView.findViewById<View>(R.id.stat_bar_frame) as ConstraintLayout
        /**
         * Scratch set shared by both resize callbacks; each clones the current layout into it
         * before editing, so no edits carry over from an earlier call.
         */
        private val constraintSet: ConstraintSet = ConstraintSet();
        /** Constraints as inflated, before any bar has been resized. */
        private val defaultConstraintSet: ConstraintSet = ConstraintSet().apply { clone(constraintLayout) }

        override fun bind(frame: MEStatBarsFrame){
            super.bind(frame)
            frame.params.apply {
                // Starts from the inflated constraints so the bars are measured across the full track.
                defaultConstraintSet.applyTo(constraintLayout)
                title?.let { bindTextView(titleTextView, it) }
                // titleWidth goes through dpToPx before becoming the title's layout width; a null
                // titleWidth keeps the inflated width.
                titleWidth?.let { titleTextView.layoutParams.width = itemView.context.dpToPx(it) }
                val leftValueText = leftValue
                val rightValueText = rightValue

                // The bars are sized and styled only when both values are present. A missing value
                // leaves the value texts and bar backgrounds as they were last bound.
                if (leftValueText != null && rightValueText != null) {
                    bindTextValue(leftValueTextView, leftValueText)
                    bindTextValue(rightValueTextView, rightValueText)
                    // Both value texts must parse as floats, or the bars are not sized.
                    val leftValue = leftValueText.text.toFloatOrNull()
                    val rightValue = rightValueText.text.toFloatOrNull()

                    if (leftValue != null && rightValue != null) {
                        // Each call gets its own value first and the other value second, so both
                        // bars scale against the same maximum.
                        resizeLeftBar(leftValue, rightValue, constraintSet)
                        resizeRightBar(rightValue, leftValue, constraintSet)
                    }

                    val leftValueStyle = leftValueBarStyle
                    val rightValueStyle = rightValueBarStyle

                    // Backgrounds and margins change only when both bar styles are given;
                    // otherwise the bars keep the background they already had.
                    if (leftValueStyle != null && rightValueStyle != null) {
                        styleLeftBar(leftBarView, leftValueStyle)
                        styleRightBar(rightBarView, rightValueStyle)
                    }
                }
            }
        }

        private fun bindTextValue(textView: TextView, value: Text) {
            // valueWidth applies only in the outer-text style, where it goes through dpToPx; frame
            // is set by super.bind, so it is available here during bind.
            if (frame?.viewType == STYLE_OUTER_TEXT) {
                frame?.params?.valueWidth?.let {
                    textView.layoutParams.width = itemView.context.dpToPx(it)
                }
            }
            bindTextView(textView, value)
        }

        // Scales the bar relative to the larger value, never narrower than its label.
        private fun resizeLeftBar(leftValue: Float, rightValue: Float, set: ConstraintSet) {
            // Posting defers the work until after the pending layout pass, so measuredWidth
            // reflects the layout with the restored constraints.
            leftBarView.post {
                val maxLayer = max(leftValue, rightValue)
                var barWidth = leftBarView.measuredWidth
                // Example: left 30, right 60, bar 400 px and label 50 px give 30/60*400 = 200, so
                // the width is 200; left 5 gives 33, so the label's 50 wins. Values whose integer
                // part is 0, such as 0 or 0.4, take the label width directly, which also avoids
                // dividing by a zero maximum when both values are 0.
                var calculatedWidth = when(leftValue.toInt()) {
                    0 -> leftValueTextView.measuredWidth
                    else -> max(
                            leftValueTextView.measuredWidth,
                            ((leftValue / maxLayer) * barWidth).toInt()
                    )
                }

                // Copies the constraints now on the layout, drops the bar's left anchor and
                // applies them, then assigns the computed width.
                set.clone(constraintLayout)
                set.clear(R.id.left_bar, ConstraintSet.LEFT)
                set.applyTo(constraintLayout)
                leftBarView.layoutParams.width = calculatedWidth
            }
        }

        private fun resizeRightBar(rightValue: Float, leftValue: Float, set: ConstraintSet) {
            rightBarView.post {
                val maxLayer = max(rightValue, leftValue)
                var barWidth = rightBarView.measuredWidth
                // Same rule as the left bar: an integer part of 0 uses the label width, otherwise
                // the bar's share of the larger value, floored at the label width.
                var calculatedWidth = when(rightValue.toInt()){
                    0 -> rightValueTextView.measuredWidth
                    else -> max(
                            rightValueTextView.measuredWidth,
                            ((rightValue / maxLayer) * barWidth).toInt()
                    )
                }

                set.clone(constraintLayout)
                // Drops the right anchor, mirroring the left bar's clearing of its left anchor.
                set.clear(R.id.right_bar, ConstraintSet.RIGHT)
                set.applyTo(constraintLayout)
                rightBarView.layoutParams.width = calculatedWidth
            }
        }

        private fun styleLeftBar(barView: View, style: StrokeableRadiusFrameStyle) {
            val gradientDrawable  = GradientDrawable()
            style.cornerRadius?.let {
                val cornerRadius = itemView.context.dpToPx(it).toFloat()
                // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the two left corners are rounded.
                gradientDrawable.cornerRadii = floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f,
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius)
            }
            styleMarginAndBackgroundColor(gradientDrawable, style, barView)
            barView.background = gradientDrawable
        }

        private fun styleRightBar(barView: View, style: StrokeableRadiusFrameStyle) {
            val gradientDrawable  = GradientDrawable()
            style.cornerRadius?.let {
                val cornerRadius = itemView.context.dpToPx(it).toFloat()
                // Mirror of the left bar: only the top-right and bottom-right pairs get the
                // radius.
                gradientDrawable.cornerRadii = floatArrayOf(
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f)
            }
            styleMarginAndBackgroundColor(gradientDrawable, style, barView)
            barView.background = gradientDrawable
        }

        private fun styleMarginAndBackgroundColor(gradientDrawable: GradientDrawable, style: StrokeableRadiusFrameStyle, barView: View) {
            val margins = style.margins
            // Each side of style.margins goes through dpToPx and replaces the margin the layout
            // was inflated with.
            val layoutParams = barView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = itemView.context.dpToPx(margins.left)
            layoutParams.topMargin = itemView.context.dpToPx(margins.top)
            layoutParams.rightMargin = itemView.context.dpToPx(margins.right)
            layoutParams.bottomMargin = itemView.context.dpToPx(margins.bottom)

            style.backgroundColor?.let {
                // Two equal colour stops make the gradient a solid fill; Color.parseColor throws
                // on a string it cannot read.
                val drawableSideColors = intArrayOf(
                        Color.parseColor(it),
                        Color.parseColor(it)
                )

                gradientDrawable.colors = drawableSideColors
            }
        }

    }

    /**
     * Applies the frame's textStyles to each of the three texts that is present; absent ones are
     * skipped.
     */
    override fun setFrameTextStyle() {
        params.apply {
            title?.let { applyTextStylesToText(it, textStyles) }
            leftValue?.let { applyTextStylesToText(it, textStyles) }
            rightValue?.let { applyTextStylesToText(it, textStyles) }
        }
    }

    override val viewType: String
        get() = when (params.style) {
            STYLE_INNER_TEXT -> STYLE_INNER_TEXT
            STYLE_OUTER_TEXT -> STYLE_OUTER_TEXT
            else -> STYLE_INNER_TEXT
        }
}
