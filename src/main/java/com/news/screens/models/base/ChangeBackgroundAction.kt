/*
 * An action that replaces the background of the container view holding a frame.
 */
package com.news.screens.models.base

import com.news.screens.frames.FrameViewHolderRegistry

open class ChangeBackgroundAction : Action {
    constructor() : super()

    lateinit var background: Background

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        // Does nothing when the item view is not inside a BaseContainerView. background must
        // already be set.
        findContainerView(frameViewHolder.itemView)?.updateBackground(background)
    }
}
