/*
 * View model for a single article screen. It builds one ArticleMenu from the services bundled in
 * Injected and records the article as recently viewed. When a screen loads, it keeps the
 * ArticleScreen, saves it right away if the screen is visible, and refreshes the menu. Each
 * ON_RESUME saves it again if a screen has been loaded.
 */
package com.sylavel.newskit.ui.article.screen.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.news.screens.events.EventBus
import com.news.screens.models.base.Screen
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenMenu
import com.news.screens.ui.screen.fragment.viewmodel.SimpleScreenViewModel
import com.sylavel.newskit.data.RecentlyViewedManager
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.collection.BookmarkManager

open class ArticleScreenViewModel(
        val injected: Injected,
        articleParams: ArticleParams
) : SimpleScreenViewModel(
        articleParams,
        injected.barStyleApplier
) {

    /**
     * These getters read from injected on each access and hold no state of their own.
     */
    protected val textScaleCycler: TextScaleCycler
        get() = injected.textScaleCycler

    protected val eventBus: EventBus
        get() = injected.eventBus

    protected val bookmarkManager: BookmarkManager
        get() = injected.bookmarkManager

    protected val recentlyViewedManager: RecentlyViewedManager
        get() = injected.recentlyViewedManager

    /**
     * Built once per view model, so screenMenu always returns this same instance.
     */
    override val screenMenu: ScreenMenu =
            ArticleMenu(
                    textScaleCycler,
                    eventBus,
                    bookmarkManager,
                    barStyleApplier
            )

    /**
     * Remains null until onScreenLoaded, so a resume before loading records nothing.
     */
    protected var articleScreen: ArticleScreen<*>? = null

    /**
     * Runs only if this object is registered as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        saveRecentlyViewed()
    }

    override fun onScreenLoaded(
            screen: Screen<*>,
            screenView: BaseContainerView<*>,
            currentlyVisible: Boolean
    ) {
        super.onScreenLoaded(screen, screenView, currentlyVisible)
        this.articleScreen = screen as ArticleScreen<*>
        // Screens loaded while hidden are not recorded here. They are recorded on a later resume
        // instead.
        if (currentlyVisible) {
            saveRecentlyViewed()
        }
        updateMenu()
    }

    protected open fun saveRecentlyViewed() {
        if (articleScreen != null) {
            recentlyViewedManager.add(
                    StoredArticleMetadata(
                            articleScreen!!
                    )
            )
        }
    }

    /**
     * Groups the constructor's service dependencies. It is open so that subclasses can carry more.
     */
    open class Injected(
            val textScaleCycler: TextScaleCycler,
            val eventBus: EventBus,
            val bookmarkManager: BookmarkManager,
            val recentlyViewedManager: RecentlyViewedManager,
            val barStyleApplier: BarStyleApplier
    )
}
