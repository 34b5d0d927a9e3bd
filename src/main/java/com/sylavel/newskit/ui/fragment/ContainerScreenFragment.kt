/*
 * Builds the view for a single screen inside a theater, choosing it by whether the fragment's
 * params are collection or article params. buildScreenView hands off to one of two open builders,
 * and subclasses can override either one. The article builder passes the ready screen back to
 * viewModel.onScreenLoaded. The collection builder passes callbacks that do nothing. barStyleKey
 * uses the same params split.
 */
package com.sylavel.newskit.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.article.ArticleScreenView
import com.sylavel.newskit.ui.article.screen.fragment.ArticleParams
import com.sylavel.newskit.ui.collection.CollectionScreenView
import com.sylavel.newskit.ui.collection.screen.fragment.CollectionParams
import io.reactivex.functions.Consumer

open class ContainerScreenFragment : BaseContainerScreenFragment {

    constructor() : super()

    constructor(@LayoutRes
        contentLayoutId: Int) : super(contentLayoutId)

    /**
     * The nullable cast yields null when no activity is attached, but it throws if the host is not
     * an AppCompatActivity.
     */
    override val actionBar: ActionBar?
        get() = (activity as AppCompatActivity?)?.supportActionBar

    /**
     * Collections use their screen id and articles use the theater id. Any other params type gives
     * no key.
     */
    override val barStyleKey: String?
        get() = if (params is CollectionParams) {
            (params as CollectionParams)?.screenId
        } else if (params is ArticleParams) {
            theater?.id
        } else {
            null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment for options-menu callbacks from the host activity.
        setHasOptionsMenu(true)
    }

    override fun buildScreenView(savedInstanceState: Bundle?): View {
        // Copying the property into a local lets the smart cast hold in each branch.
        return when (val params = params) {
            is CollectionParams ->
                buildCollectionScreenView(params, savedInstanceState)
            is ArticleParams ->
                buildArticleScreenView(params, savedInstanceState)
            else -> {
                // Only the two params types are supported, so anything else fails the build
                // outright.
                throw Exception("Cannot build screen view with unknown params class: ${params::class.java.simpleName}")
            }
        }
    }

    protected open fun buildArticleScreenView(params: ArticleParams, savedInstanceState: Bundle?): View {
        // The view is declared before it exists so that the ready listener can capture it. If the
        // listener fires before the assignment below, the callback is skipped.
        var articleScreenView: ArticleScreenView? = null
        val onScreenReadyListener = Consumer<ArticleScreen<*>> { screen ->
            articleScreenView?.let { view -> this.onArticleScreenLoaded(screen, view) }
        }
        // Load errors are ignored here
        val onError = Consumer<Throwable> { }
        val requireContext = this.requireContext()
        val screenId = params.screenId
        // The double-bang requires a loaded theater with an id, or construction throws
        // NullPointerException.
        val viewScreen = ArticleScreenView(
                requireContext, screenId, theater?.id!!, app, onScreenReadyListener, onError,
            params.domain, savedInstanceState)
        articleScreenView = viewScreen
        return viewScreen
    }

    protected open fun onArticleScreenLoaded(
        articleScreen: ArticleScreen<*>,
        articleScreenView: ArticleScreenView,
    ) {
        // Passes isResumed so the view model knows whether this screen is currently in the
        // foreground.
        this.viewModel.onScreenLoaded(articleScreen, articleScreenView, this.isResumed)
    }

    protected open fun buildCollectionScreenView(params: CollectionParams, savedInstanceState: Bundle?): View {
        // Loaded screens and load errors are ignored here
        val onScreenLoaded = Consumer<CollectionScreen<*>> { collectionScreen ->
        }
        val onError = Consumer<Throwable> { throwable ->
        }
        val requireContext = this.requireContext()
        val screenId = params.screenId
        // Same precondition as the article builder: the theater and its id must be present.
        val theaterId = theater?.id!!
        val app = app
        val bookmarkHandler = applicationHandler
        // The params' startWithNetwork flag is what the view receives as its online setting.
        val isOnline = params.startWithNetwork
        return CollectionScreenView(
            requireContext, screenId, theaterId, app, bookmarkHandler, isOnline,
            onScreenLoaded, onError, null,
            savedInstanceState
        )
    }

}
