/*
 * Shows a frame's items as a horizontally scrolling list built in code rather than inflated from a
 * layout. Factory builds frames for one type key, while the frame's view type, matched by
 * ViewHolderFactory, is a separate style string. Each bind gives the holder's RecyclerView a new
 * horizontal layout manager and a CarousalAdapter over the bound frame.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry

class METopicCarouselFrame(context: Context, params: METopicCarouselFrameParams) : Frame<METopicCarouselFrameParams>(context, params) {
    companion object {
        private const val TYPE_KEY = "metrosTopicCarousel"
        private const val STYLE = "metrosSectionScrollingTopics"
    }

    /**
     * Differs from TYPE_KEY: the factory is chosen by TYPE_KEY, but holders are matched by this
     * value, which ViewHolderFactory registers.
     */
    override val viewType = STYLE

    override fun setFrameTextStyle() {
        // Null items means nothing to style; each item's title gets the frame's text styles.
        params.items?.forEach {
            applyTextStylesToText(it.title, textStyles)
        }
    }

    class Factory : FrameFactory<METopicCarouselFrameParams> {
        override fun make(context: Context, params: METopicCarouselFrameParams): METopicCarouselFrame {
            return METopicCarouselFrame(context, params)
        }

        override fun typeKey(): String {
            return TYPE_KEY
        }

        override fun paramClass(): Class<METopicCarouselFrameParams> {
            return METopicCarouselFrameParams::class.java
        }
    }

    private class ViewHolder constructor(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<METopicCarouselFrame>(itemView) {
        override fun bind(frame: METopicCarouselFrame) {
            super.bind(frame)
            // The cast holds because makeViewHolder creates the item view as a bare RecyclerView.
            val recyclerView = itemView as RecyclerView
            // Both are rebuilt on every bind so a recycled holder shows the current frame's items;
            // false keeps the normal left-to-right order.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = CarousalAdapter(frame)
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(STYLE)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): FrameViewHolderRegistry.FrameViewHolder<*> {
            // No XML layout is used; the RecyclerView is created directly with the parent's
            // context.
            return ViewHolder(RecyclerView(parent.context))
        }
    }
}
