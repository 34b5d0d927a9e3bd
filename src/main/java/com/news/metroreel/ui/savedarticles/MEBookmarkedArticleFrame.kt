/*
 * Extends NewsKit's bookmarked article frame so that rows whose params carry menus get their own
 * view type, which the nested view holder factory builds as a swipe layout with the menu behind
 * the article row. The frame factory makes this frame for the bookmarked-article type key, and the
 * frame's viewType decides which branch of the holder factory runs. A swipe holder makes a menu
 * presenter each time it is bound and destroys it on unbind, so a recycled holder does not keep
 * the previous frame's presenter.
 */
package com.news.metroreel.ui.savedarticles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.daimajia.swipe.SwipeLayout
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.frame.model.menu.Menu
import com.news.metroreel.frame.model.menu.SwipeMenuContract
import com.news.metroreel.frame.model.menu.frame.MEFrameMenuOptionActionHandler
import com.news.metroreel.frame.model.menu.frame.SwipeLayoutFrameMenuPresenter
import com.news.metroreel.frame.takeSwipeGestureFromParent
import com.news.screens.frames.FrameFactory
import com.news.screens.models.styles.Text
import com.sylavel.newskit.bookmark.BookmarkArticleMapper
import com.sylavel.newskit.frame.BaseArticleFrame
import com.sylavel.newskit.frame.BookmarkedArticleFrame
import javax.inject.Inject

/**
 * A saved article on ME's saved-articles screen: NewsKit's bookmarked article teaser, removed
 * through ME's bookmark manager. The params' menus (MEBookmarkManager puts a "delete" option
 * behind each row) show when the row is swiped aside.
 */
class MEBookmarkedArticleFrame(
    context: Context,
    params: MEBookmarkedArticleFrameParams
) : BookmarkedArticleFrame(context, params) {

    /**
     * The injected field sits in a separate holder object, filled from the app component in init,
     * so the bookmark manager is set before deleteBookmark can be called on the built frame.
     */
    private val meInjected = MEBookmarkedArticleFrameInjected()

    init {
        (context.applicationContext as MEApp).component.inject(meInjected)
    }

    /**
     * A null or empty menu list keeps the parent's view type and its plain holder; one or more
     * menus switch to VIEW_TYPE_WITH_MENU, which only this ViewHolderFactory builds.
     */
    override val viewType: String
        get() = if ((params as MEBookmarkedArticleFrameParams).menu.isNullOrEmpty()) super.viewType
        else VIEW_TYPE_WITH_MENU

    override fun deleteBookmark() {
        // Without an article id nothing is deleted and isDeleted is left as it was.
        val articleId = params.articleId ?: return
        meInjected.bookmarkManager.delete(articleId)
        params.isDeleted = true
    }

    class MEBookmarkedArticleFrameInjected {
        @Inject
        lateinit var bookmarkManager: MEBookmarkManager
    }

    /**
     * Makes this frame, with ME's params class, for NewsKit's bookmarked-article type key.
     */
    class Factory : FrameFactory<MEBookmarkedArticleFrameParams> {
        override fun make(context: Context, params: MEBookmarkedArticleFrameParams) = MEBookmarkedArticleFrame(context, params)
        override fun paramClass() = MEBookmarkedArticleFrameParams::class.java
        override fun typeKey() = BookmarkArticleMapper.BOOKMARKED_ARTICLE_TYPE
    }

    class ViewHolderFactory : BookmarkedArticleFrame.ViewHolderFactory() {
        /**
         * The parent's view types plus the menu type, so the menu type is listed alongside the
         * parent's ones.
         */
        override fun getViewTypes() = super.getViewTypes() + VIEW_TYPE_WITH_MENU

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): BookmarkedArticleFrame.ViewHolder {
            if (viewTypeId != VIEW_TYPE_WITH_MENU) return super.makeViewHolder(inflater, parent, viewTypeId)
            // The menu goes in first, so the article row is drawn over it until dragged aside.
            val swipeLayout = SwipeLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                id = View.generateViewId()
            }
            val menu = inflater.inflate(R.layout.frame_metros_article_menu, swipeLayout, false)
            swipeLayout.addView(menu)
            swipeLayout.addView(inflater.inflate(R.layout.article_frame, swipeLayout, false))
            // The menu is the drag view for the right edge, revealed at its own wrapped size when
            // the row is swiped.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, menu, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return SwipeMenuViewHolder(swipeLayout)
        }
    }

    /** The teaser inside a swipe layout whose hidden side holds the frame's menus. */
    class SwipeMenuViewHolder(itemView: SwipeLayout) : BookmarkedArticleFrame.ViewHolder(itemView),
        SwipeMenuContract.SwipeMenuView {

        private var menuPresenter: SwipeLayoutFrameMenuPresenter? = null

        /**
         * Null before any bind, or when the bound frame's params are not ME bookmarked article
         * params.
         */
        override val menus: List<Menu>?
            get() = (frame?.params as? MEBookmarkedArticleFrameParams)?.menu

        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)
            menuPresenter = SwipeLayoutFrameMenuPresenter(
                itemView.context.applicationContext as android.app.Application,
                this,
                MEFrameMenuOptionActionHandler(this),
                frame,
                itemView as SwipeLayout
            ).apply { onCreateMenus() }
        }

        /**
         * Only BEHIND menus get a parent, the frame_behind_menu view found in this item; every
         * other type returns null.
         */
        override fun getMenuViewGroupParentForType(menu: Menu): ViewGroup? = when (menu.type) {
            Menu.Companion.MenuType.BEHIND -> itemView.findViewById(R.id.frame_behind_menu)
            else -> null
        }

        public override fun bindTextView(textView: TextView, text: Text) = super.bindTextView(textView, text)

        override fun onRequestTakeSwipeGesture() = takeSwipeGestureFromParent(itemView)

        /**
         * The presenter is released before the parent unbinds and cleared, so the next bind starts
         * with a new one.
         */
        override fun unbind() {
            menuPresenter?.onDestroy()
            menuPresenter = null
            super.unbind()
        }
    }

    companion object {
        const val VIEW_TYPE_WITH_MENU = "MEBookmarkedArticleFrame.VIEW_TYPE_WITH_MENU"
    }
}
