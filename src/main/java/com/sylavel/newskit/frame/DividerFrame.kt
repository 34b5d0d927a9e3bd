/*
 * Draws a horizontal line from the params' width, color and stroke style. The ViewHolderFactory
 * makes a LineView in code. On bind the holder converts the width to pixels and sets the
 * LineView's paint stroke, color and dash effect. It also sets the view's minimum height to the
 * stroke width so the line fits. The LineView draws across its whole width at half its height, and
 * its paint is reset on each bind.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.extensions.dpToPx
import com.sylavel.newskit.data.api.model.DividerFrameParams

/**
 * Frame drawing a horizontal line: its color, its width in dp and a solid, dashed or dotted stroke.
 */
open class DividerFrame(context: Context, params: DividerFrameParams) : Frame<DividerFrameParams>(context, params) {

    override val viewType: String
        get() = VIEW_TYPE_DIVIDER

    /**
     * A divider has no text, so there is nothing to style.
     */
    override fun setFrameTextStyle() {
    }

    open class Factory : FrameFactory<DividerFrameParams> {
        override fun make(context: Context, params: DividerFrameParams) = DividerFrame(context, params)
        override fun paramClass() = DividerFrameParams::class.java
        override fun typeKey() = "divider"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_DIVIDER)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(LineView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<DividerFrame>(itemView) {

        override fun bind(frame: DividerFrame) {
            super.bind(frame)
            val params = frame.params
            val line = itemView as LineView
            // The width is held at one pixel or more, so a 0 dp width still draws.
            val width = line.context.dpToPx(params.width).coerceAtLeast(1)
            line.paint.strokeWidth = width.toFloat()
            line.paint.color = colorStyleHelper.obtainColor(params.color, params.colorID, colorStyles) ?: DEFAULT_COLOR
            line.paint.pathEffect = when (params.style) {
                // Dashes are 3 times the stroke and gaps 2 times, so a 4 px stroke gives 12 px
                // dashes and 8 px gaps. Dotted uses equal on and off lengths: 4 px on, 4 px off.
                // Any other style, null included, draws a solid line.
                DividerFrameParams.StrokeStyle.DASHED -> DashPathEffect(floatArrayOf(3f * width, 2f * width), 0f)
                DividerFrameParams.StrokeStyle.DOTTED -> DashPathEffect(floatArrayOf(width.toFloat(), width.toFloat()), 0f)
                else -> null
            }
            // With WRAP_CONTENT height, the minimum height is what makes the view at least as tall
            // as the stroke centred in it.
            line.minimumHeight = width
            // `requestLayout` applies the new minimum height, and `invalidate` redraws with the
            // changed paint.
            line.requestLayout()
            line.invalidate()
        }
    }

    /**
     * Draws the line across its full width, centred vertically.
     */
    class LineView(context: Context) : View(context) {
        /**
         * STROKE style makes `drawLine` use `strokeWidth`. There is one paint per view, and bind
         * overwrites it.
         */
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // A 4 px tall view draws at y = 2, so the stroke covers 0 to 4.
            val y = height / 2f
            canvas.drawLine(0f, y, width.toFloat(), y, paint)
        }
    }

    companion object {
        const val VIEW_TYPE_DIVIDER = "DividerFrame.VIEW_TYPE_DIVIDER"
        /**
         * Used when neither `color` nor `colorID` gives a color. The hex literal is a Long and is
         * narrowed to an ARGB Int.
         */
        private const val DEFAULT_COLOR = 0xFFE5E7E9.toInt()
    }
}
