/*
 * Draws a text range as a tag on a filled rounded rectangle, padded horizontally on both sides.
 * getSize reserves the text width plus the padding twice so the layout leaves room. draw paints
 * the background and then the text, switching the colour on the shared Paint it is given.
 */
package app.article.story

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundedTagSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val horizontalPadding: Int,
    private val cornerRadius: Int,
) : ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val textPart = text.subSequence(start, end).toString()
        val textWidth = paint.measureText(textPart)
        val rectF = RectF(
            x,
            bottom - (paint.textSize + horizontalPadding),
            x + textWidth + horizontalPadding * 2,
            bottom.toFloat()
        )
        paint.color = backgroundColor
        canvas.drawRoundRect(
            rectF,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )
        paint.color = textColor
        // The text starts after the left padding, on the line's baseline y.
        canvas.drawText(text, start, end, x + horizontalPadding, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val textPart = text.subSequence(start, end).toString()
        // For example, a text width of 40.6 and padding 8 give 56.6, truncated to 56. fm is left
        // untouched, so the line height is unchanged.
        return (horizontalPadding + paint.measureText(textPart) + horizontalPadding).toInt()
    }
}
