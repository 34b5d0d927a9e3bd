/*
 * Measures gallery items so that, unless its position is listed in peekDisablePositions, each item
 * is peekRatio of the container width and leaves room for its neighbour to show.
 * measureChildWithMargins builds width and height specs from getDesiredChildWidth and the
 * container height. shouldMeasureChild then skips re-measuring when the child's current size
 * already satisfies both specs.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.newskit.frame.scroll.ScrollingGalleryLayoutManager

internal class LayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : ScrollingGalleryLayoutManager(context, orientation, reverseLayout)  {
    private fun shouldMeasureChild(child: View, widthSpec: Int, heightSpec: Int,
                                   lp: RecyclerView.LayoutParams): Boolean {
        return (child.isLayoutRequested
                || !isMeasurementCacheEnabled()
                || !isMeasurementUpToDate(child.width, widthSpec, lp.width)
                || !isMeasurementUpToDate(child.height, heightSpec, lp.height))
    }

    @SuppressWarnings("ApiComparison")
    private fun isMeasurementUpToDate(childSize: Int, spec: Int, dimension: Int): Boolean {
        val specMode = View.MeasureSpec.getMode(spec)
        val specSize = View.MeasureSpec.getSize(spec)
        // A positive fixed layout size must equal the current size; after that, an EXACTLY spec
        // needs an equal size, AT_MOST needs the size to fit, and any other mode accepts any size.
        return (dimension <= 0 || childSize == dimension) && (when (specMode) {
            View.MeasureSpec.EXACTLY -> specSize == childSize
            View.MeasureSpec.AT_MOST -> specSize >= childSize
            else -> true
        })
    }

    override fun getDesiredChildWidth(child: View): Int {
        // Rounds to the nearest pixel: width 1000 with peekRatio 0.85 gives 850.5, which truncates
        // to 850.
        return if (peekRatio < 1.0f && isPeekEnabledForChild(child)) {
            (width * peekRatio + 0.5).toInt()
        } else {
            width
        }
    }

    override fun isPeekEnabledForChild(child: View): Boolean {
        val position = this.getPosition(child)
        return !this.peekDisablePositions.contains(position)
    }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams

        // The desired width acts as the exact parent size, and padding, margins and widthUsed are
        // subtracted from it.
        val widthMeasureSpec = getChildMeasureSpec(
                getDesiredChildWidth(child), View.MeasureSpec.EXACTLY,
                (paddingLeft + paddingRight + lp.leftMargin
                        + lp.rightMargin + widthUsed), lp.width, canScrollHorizontally())

        val heightMeasureSpec = getChildMeasureSpec(height, getHeightMode(),
                (paddingTop + paddingBottom + lp.topMargin
                        + lp.bottomMargin + heightUsed), lp.height,
                canScrollVertically())

        if (shouldMeasureChild(child, widthMeasureSpec, heightMeasureSpec, lp)) {
            child.measure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
