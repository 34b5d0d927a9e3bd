/*
 * Shows saved articles as a collection screen whose content comes from a locally held bookmark
 * collection instead of the network. The network-only, cached-and-network and network load paths
 * all return the same one-item observable built from BookmarkManager. BookmarkManager reaches this
 * view through field injection into a nested holder during construction. While the view is
 * attached to a window it holds a subscription to the manager's update events and ends it on
 * detach.
 */
package com.sylavel.newskit.ui.collection

import android.content.Context
import android.os.Bundle
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.ui.ApplicationHandler
import com.sylavel.newskit.R
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.di.HasNewsKitComponent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

open class BookmarkScreenView constructor(
        context: Context,
        applicationHandler: ApplicationHandler?,
        screenState: Bundle?) : CollectionScreenView(
        context,
        SAVED_ARTICLES,
        SAVED_ARTICLES,
        app = null,
        applicationHandler = applicationHandler,
        screenState = screenState,
        startWithNetwork = false,
        loadCallback = { },
        errorCalback = { Timber.e(it) },
        domain = SAVED_ARTICLES
) {

    private var bookmarkUpdateEventsSubscription: Disposable? = null
    // Holds the injected dependencies. Its field is lateinit, so it must be filled in init before
    // bookmarkManager is first read.
    private val injected = Injected()

    init {
        // If neither component is reached, no injection runs, and reading bookmarkManager later
        // throws because the lateinit field was never set.
        id = R.id.saved_articles_container
        // Falls back to the application-wide component when no screen subcomponent is available
        this.screenSubcomponent?.inject(injected) ?: (context.applicationContext
                as? HasNewsKitComponent)?.newsKitComponent?.inject(injected)
    }

    override fun networkNoCache(): Observable<CollectionScreen<*>> = obs()

    fun applyChanges() {
        reset()
    }

    override fun cachedAndNetwork(): Observable<CollectionScreen<*>> = obs()

    override fun network(): Observable<CollectionScreen<*>> = obs()

    protected val bookmarkManager: BookmarkManager
        get() = injected.bookmarkManager

    // Observable.just takes the screen from localDataCollectionScreen when obs() is called. Each
    // load call therefore gets a fresh snapshot, while every subscriber to one returned observable
    // sees that same snapshot.
    open fun obs(): Observable<CollectionScreen<*>> = Observable.just(bookmarkManager.localDataCollectionScreen)

    // Paging stays off because the whole saved list arrives in a single emission.
    override fun shouldEnablePaging() = false

    // Rebuilt on every read, with the parent's container info nested inside.
    override val containerInfo: ContainerInfo
        get() = ContainerInfo(COLLECTION, SAVED_ARTICLES, SAVED_ARTICLES, super.containerInfo)
            .apply {
                title = "SavedArticles"
            }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The Disposable is kept so onDetachedFromWindow can end the subscription. Update events
        // and errors are only logged here.
        bookmarkUpdateEventsSubscription = bookmarkManager.updateEvents().subscribe(
                { Timber.d("bookmarks updated") },
                { Timber.e("bookmarks updating failed") }
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bookmarkUpdateEventsSubscription?.dispose()
        // Cleared so a repeated detach does nothing and the next attach opens a new subscription.
        bookmarkUpdateEventsSubscription = null
    }

    companion object {
        const val SAVED_ARTICLES = "saved-articles"
        const val COLLECTION = "collection"
    }

    class Injected {
        @Inject
        lateinit var bookmarkManager: BookmarkManager
    }
}
