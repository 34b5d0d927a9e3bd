package com.sylavel.newskit.frame.scroll

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The horizontal layout of a scrolling gallery. Each item is [peekRatio] of the list's width, so
 * the next item peeks in, except at [peekDisablePositions], which take the whole width. In
 * intrinsic height mode items are measured at their own height and the list wraps them.
 */
open class ScrollingGalleryLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    var peekRatio: Float = 1.0f

    var peekDisablePositions: List<Int> = emptyList()

    private var intrinsicHeightMode = false

    fun setIntrinsicHeightMode(intrinsic: Boolean) {
        if (intrinsicHeightMode != intrinsic) {
            intrinsicHeightMode = intrinsic
            requestLayout()
        }
    }

    open fun isPeekEnabledForChild(child: View): Boolean = !peekDisablePositions.contains(getPosition(child))

    open fun getDesiredChildWidth(child: View): Int {
        return if (peekRatio < 1.0f && isPeekEnabledForChild(child)) {
            (width * peekRatio + 0.5).toInt()
        } else {
            width
        }
    }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams
        val widthSpec = getChildMeasureSpec(
            getDesiredChildWidth(child), View.MeasureSpec.EXACTLY,
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed,
            lp.width, canScrollHorizontally()
        )
        val heightSpec = if (intrinsicHeightMode) {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        } else {
            getChildMeasureSpec(
                height, heightMode,
                paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed,
                lp.height, canScrollVertically()
            )
        }
        child.measure(widthSpec, heightSpec)
    }
}
