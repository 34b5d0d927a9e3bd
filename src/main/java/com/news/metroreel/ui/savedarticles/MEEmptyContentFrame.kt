/*
 * Builds a list frame that shows a no-bookmarks message. Factory creates the frame for params
 * filed under the type key. The frame turns the params' content type into a view type string.
 * ViewHolderFactory maps that string to a holder that inflates one layout and fills its
 * description text on bind.
 */
package com.news.metroreel.ui.savedarticles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.news.metroreel.R
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry

/**
 * This frame appears on the [MESavedArticlesActivity] page to inform the user that they do not have articles saved yet
 */
class MEEmptyContentFrame(context: Context, params: MEEmptyContentFrameParams) : Frame<MEEmptyContentFrameParams>(
    context,
    params
) {

    companion object {
        /**
         * Returned by Factory.typeKey, so params under this key are turned into this frame.
         */
        const val TYPE_KEY = "empty_bookmarks"
        /**
         * The same string is returned by viewType and listed by getViewTypes, which is what links
         * the frame to its holder.
         */
        private const val VIEW_TYPE_EMPTY_BOOKMARKS = "VIEW_TYPE_EMPTY_BOOKMARKS"
    }

    override val viewType: String
        get() {
            // Only content type 0 is mapped; any other value throws IllegalArgumentException as
            // soon as the view type is read.
            return when (params.contentType) {
                0 ->
                    VIEW_TYPE_EMPTY_BOOKMARKS

                else -> throw IllegalArgumentException("Unknown content type")
            }
        }

    override fun setFrameTextStyle() {
        //no-op
    }

    class Factory : FrameFactory<MEEmptyContentFrameParams> {

        override fun typeKey(): String = TYPE_KEY

        override fun paramClass() = MEEmptyContentFrameParams::class.java

        override fun make(context: Context, params: MEEmptyContentFrameParams): Frame<*> {
            return MEEmptyContentFrame(context, params)
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_EMPTY_BOOKMARKS)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            // Every view type inflates this one layout; the when below only chooses the holder
            // class.
            val view = inflater.inflate(R.layout.me_empty_content_frame, parent, false)
            return when (viewTypeId) {
                VIEW_TYPE_EMPTY_BOOKMARKS -> EmptyBookmarksViewHolder(view)
                else -> throw IllegalArgumentException("Unknown view type")
            }
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MEEmptyContentFrame>(itemView)  {
        /**
         * Looked up once when the holder is built, and protected so subclasses can set its text in
         * bind.
         */
        protected val description: TextView = itemView.findViewById(R.id.empty_content_frame_description)
    }

    class EmptyBookmarksViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(frame: MEEmptyContentFrame) {
            // The base bind runs first; the fixed message is set after it.
            super.bind(frame)

            description.setText(R.string.no_bookmarks_title)
        }
    }
}
