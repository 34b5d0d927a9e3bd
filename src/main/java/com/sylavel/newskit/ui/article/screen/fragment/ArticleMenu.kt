/*
 * Drives the save and share items of the article screen's toolbar menu, on top of what the base
 * CollectionMenu already handles. onScreenLoaded captures the loaded article as
 * StoredArticleMetadata together with the view's ContainerInfo. onStateUpdated then uses that
 * state to set the bookmark icon and the share item's visibility. Selecting save flips the stored
 * bookmark through BookmarkManager, shows a toast, swaps the icon and posts a BookmarkEvent.
 * Selecting share builds an ArticleShareContent from the same captured article.
 */
package com.sylavel.newskit.ui.article.screen.fragment

import android.content.Context
import android.view.MenuItem
import android.widget.Toast

import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.events.BookmarkEvent
import com.news.screens.events.EventBus
import com.news.screens.models.base.Screen
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.sylavel.newskit.R
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.ui.ArticleShareContent
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.collection.BookmarkManager
import com.sylavel.newskit.ui.collection.screen.fragment.CollectionMenu

open class ArticleMenu(
    textScaleCycler: TextScaleCycler,
    val eventBus: EventBus,
    val bookmarkManager: BookmarkManager,
    barStyleApplier: BarStyleApplier
) : CollectionMenu(textScaleCycler, barStyleApplier) {

    /**
     * Looked up from the fragment on every access, so requireContext throws if the fragment is not
     * attached at that moment.
     */
    protected val context: Context
        get() = fragment.requireContext()

    /**
     * Set in onScreenLoaded. While it is null, saving does nothing and onStateUpdated skips item
     * setup.
     */
    var currentArticle: StoredArticleMetadata? = null
    var containerInfo: ContainerInfo? = null

    override var showsBackButton: Boolean = true
    override val menuRes: Int
        get() = R.menu.article_menu

    /**
     * The base class handles its own items first. Only the save and share ids are acted on here,
     * and any other id falls through untouched.
     */
    override fun handleItemSelected(item: MenuItem) {
        super.handleItemSelected(item)

        when (item.itemId) {
            R.id.save_action -> {
                handleSaveAction()
            }
            R.id.menu_item_share -> {
                handleShareAction()
            }
        }
    }

    protected open fun handleSaveAction() {
        currentArticle?.id?.let {
            // This is the state before the toggle, which is why the toast, icon and event below
            // use its inverse. For example, a stored article is deleted, then shows "removed",
            // gets the border icon, and sends an event carrying false.
            val isBookmarked = bookmarkManager.isStored(it)
            if (isBookmarked) {
                bookmarkManager.delete(it)
            } else {
                bookmarkManager.add(currentArticle!!)
            }
            Toast.makeText(
                context,
                context.getString(if (isBookmarked) R.string.bookmark_removed else R.string.article_saved),
                Toast.LENGTH_SHORT
            ).show()
            toggleBookmarkedButton(!isBookmarked)
            // The bookmark event is posted only when container info is known. The bookmark itself
            // changes either way.
            containerInfo?.let {
                eventBus.send(BookmarkEvent(it, !isBookmarked))
            }
        }
    }

    protected open fun handleShareAction() {
        val activity = fragment.requireActivity()
        ArticleShareContent.Builder(activity, containerInfo!!)
            .setTitle(currentArticle!!.title)
            .setText("${currentArticle!!.title}: ${currentArticle!!.shareUrl}")
            .setThumbnailUrl(currentArticle!!.thumbnailUrl)
            .create().startShare()
    }

    protected open fun initBookmarkItem() {
        currentArticle?.id?.let {
            toggleBookmarkedButton(bookmarkManager.isStored(it))
        }
    }

    protected open fun initShareItem() {
        menu?.findItem(R.id.menu_item_share)?.apply {
            // Share is shown only when the article has a share URL and container info exists, and
            // those are the values handleShareAction reads.
            isVisible = (currentArticle!!.shareUrl != null && containerInfo != null)
        }
    }

    override fun onScreenLoaded(screen: Screen<*>, screenView: BaseContainerView<*>) {
        super.onScreenLoaded(screen, screenView)
        currentArticle = StoredArticleMetadata(
                screen as ArticleScreen<*>
        )
        containerInfo = screenView.containerInfo
    }

    override fun onStateUpdated() {
        super.onStateUpdated()

        // Waits until the menu is inflated and an article is loaded, so item setup never runs
        // against a missing menu or article.
        menu?.let {
            if (currentArticle != null) {
                initBookmarkItem()
                initShareItem()
            }
        }
    }

    protected open fun toggleBookmarkedButton(bookmarked: Boolean) {
        menu?.findItem(R.id.save_action)?.let { item ->
            item.setIcon(if (bookmarked) R.drawable.ic_bookmark else R.drawable.ic_bookmark_border)
            item.setTitle(if (bookmarked) R.string.remove_bookmark else R.string.bookmark)
            // When the bar style is enabled, it is applied again after the icon and title change.
            if (this.isApplyBarStyle) {
                barStyleApplier.applyBarStyleToMenuItem(item, fragment)
            }
        }
    }
}
