/*
 * Shows at most one indefinite Snackbar over the activity's content view, with square corners,
 * full width and colours taken from caller-supplied colour resources. Each show call first clears
 * any previous bar through dismiss. The bar's action button dismisses the bar. show reads the
 * activity through activityRef and does nothing if the activity is gone or closing.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.snackbar.Snackbar

import java.lang.ref.WeakReference

class SnackbarHelper(private val activity: Activity) {
    private var snackbar: Snackbar? = null
    private val activityRef = WeakReference(activity)

    /**
     * Called from the action click listener, with the bar that owns the button.
     */
    private fun dismissOnAction(snackbar: Snackbar, view: View) {
        snackbar.dismiss()
    }

    /**
     * This can be called when no bar is shown; clearing the field lets the next show start fresh.
     */
    fun dismiss() {
        snackbar?.dismiss()
        snackbar = null
    }

    fun show(
        message: CharSequence,
        actionLabel: CharSequence,
        @ColorRes backgroundColor: Int,
        @ColorRes actionColor: Int,
        @ColorRes messageColor: Int
    ) {
        val activity = activityRef.get() ?: return
        // Returning here keeps a bar from being attached to a window that is going away.
        if (activity.isFinishing || activity.isDestroyed) return

        val rootView = activity.findViewById<View>(android.R.id.content) ?: return
        // Runs before make so that the old bar is closed and not just left behind when the field
        // is overwritten.
        dismiss()

        this.snackbar = Snackbar.make(
            rootView,
            message,
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction(actionLabel) { dismissOnAction(this, it) }
            setActionTextColor(ContextCompat.getColor(activity, actionColor))
            setTextColor(ContextCompat.getColor(activity, messageColor))

            val snackbarView = this.view
            // All corner sizes are set to zero for square edges, and the background resource is
            // resolved to a colour and applied as the tint.
            snackbarView.background = MaterialShapeDrawable().apply {
                shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCornerSizes(0f)
                    .build()
                setTint(ContextCompat.getColor(activity, backgroundColor))
            }

            // Stretch the bar to full width; other layout params are set back unchanged
            snackbarView.layoutParams = (snackbarView.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Clearing the margins lets the bar touch both screen edges.
                    setMargins(0, 0, 0, 0)
                }
                ?: snackbarView.layoutParams

            show()
        }
    }
}
