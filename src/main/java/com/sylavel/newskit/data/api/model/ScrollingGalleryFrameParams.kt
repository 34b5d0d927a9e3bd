/*
 * Describes a scrolling gallery container: its child frames, paging layout (peek ratio, frames per
 * page, gutter), scroll behavior and page indicator options. The copy constructor puts both lists
 * into new lists, but the copy shares the scrollBehavior and pageIndicatorsModifier instances with
 * its source. equals and hashCode start from ContainerFrameParams and then add this class's
 * fields.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import java.util.Objects

open class ScrollingGalleryFrameParams : ContainerFrameParams {

    var peekRatio = 1.0f
    var framesPerPage = 1
    /**
     * Reading a null frames list gives an empty list, so callers never get null back.
     */
    var frames: List<FrameParams>? = null
        get() = field ?: emptyList()
    var style: String? = null
    var scrollBehavior: ScrollingGalleryBehavior? = null
    /**
     * This list is never read as null either. Params holding null here equal params holding an
     * empty list, because both compare and hash through this getter.
     */
    var peekDisablePositions: List<Int>? = null
        get() = field ?: emptyList()
    var gutter = 0
    var savePosition = false
    var pageIndicatorsModifier: PageIndicatorsModifier? = null

    constructor() : super()

    constructor(from: ScrollingGalleryFrameParams) : super(from) {
        frames = from.frames?.toList()
        style = from.style
        scrollBehavior = from.scrollBehavior
        peekRatio = from.peekRatio
        peekDisablePositions = from.peekDisablePositions?.toList()
        framesPerPage = from.framesPerPage
        gutter = from.gutter
        savePosition = from.savePosition
        pageIndicatorsModifier = from.pageIndicatorsModifier
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollingGalleryFrameParams) return false
        if (!super.equals(other)) return false
        if (style != other.style) return false
        if (scrollBehavior != other.scrollBehavior) return false
        if (peekRatio != other.peekRatio) return false
        if (framesPerPage != other.framesPerPage) return false
        if (gutter != other.gutter) return false
        if (savePosition != other.savePosition) return false
        if (pageIndicatorsModifier != other.pageIndicatorsModifier) return false
        if (peekDisablePositions != other.peekDisablePositions) return false
        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + Objects.hash(style, scrollBehavior, peekRatio, framesPerPage, gutter, savePosition, pageIndicatorsModifier, peekDisablePositions)
    }

    /**
     * Exposes frames as the container's children, empty when none are set.
     */
    override val childFrames: List<FrameParams> get() {
        return frames ?: emptyList()
    }

}
