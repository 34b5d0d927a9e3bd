/*
 * Lets a Compose DrawStyle be applied to Android spanned text. Fill makes glyphs paint solid, and
 * Stroke outlines them using the stroke's width, miter, join and cap. The private helpers map
 * Compose join and cap values onto Paint's enums.
 */
package torvitec.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawStyleSpan(private val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // The given paint is changed in place, and a null paint leaves nothing to change.
        paint?.let {
            when (drawStyle) {
                Fill -> it.style = Paint.Style.FILL
                is Stroke -> {
                    it.style = Paint.Style.STROKE
                    it.strokeWidth = drawStyle.width
                    it.strokeMiter = drawStyle.miter
                    it.strokeJoin = toAndroidJoin(drawStyle.join)
                    it.strokeCap = toAndroidCap(drawStyle.cap)
                    // TODO : provide the support of PathEffect for the pattern
                    it.pathEffect = null
                }
            }
        }
    }

}

/**
 * Round and Bevel map directly. Miter, and any other value, becomes MITER.
 */
private fun toAndroidJoin(join: StrokeJoin): Paint.Join = when (join) {
    StrokeJoin.Round -> Paint.Join.ROUND
    StrokeJoin.Bevel -> Paint.Join.BEVEL
    else -> Paint.Join.MITER
}

/**
 * Round and Square map directly. Butt, and any other value, becomes BUTT.
 */
private fun toAndroidCap(cap: StrokeCap): Paint.Cap = when (cap) {
    StrokeCap.Round -> Paint.Cap.ROUND
    StrokeCap.Square -> Paint.Cap.SQUARE
    else -> Paint.Cap.BUTT
}
