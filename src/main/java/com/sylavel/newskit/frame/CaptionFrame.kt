/*
 * Shows one caption text in a view inflated from `caption_frame`, which must contain a TextView
 * with the id `caption`. The Factory builds the frame for the "caption" key. On each bind the view
 * holder hides the text view when the params have no caption, and otherwise binds the caption text
 * into it.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.CaptionFrameParams

/**
 * Frame showing a caption text.
 */
open class CaptionFrame(context: Context, params: CaptionFrameParams) : Frame<CaptionFrameParams>(context, params) {

    override val viewType: String
        get() = VIEW_TYPE_CAPTION

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.caption, textStyles)
    }

    open class Factory : FrameFactory<CaptionFrameParams> {
        override fun make(context: Context, params: CaptionFrameParams) = CaptionFrame(context, params)
        override fun paramClass() = CaptionFrameParams::class.java
        override fun typeKey() = "caption"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_CAPTION)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.caption_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<CaptionFrame>(itemView) {
        /**
         * The `!!` throws as soon as the holder is built if the inflated layout lacks this id.
         */
        protected val captionView: TextView = itemView.findViewById<TextView>(R.id.caption)!!

        override fun bind(frame: CaptionFrame) {
            super.bind(frame)
            val caption = frame.params.caption
            // Visibility is set on every bind, so a recycled view that showed a caption is hidden
            // for a frame without one. The old text stays in the view but is not shown.
            captionView.visibility = if (caption != null) View.VISIBLE else View.GONE
            caption?.let { bindTextView(captionView, it) }
        }
    }

    companion object {
        const val VIEW_TYPE_CAPTION = "CaptionFrame.VIEW_TYPE_CAPTION"
    }
}
