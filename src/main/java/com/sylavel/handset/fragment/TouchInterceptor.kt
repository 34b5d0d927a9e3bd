package com.sylavel.handset.fragment

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// Keeps the parent from intercepting touches so the horizontal sub menu can scroll
class TouchInterceptor : RecyclerView.OnItemTouchListener {
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Every touch on the list stops the parent from taking the gesture. Returning false leaves
        // normal handling to the RecyclerView.
        rv.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

}
