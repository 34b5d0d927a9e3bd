/*
 * A frame on the saved-articles screen that shows a "no saved articles" message. At construction
 * it gets a BookmarkManager through its own injected holder. The view holder is a centred TextView
 * made in code, and on bind it shows the message only when the manager's `localDataIds` is empty.
 * The check runs at bind time, so the view reflects the bookmarks as they were at the last bind.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.sylavel.newskit.R
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.ui.collection.BookmarkManager
import javax.inject.Inject

/**
 * Frame of the saved-articles screen that tells the reader there are no saved articles; it shows
 * only while the bookmark list is empty.
 */
open class EmptyBookmarkFrame(context: Context, params: FrameParams) : Frame<FrameParams>(context, params) {

    protected val injected = EmptyBookmarkFrameInjected()

    /**
     * Throws ClassCastException if the application does not implement HasNewsKitComponent; the
     * injection here must run before `hasBookmarks` is called.
     */
    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(injected)
    }

    override val viewType: String
        get() = VIEW_TYPE_EMPTY_BOOKMARK

    /**
     * The message's look comes from the TextView made in `makeViewHolder`, not from text styles.
     */
    override fun setFrameTextStyle() {
    }

    /**
     * Asks the manager on every call with no caching, so each bind sees the ids stored at that
     * moment.
     */
    open fun hasBookmarks(): Boolean = injected.bookmarkManager.localDataIds().isNotEmpty()

    class EmptyBookmarkFrameInjected {
        @Inject
        lateinit var bookmarkManager: BookmarkManager
    }

    open class Factory : FrameFactory<FrameParams> {
        override fun make(context: Context, params: FrameParams) = EmptyBookmarkFrame(context, params)
        /**
         * Takes plain FrameParams, since the frame needs nothing from its params.
         */
        override fun paramClass() = FrameParams::class.java
        override fun typeKey() = "empty_bookmarks"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_EMPTY_BOOKMARK)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER
                // The text is set once when the view is made; bind changes only the visibility.
                setText(R.string.no_saved_articles)
            })
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<EmptyBookmarkFrame>(itemView) {
        override fun bind(frame: EmptyBookmarkFrame) {
            super.bind(frame)
            // GONE takes the message out of the layout entirely while any saved article exists.
            itemView.visibility = if (frame.hasBookmarks()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val VIEW_TYPE_EMPTY_BOOKMARK = "EmptyBookmarkFrame.VIEW_TYPE_EMPTY_BOOKMARK"
    }
}
