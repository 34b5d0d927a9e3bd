package com.sylavel.newskit.frame

import com.news.screens.frames.states.FrameState

/**
 * What a scrolling gallery keeps across rebinds: the position it was scrolled to.
 */
open class ScrollingGalleryFrameState(override val id: String) : FrameState {
    var scrollPosition: Int = 0
}
