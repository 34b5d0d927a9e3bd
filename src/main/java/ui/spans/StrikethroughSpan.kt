/*
 * Replaces the covered text with a zero-width span that draws no characters. It draws only a
 * 1-pixel horizontal line across the full canvas width, midway between the line's top and bottom.
 */
package ui.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class StrikethroughSpan : ReplacementSpan() {
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ) = 0

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1.0f
        // With top 10 and bottom 30, the line sits at y 20.0.
        val middle = (bottom + top) / 2.0f
        canvas.drawLine(0.0f, middle, canvas.width.toFloat(), middle, paint)
    }

}
