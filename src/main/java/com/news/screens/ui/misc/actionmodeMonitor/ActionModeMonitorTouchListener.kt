package com.news.screens.ui.misc.actionmodeMonitor

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

/**
 * Hands the touches of a selectable text view to [gestureDetector] while no text is selected, so
 * that a tap still reaches the clickable views around it; the text view itself handles them too.
 */
class ActionModeMonitorTouchListener(
    private val callback: ActionModeCallbackMonitor,
    private val gestureDetector: GestureDetectorCompat
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!callback.isActionModeActive) gestureDetector.onTouchEvent(event)
        return false
    }
}
