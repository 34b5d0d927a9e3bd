package widget

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar as MaterialSnackbar

/**
 * A message bar at the bottom of a view, over the material Snackbar: one action, an animated or
 * plain entry, and whether it is showing or still waiting its turn.
 */
class Snackbar private constructor(private val bar: MaterialSnackbar) {

    fun setAction(@StringRes text: Int, action: (View) -> Unit): Snackbar {
        bar.setAction(text) { action(it) }
        return this
    }

    fun setAnimated(animated: Boolean): Snackbar {
        bar.animationMode = if (animated) MaterialSnackbar.ANIMATION_MODE_SLIDE else MaterialSnackbar.ANIMATION_MODE_FADE
        return this
    }

    fun show() = bar.show()

    fun dismiss() = bar.dismiss()

    /** Closes the bar from its own action. */
    fun close() = bar.dismiss()

    fun isShown(): Boolean = bar.isShown

    fun isQueued(): Boolean = bar.isShownOrQueued && !bar.isShown

    companion object {
        /** [duration] in the material Snackbar's terms: -2 indefinite, -1 short, 0 long, or milliseconds. */
        fun make(view: View, @StringRes text: Int, duration: Long): Snackbar =
            Snackbar(MaterialSnackbar.make(view, text, duration.toInt()))
    }
}
