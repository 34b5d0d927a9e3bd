/*
 * Holds the container layout, divider, frame list and text size that a RecyclerViewStrategy hands
 * to its layout manager. Frames are always laid out in a single list by LinearLayoutManager. The
 * layout, divider and text-size setters request a new layout pass after storing their value. The
 * visibility helpers choose between LinearLayoutManager's partly and fully visible queries.
 */
package com.news.screens.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.news.screens.frames.Frame
import com.news.screens.models.styles.ContainerLayout
import com.news.screens.models.styles.FramesDivider

/**
 * Plain stand-in for the frame layout engine: it keeps the container layout, divider, frames and
 * text size it is given, and lays the frames out one under the other.
 */
open class FramesLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var containerLayout: ContainerLayout? = null
    private var framesDivider: FramesDivider? = null
    private var frames: List<Frame<*>> = emptyList()
    private var textSize: Float = 1f

    open fun setContainerLayout(containerLayout: ContainerLayout?) {
        this.containerLayout = containerLayout
        requestLayout()
    }

    open fun setFramesDivider(framesDivider: FramesDivider?) {
        this.framesDivider = framesDivider
        requestLayout()
    }

    /**
     * Stores the list without requesting a layout, so a new list takes effect on the next layout
     * pass that something else starts.
     */
    open fun setFrames(frames: List<Frame<*>>) {
        this.frames = frames
    }

    open fun setTextSizeChanged(textSize: Float) {
        this.textSize = textSize
        requestLayout()
    }

    /**
     * Example: when row 3 is half scrolled off the top, false gives 3 and true gives 4, the first
     * row shown in full.
     */
    open fun findFirstVisiblePosition(completelyVisible: Boolean): Int =
        if (completelyVisible) findFirstCompletelyVisibleItemPosition() else findFirstVisibleItemPosition()

    open fun findLastVisiblePosition(completelyVisible: Boolean): Int =
        if (completelyVisible) findLastCompletelyVisibleItemPosition() else findLastVisibleItemPosition()

    /**
     * An empty adapter counts as showing its last row; with 10 items the result is true only when
     * position 9 is at least partly on screen.
     */
    open fun isLastRowVisible(): Boolean = itemCount == 0 || findLastVisibleItemPosition() == itemCount - 1
}
