package com.news.screens.ui.misc

import android.app.Dialog
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Darkens the target view with the provided color.
 *
 * Specifying the focus area allows for content within the darkened region to be interacted
 * with.
 *
 * Any clicks/touches outside the focus area will cause the dialog to be dismissed. To get notified
 * when a touch is performed within the focus area use [focusTouchListener].
 *
 * If [focusArea] isn't provided then all interactions will dismiss the dialog.
 */
class FocusOverlayFragment : DialogFragment() {

    /// Called when a touch event occurs within the focus area.
    var focusTouchListener: (event: MotionEvent) -> Boolean = { false }

    private val targetViewTouchListener = View.OnTouchListener { _, event ->
        if (focusArea.contains(event.x.toInt(), event.y.toInt())) {
            // This shifts the event in place into focus-area coordinates. With the area at left
            // 100 and top 200, a touch at (150, 260) reaches the listener as (50, 60).
            event.offsetLocation(
                -focusArea.left.toFloat(),
                -focusArea.top.toFloat()
            )
            focusTouchListener(event)
        } else {
            // A touch outside the area consumes the event and dismisses without failing if state
            // was already saved.
            dismissAllowingStateLoss()
            true
        }
    }

    /**
     * When unset, this returns an empty Rect that contains no point, so every touch dismisses.
     */
    var focusArea: Rect
        get() = arguments?.get(ARGUMENT_FOCUS_AREA) as? Rect ?: Rect()
        set(value) {
            // This writes into the existing bundle so that focusArea and overlayColor keep each
            // other's values.
            arguments = (arguments ?: Bundle()).apply {
                putParcelable(ARGUMENT_FOCUS_AREA, value)
            }
        }

    var overlayColor: Int
        get() = arguments?.getInt(ARGUMENT_OVERLAY_COLOR)?.takeIf { it != 0 } ?: DEFAULT_OVERLAY_COLOR
        set(value) {
            arguments = (arguments ?: Bundle()).apply {
                putInt(ARGUMENT_OVERLAY_COLOR, value)
            }
        }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        val context = dialog.context

        // Create a view which will cover the target view
        val maskView = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

            // Color and focus area are read once here; later changes do not affect a dialog
            // already created.
            background = MaskedColorDrawable(overlayColor, RectF(focusArea))
            setOnTouchListener(targetViewTouchListener)
        }

        // Set the contents of the fullscreen dialog
        dialog.setContentView(maskView)

        // Make sure the dialog is 100 percent full screen
        dialog.window?.apply {
            val size = ViewGroup.LayoutParams.MATCH_PARENT
            setLayout(size, size)
            // A transparent window with no dim leaves the mask drawable as the only darkening.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
        }

        return dialog
    }

    /** A drawable that masks a color to a rect. */
    class MaskedColorDrawable(private var color: Int, private val maskRect: RectF?): Drawable() {

        /**
         * DST_OUT clears what lies under the drawn rect, opening a hole in the overlay color.
         */
        private val maskPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }

        override fun draw(canvas: Canvas) {
            canvas.drawARGB(
                Color.alpha(color),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )

            if (maskRect != null) {
                canvas.drawRect(
                    maskRect.left,
                    maskRect.top,
                    maskRect.right,
                    maskRect.bottom,
                    maskPaint
                )
            }
        }

        override fun setAlpha(alpha: Int) {
            // This replaces the color's alpha instead of scaling it.
            color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
        }

        override fun getAlpha() = Color.alpha(color)

        /**
         * Color filters are ignored.
         */
        override fun setColorFilter(colorFilter: ColorFilter?) {}

        override fun getOpacity() = PixelFormat.UNKNOWN
    }

    companion object {
        private val DEFAULT_OVERLAY_COLOR = Color.argb(127, 0, 0, 0)

        private const val ARGUMENT_FOCUS_AREA = "focusArea"
        private const val ARGUMENT_OVERLAY_COLOR = "overlayColor"
    }
}
