package com.sylavel.newskit.frame

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/**
 * Draws one horizontal line across its width, centred vertically, with the given paint (its color,
 * stroke width and dash effect).
 */
@SuppressLint("ViewConstructor")
open class DividerView(context: Context, val paint: Paint) : View(context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        canvas.drawLine(0f, y, width.toFloat(), y, paint)
    }
}
