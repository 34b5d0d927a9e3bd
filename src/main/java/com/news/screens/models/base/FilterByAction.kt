/*
 * An action that, when executed for a frame view holder, applies its filter to that frame's
 * container, and does nothing when the frame or container is null.
 */
package com.news.screens.models.base

import com.news.screens.frames.FrameViewHolderRegistry

open class FilterByAction : Action {
    lateinit var filter: Filter

    constructor() : super()

    constructor(other: FilterByAction) : super(other) {
        this.filter =  Filter(other.filter)
    }

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        frameViewHolder.frame?.container?.applyFilter(filter)
    }
}
