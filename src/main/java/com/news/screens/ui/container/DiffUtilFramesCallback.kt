package com.news.screens.ui.container

import androidx.recyclerview.widget.DiffUtil
import com.news.screens.frames.Frame

/**
 * How the frame adapter tells old frames from new ones: [FrameReference] takes only the same Frame
 * object as unchanged, [FrameParamsStructural] any frame of equal params.
 */
sealed class DiffUtilFramesCallback : DiffUtil.ItemCallback<Frame<*>>() {
    object FrameReference : DiffUtilFramesCallback() {
        override fun areItemsTheSame(oldItem: Frame<*>, newItem: Frame<*>): Boolean = oldItem === newItem

        override fun areContentsTheSame(oldItem: Frame<*>, newItem: Frame<*>): Boolean = oldItem === newItem
    }

    object FrameParamsStructural : DiffUtilFramesCallback() {
        override fun areItemsTheSame(oldItem: Frame<*>, newItem: Frame<*>): Boolean = oldItem.params == newItem.params

        override fun areContentsTheSame(oldItem: Frame<*>, newItem: Frame<*>): Boolean = oldItem.params == newItem.params
    }
}
