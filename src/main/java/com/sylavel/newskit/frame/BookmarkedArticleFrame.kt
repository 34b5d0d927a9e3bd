/*
 * Shows a saved article on the saved-articles screen, drawn with the article frame layout through
 * BaseArticleFrame's view holder. At construction the frame gets a BookmarkManager through its own
 * injected holder, which needs the application context to implement HasNewsKitComponent. The view
 * holder turns the bookmark button into a remove button that calls `deleteBookmark` and hides
 * itself. `deleteBookmark` removes the article through the manager and flags the params as
 * deleted, so a later bind of the same params keeps the button hidden.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.sylavel.newskit.R
import com.sylavel.newskit.bookmark.BookmarkArticleMapper
import com.sylavel.newskit.data.api.model.BookmarkedArticleFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.ui.collection.BookmarkManager
import javax.inject.Inject

/**
 * A saved article on the saved-articles screen: the article teaser, opening the article when
 * tapped, with a button that removes it from the saved articles.
 */
open class BookmarkedArticleFrame(
    context: Context,
    params: BookmarkedArticleFrameParams
) : BaseArticleFrame<BookmarkedArticleFrameParams>(context, params) {

    /**
     * Kept apart from the base frame's injected holder. It is filled in `init`, so
     * `bookmarkManager` is set before any call to `deleteBookmark`.
     */
    protected val bookmarkInjected = BookmarkArticleFrameInjected()

    /**
     * Throws ClassCastException if the application does not implement HasNewsKitComponent.
     */
    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(bookmarkInjected)
    }

    override val viewType: String
        get() = VIEW_TYPE_BOOKMARKED_ARTICLE

    /**
     * Removes the article from the saved articles and marks the params deleted.
     */
    open fun deleteBookmark() {
        // With no article id, nothing is deleted and `isDeleted` stays false, so the button keeps
        // showing.
        val articleId = params.articleId ?: return
        bookmarkInjected.bookmarkManager.delete(articleId)
        // The flag is set only after `delete` returns; if `delete` throws, the flag stays false.
        params.isDeleted = true
    }

    class BookmarkArticleFrameInjected {
        @Inject
        lateinit var bookmarkManager: BookmarkManager
    }

    open class Factory : FrameFactory<BookmarkedArticleFrameParams> {
        override fun make(context: Context, params: BookmarkedArticleFrameParams) = BookmarkedArticleFrame(context, params)
        override fun paramClass() = BookmarkedArticleFrameParams::class.java
        /**
         * Reuses BookmarkArticleMapper's constant, so this factory's key stays the same as that
         * class's.
         */
        override fun typeKey() = BookmarkArticleMapper.BOOKMARKED_ARTICLE_TYPE
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_BOOKMARKED_ARTICLE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.article_frame, parent, false))
    }

    /**
     * The article teaser; its bookmark button removes the saved article.
     */
    open class ViewHolder(itemView: View) : BaseArticleFrame.ViewHolder(itemView) {
        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)
            // Any frame bound here that is not a BookmarkedArticleFrame throws ClassCastException.
            val bookmarkedFrame = frame as BookmarkedArticleFrame
            // If the layout has no bookmark view, the holder shows only what the base class binds.
            bookmarkView?.let { view ->
                view.visibility = if (bookmarkedFrame.params.isDeleted) View.GONE else View.VISIBLE
                view.setImageResource(R.drawable.ic_bookmark)
                view.contentDescription = view.context.getString(R.string.remove_bookmark)
                // Each bind replaces the listener, so a recycled view acts on the frame bound
                // last. The view is hidden at once rather than waiting for a rebind.
                view.setOnClickListener {
                    bookmarkedFrame.deleteBookmark()
                    view.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        const val VIEW_TYPE_BOOKMARKED_ARTICLE = "BookmarkedArticleFrame.VIEW_TYPE_BOOKMARKED_ARTICLE"
    }
}
