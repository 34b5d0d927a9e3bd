/*
 * Shows a fixed loader layout as a frame. Factory creates the frame under VIEW_TYPE, and the same
 * string is the frame's viewType and the type that ViewHolderFactory serves. ViewHolderFactory
 * inflates frame_metros_pagination_loader for that type. The holder has no bind logic of its own,
 * so the layout is shown as inflated and no params are read here.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.metroreel.R
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry

class MEPaginationLoaderFrame(context: Context, params: MEPaginationLoaderFrameParams) :
    Frame<MEPaginationLoaderFrameParams>(context, params) {

    /**
     * Matches getViewTypes, which links this frame to the loader holder.
     */
    override val viewType = VIEW_TYPE
    override fun setFrameTextStyle() {}

    companion object {
        /**
         * One string serves as both typeKey and view type.
         */
        private const val VIEW_TYPE = "metrosPaginationLoader"
    }

    /**
     * View Holder implementation for the frame's view.
     */
    private class ViewHolder(itemView: View) :
        FrameViewHolderRegistry.FrameViewHolder<MECompetitorTitleFrame>(itemView)

    /**
     * Factory class for the view holder used to inflate the view for this frame.
     */
    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {

        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): FrameViewHolderRegistry.FrameViewHolder<*> {
            // attachToRoot is false, so the view is not added to parent here, but parent still
            // resolves the layout params of the XML root.
            val view = inflater.inflate(R.layout.frame_metros_pagination_loader, parent, false)
            return ViewHolder(view)
        }
    }

    /**
     * Factory class used to create the frame's UI description.
     */
    class Factory : FrameFactory<MEPaginationLoaderFrameParams> {
        override fun make(context: Context, params: MEPaginationLoaderFrameParams): MEPaginationLoaderFrame {
            return MEPaginationLoaderFrame(context, params)
        }

        override fun paramClass(): Class<MEPaginationLoaderFrameParams> {
            return MEPaginationLoaderFrameParams::class.java
        }

        override fun typeKey(): String {
            return VIEW_TYPE
        }

    }
}
