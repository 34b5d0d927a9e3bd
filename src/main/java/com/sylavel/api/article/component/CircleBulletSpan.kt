/*
 * Draws a filled circle in a paragraph's leading margin. It reserves room on every line through
 * getLeadingMargin, but paints only on the line where the span begins. The Paint passed in also
 * draws the text, so its style and color are switched for the bullet and put back afterwards.
 */
package com.sylavel.api.article.component

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/** Draws a circular bullet in the leading margin of the line where the span starts. */
class CircleBulletSpan(
    private val gapWidth: Int,
    private val color: Int,
    private val radius: Int,
) : LeadingMarginSpan {

    /**
     * The margin is the diameter plus the gap. With radius 8 and gapWidth 10, every line is
     * indented by 26 pixels.
     */
    override fun getLeadingMargin(first: Boolean) = 2 * radius + gapWidth

    private var circlePath: Path? = null
    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Called for each line the span covers; the start check limits drawing to the first line.
        if ((text as Spanned).getSpanStart(this) == start) {
            val oldStyle: Paint.Style = p.style
            val oldColor = p.color
            p.style = Paint.Style.FILL
            // A color of 0 keeps the paint's current color.
            if (color != 0) {
                p.color = color
            }

            // Without a layout, the bullet is centred between the line's top and bottom.
            var yPosition = (top + bottom) / 2f

            if (layout != null) {
                val lineIndex = layout.getLineForOffset(start)
                val lineBaseline = layout.getLineBaseline(lineIndex)
                // align bullet with the first line of the text
                yPosition = lineBaseline - 2 * radius.toFloat()
            }

            // dir is the paragraph direction, so the centre lands one radius in from x on either
            // side.
            val xPosition = x + dir * radius.toFloat()
            if (c.isHardwareAccelerated) {
                // The circle path is built once around the origin and reused by translating the
                // canvas to the bullet's centre.
                if (circlePath == null) {
                    circlePath = Path()
                    circlePath!!.addCircle(0.0f, 0.0f, radius.toFloat(), Path.Direction.CW)
                }
                c.save()
                c.translate(xPosition, yPosition)
                c.drawPath(circlePath!!, p)
                c.restore()
            } else {
                c.drawCircle(xPosition, yPosition, radius.toFloat(), p)
            }

            p.style = oldStyle
            p.color = oldColor
        }
    }
    companion object {
        const val DEFAULT_RADIUS = 8
    }


}
