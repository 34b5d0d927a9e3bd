/*
 * Shows a dot that blinks by redrawing itself on a fixed delay. init reads the color, diameter and
 * interval attributes, copies the color into the paint, enables drawing and starts the loop. Each
 * tick of the posted flash runnable invalidates the view, and onDraw alternates between drawing
 * the circle and filling with a transparent color. Every property setter restarts the loop through
 * handleInterval.
 */
package com.news.metroreel.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.news.metroreel.R

class FlashDotView : View {
    private var _dotColor = Color.WHITE
    private var _dotDiameter = 0f
    private var _flashInterval = 700
    private var isDotDrawn = false

    private val paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        color = _dotColor
    }

    private val flash = Runnable {
        handleInterval()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    private fun handleInterval() {
        invalidate()

        // Removing the pending tick first keeps at most one queued, so repeated setter calls don't
        // speed up the blinking.
        removeCallbacks(flash)
        // A zero or negative diameter or interval ends the loop after this last redraw; with the
        // default 700 the dot shows for about 700 ms, then stays hidden for about 700 ms.
        if (_dotDiameter > 0 && _flashInterval > 0) {
            postDelayed(flash, _flashInterval.toLong())
        }
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.FlashDotView, defStyle, 0
        )

        // The fallbacks are the getters, so attributes left unset keep the field values (white, 0,
        // 700); with no diameter given the dot never blinks.
        _dotColor = a.getColor(
            0,
            dotColor
        )
        // Use getDimensionPixelSize or getDimensionPixelOffset when dealing with
        // values that should fall on pixel boundaries.
        _dotDiameter = a.getDimension(
            1,
            dotDiameter
        )
        _flashInterval = a.getInt(
            2,
            flashInterval
        )

        a.recycle()
        paint.color = _dotColor

        // Without this a plain View may skip onDraw entirely.
        setWillNotDraw(false)
        handleInterval()
    }

    var dotColor: Int
        get() = _dotColor
        set(color) {
            _dotColor = color
            paint.color = _dotColor
            handleInterval()
        }

    var dotDiameter: Float
        get() = _dotDiameter
        set(value) {
            _dotDiameter = value
            handleInterval()
        }

    var flashInterval: Int
        get() = _flashInterval
        set(value) {
            _flashInterval = value

            handleInterval()
        }

    override fun onDraw(canvas: Canvas) {
        // The phase flips on every draw, including redraws not caused by the timer.
        if (isDotDrawn) {
            val alphaTransparent = 0
            canvas.drawColor(alphaTransparent)
            isDotDrawn = false
        } else {
            canvas.drawCircle(
                width / 2f, height / 2f,
                _dotDiameter / 2f, paint
            )
            isDotDrawn = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wants padding plus diameter, e.g. 4 + 4 + 10 = 18 px wide, then lets the parent's spec
        // limit it.
        val width = resolveSizeAndState(
            (paddingLeft + paddingRight + _dotDiameter).toInt(), widthMeasureSpec, 1
        )
        val height = resolveSizeAndState(
            (paddingTop + paddingBottom + _dotDiameter).toInt(), heightMeasureSpec, 1
        )
        setMeasuredDimension(width, height)
    }
}
