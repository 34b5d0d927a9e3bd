package com.sylavel.newskit.frame.scroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/**
 * A page indicator dot of a scrolling gallery: drawn in the selected colour while the view is
 * selected, in the default colour otherwise.
 */
open class BulletView(context: Context, defaultColor: Int, selectedColor: Int) : View(context) {

    private val defaultPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = defaultColor
    }

    private val selectedPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = selectedColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val xCenter = 0.5f * width
        val yCenter = 0.5f * height
        canvas.drawCircle(xCenter, yCenter, minOf(xCenter, yCenter), if (isSelected) selectedPaint else defaultPaint)
    }
}
