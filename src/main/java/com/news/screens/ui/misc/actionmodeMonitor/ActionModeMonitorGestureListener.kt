package com.news.screens.ui.misc.actionmodeMonitor

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.news.screens.ui.container.Container

/**
 * Taps that reach this listener are passed on as a click to the view or its nearest clickable
 * ancestor inside the Container.
 */
class ActionModeMonitorGestureListener(val view: View) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Walk up from the view and click the first one with a click listener, stopping at the enclosing Container.
        var current: View? = view
        while (current != null) {
            if (current.hasOnClickListeners()) {
                current.performClick()
                return true
            }

            current = current.parent as? View
            // The check runs after stepping up, so the Container itself is never tested for a
            // click listener.
            if (current is Container) break
        }

        // Reached only when no view below the Container has a click listener.
        return super.onSingleTapConfirmed(e)
    }
}
