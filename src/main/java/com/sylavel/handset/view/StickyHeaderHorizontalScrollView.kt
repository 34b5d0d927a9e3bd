package com.sylavel.handset.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A horizontal scroll view that tells its listener each time it scrolls, so a sticky header row
 * and the rows under it can be kept at the same horizontal position.
 */
class StickyHeaderHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    fun interface ScrollListener {
        fun onScrollChanged(scrollView: StickyHeaderHorizontalScrollView?, scrollX: Int, scrollY: Int)
    }

    private var scrollListener: ScrollListener? = null

    fun setOnScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    /** Drops the listener, so a screen that is gone is no longer called. */
    fun release() {
        scrollListener = null
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(this, l, t)
    }
}
