/*
 * Turns text selection on or off for a TextView. Enabling installs a selection action-mode
 * callback and a touch listener driven by a gesture detector, and disabling removes both. The
 * selectable flag itself changes later, posted to the view, and only when it differs from the
 * current value.
 */
package com.news.screens.ui.misc.actionmodeMonitor

import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.GestureDetectorCompat

class ActionModeMonitorImpl : ActionModeMonitor {
    /**
     * Adds to a [TextView] the ability to let the user select text, or removes it.
     */
    override fun applyToTextView(textView: TextView, isTextSelectable: Boolean) {
        if (isTextSelectable) {
            textSelection(textView)
        } else {
            clear(textView)
        }

        if (isTextSelectable != textView.isTextSelectable) {
            textView.post {
                val parent = textView.parent as? ViewGroup
                if (isTextSelectable && parent != null) {
                    // block descendant focus while enabling selection, then restore the previous focusability
                    val previous = parent.descendantFocusability
                    // Only the parent's focusability is swapped around the call and then restored,
                    // so the parent ends with the same setting it had before.
                    parent.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    textView.setTextIsSelectable(isTextSelectable)
                    parent.descendantFocusability = previous
                } else {
                    textView.setTextIsSelectable(isTextSelectable)
                }
            }
        }
    }

    override fun clear(textView: TextView) {
        // With no callback and no touch listener left, touches reach the view's own handling
        // again.
        textView.customSelectionActionModeCallback = null
        textView.setOnTouchListener(null)
    }

    private fun textSelection(textView: TextView) {
        // The same callback instance goes both to the view and to the touch listener, so the two
        // share one object.
        val callback = ActionModeCallbackMonitor()
        textView.customSelectionActionModeCallback = callback
        textView.setOnTouchListener(
            ActionModeMonitorTouchListener(
                callback,
                GestureDetectorCompat(
                    textView.context,
                    ActionModeMonitorGestureListener(textView)
                )
            )
        )
    }
}
