/*
 * Advances a RecyclerView one item at a time on a timer. attachToRecyclerView() detaches any
 * earlier view, adds a scroll listener and posts the first step. Each step scrolls to the item
 * after the first visible one, wrapping by itemCount, and posts the next. The start of a drag
 * reposts the pending step. Detaching removes both the callback and the listener.
 */
package com.sylavel.newskit.frame.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Moves a gallery on by one item every [millis] ms, back to the first after the last of its
 * [itemCount] items. A drag by the reader restarts the wait.
 */
open class AutoScroller(private val itemCount: Int, private val millis: Long) {

    private var recyclerView: RecyclerView? = null

    private val scrollNext = Runnable { scrollToNext() }

    private val dragListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Reposting from the drag start means the next automatic step comes a full
                // interval after the reader begins dragging.
                schedule()
            }
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        detachFromRecyclerView()
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(dragListener)
        schedule()
    }

    fun detachFromRecyclerView() {
        recyclerView?.let {
            it.removeCallbacks(scrollNext)
            it.removeOnScrollListener(dragListener)
        }
        recyclerView = null
    }

    private fun schedule() {
        recyclerView?.let {
            // Removing the pending callback before posting keeps at most one step queued on the
            // view.
            it.removeCallbacks(scrollNext)
            it.postDelayed(scrollNext, millis)
        }
    }

    protected open fun scrollToNext() {
        val list = recyclerView ?: return
        // With one item or none nothing scrolls, but the step is still rescheduled.
        if (itemCount > 1) {
            val current = (list.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            // Example: with itemCount 4 and item 3 first visible, (3 + 1) % 4 scrolls to 0. When
            // no item is visible (-1) or the layout manager is not linear, the position counts as
            // 0 and the scroll goes to item 1.
            list.smoothScrollToPosition((current.coerceAtLeast(0) + 1) % itemCount)
        }
        schedule()
    }
}
