/*
 * Renders a frame with a title between two divider lines. The Factory builds the frame from
 * METitleDividerFrameParams. The frame and the ViewHolderFactory share the STYLE view type, which
 * maps the frame to the frame_title_divider layout. Each bind sets up the title, clears both
 * divider containers, then builds one Paint and adds a DividerView to each side.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.news.metroreel.R
import com.news.metroreel.ui.widget.NoFontPaddingTextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.util.color.ColorParserImpl
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newskit.data.api.model.DividerFrameParams
import com.sylavel.newskit.frame.DividerView
import kotlinx.android.extensions.LayoutContainer

class METitleDividerFrame(context: Context, params: METitleDividerFrameParams) :
  Frame<METitleDividerFrameParams>(context, params) {

    override val viewType: String = STYLE

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
    }

    class Factory : FrameFactory<METitleDividerFrameParams> {
        override fun make(context: Context, params: METitleDividerFrameParams): METitleDividerFrame {
            return METitleDividerFrame(context, params)
        }

        override fun paramClass(): Class<METitleDividerFrameParams> {
            return METitleDividerFrameParams::class.java
        }

        override fun typeKey(): String {
            return TYPE_KEY
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolder<*>> {

        override fun getViewTypes(): Array<String?> {
            return arrayOf(STYLE)
        }

        /**
         * viewTypeId is not checked because STYLE is the only registered type.
         */
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): FrameViewHolder<*>? {
            val rootUnevenTile = inflater.inflate(R.layout.frame_title_divider, parent, false)
            return ViewHolder(rootUnevenTile)
        }
    }

    private class ViewHolder(override val containerView: View) :
        FrameViewHolder<METitleDividerFrame>(containerView), LayoutContainer {

        private fun addDivider(parent: FrameLayout, dividerPaint: Paint) {
            val divider = DividerView(parent.context, dividerPaint)
            divider.setLayerType(View.LAYER_TYPE_SOFTWARE, dividerPaint)
            // The divider view spans the container's width and is as tall as the stroke, truncated
            // to whole pixels, so a 4.5 px stroke gives a 4 px high view.
            parent.addView(divider, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dividerPaint.strokeWidth.toInt()))
        }

        override fun bind(frame: METitleDividerFrame) {
            super.bind(frame)

            val title = frame.params.title

            // Text selection is turned off before binding, and a null title leaves the text view
            // as it was.
            title?.let { text ->
                text.selectable = false
                val textView = containerView.findViewById<NoFontPaddingTextView>(R.id.title)
                bindTextView(textView, text)
            }


            // Holders are reused, so clearing first stops dividers from piling up across binds;
            // with a null divider both sides stay empty.
            containerView.findViewById<FrameLayout>(R.id.leftDividerContainer).removeAllViews()
            containerView.findViewById<FrameLayout>(R.id.rightDividerContainer).removeAllViews()
            val divider = frame.params.divider
            divider?.let { divider ->
                val dividerPaint = Paint()

                val color = divider.color
                // A missing color falls back to black.
                dividerPaint.color = ColorParserImpl.parse(color ?: "#000")

                dividerPaint.style = Paint.Style.STROKE
                // The divider width is in dp and is converted to pixels; this also sets the height
                // of the divider view.
                dividerPaint.strokeWidth = ContextExtension.dpToPx(frame.context, divider.width).toFloat()
                // Any style other than dashed or dotted keeps a plain solid line with no path
                // effect.
                when (divider.style) {
                    DividerFrameParams.StrokeStyle.DASHED ->
                        dividerPaint.pathEffect = DashPathEffect(floatArrayOf(32f, 32f), 16f)

                    DividerFrameParams.StrokeStyle.DOTTED -> {
                        val dashPath = Path()
                        dashPath.addCircle(0f, 0f, dividerPaint.strokeWidth / 2, Path.Direction.CW)
                        // Stamps a circle as wide as the stroke every two stroke widths, offset by
                        // one; for example, a 4 px stroke gives 4 px dots with centres 8 px apart.
                        dividerPaint.pathEffect = PathDashPathEffect(
                            dashPath,
                            2 * dividerPaint.strokeWidth,
                            dividerPaint.strokeWidth,
                            PathDashPathEffect.Style.TRANSLATE
                        )
                    }

                    else -> {}
                }

                // Both sides share the same paint object.
                val leftDividerContainer = containerView.findViewById<FrameLayout>(R.id.leftDividerContainer)
                addDivider(leftDividerContainer, dividerPaint)

                val rightDividerContainer = containerView.findViewById<FrameLayout>(R.id.rightDividerContainer)
                addDivider(rightDividerContainer, dividerPaint)
            }

        }
    }

    companion object {

        private const val TYPE_KEY = "metrosTitleDivider"
        /**
         * STYLE links the frame's viewType to the layout that the ViewHolderFactory inflates.
         */
        private val STYLE = "METitleDividerFrame"
    }
}
