/*
 * Keeps publication content available offline by fetching collections, manifests and theaters in
 * the background, along with their images. A refresh starts in one of two ways: network events, or
 * a timer started at construction. Either way it goes through checkAndPrefetch, which sets the
 * syncing flag and launches a callback-style prefetch. Each callback variant calls its suspend
 * counterpart, which switches to the background dispatcher and hands this manager to a helper
 * function. It saves the sync time only when that call returns normally. All coroutines share one
 * SupervisorJob, so one failing launch leaves the others running, and close cancels every child.
 */
package com.sylavel.newskit.data

import android.content.Context
import com.news.screens.frames.ImagesOwner
import com.news.screens.models.base.App
import com.news.screens.models.base.FrameParams
import com.news.screens.repository.config.OfflineModeConfig
import com.news.screens.repository.network.NetworkReceiver
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.offline.NetworkData
import com.news.screens.repository.offline.OfflineManager
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.tools.ImageLoader
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.Article
import com.sylavel.newskit.data.api.model.Collection
import com.sylavel.newskit.data.api.model.ManifestItem
import com.sylavel.newskit.data.repository.repositories.ArticleRepository
import com.sylavel.newskit.data.repository.repositories.CollectionRepository
import com.sylavel.newskit.data.repository.repositories.EditionRepository
import com.sylavel.newskit.data.repository.repositories.ManifestRepository
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.data.screens.newskit.theater.BaseArticleTheater
import com.sylavel.newskit.data.screens.newskit.theater.BaseCollectionTheater
import com.sylavel.newskit.data.prefetchTheaters as prefetchTheatersInBackground
import io.reactivex.functions.Consumer
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Cache
import timber.log.Timber

/**
 * Acts as its own CoroutineScope, so launch calls here run in this object's job. Because the init
 * block starts a timer loop, creating an instance begins periodic refresh checks immediately.
 */
@Suppress("DEPRECATION")
open class OfflineManagerImpl(
    val context: Context,
    val appConfig: NKAppConfig,
    val networkReceiver: NetworkReceiver,
    val cacheManager: PersistenceManager,
    val preferences: SyncPreferences,
    val appRepository: AppRepository,
    val theaterRepository: TheaterRepository,
    val articleRepository: ArticleRepository,
    val editionRepository: EditionRepository,
    val manifestRepository: ManifestRepository,
    val collectionRepository: CollectionRepository,
    val requestParamsBuilder: RequestParamsBuilder,
    val imageLoader: ImageLoader,
    val cache: Cache
) : OfflineManager, CoroutineScope {

    /**
     * Keys passed to requestParamsBuilder.buildParams to build the request parameters for
     * collections and for the default article.
     */
    companion object {
        const val COLLECTIONS_ID = "collections"
        const val DEFAULT_ARTICLE_ID = "default-article"
    }

    /**
     * Set to true before a refresh is launched and reset in each callback's finally block. While
     * it is true, shouldRefresh returns false, so a second refresh cannot start on top of a
     * running one.
     */
    protected var syncing: Boolean = false
    /**
     * With a SupervisorJob, a child that fails does not cancel its siblings or the scope itself.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Open so that a subclass can substitute other dispatchers for the main-thread and background
     * work.
     */
    protected open val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    protected open val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Rebuilt on every access. A launch that names no dispatcher therefore runs on mainDispatcher
     * under the shared job.
     */
    override val coroutineContext: CoroutineContext
        get() = mainDispatcher + job

    /**
     * If the app config has no offline settings, a default OfflineModeConfig is used instead.
     */
    protected val offlineModeConfig: OfflineModeConfig = appConfig.offlineModeConfig ?: OfflineModeConfig()
    /**
     * Converts minutes to milliseconds on first use; for example, 30 minutes becomes 1,800,000 ms.
     */
    protected open val offlineModeRefreshMillis: Long by lazy {
        TimeUnit.MINUTES.toMillis(offlineModeConfig.offlineModeRefreshMinutes.toLong())
    }
    internal open val collectionParams: Map<String, String> by lazy {
        requestParamsBuilder.buildParams(COLLECTIONS_ID)
    }
    internal open val defaultArticleParams: Map<String, String> by lazy {
        requestParamsBuilder.buildParams(DEFAULT_ARTICLE_ID)
    }

    /**
     * Cancels only the children, not the job itself, so launches made after close still run in
     * this scope.
     */
    override fun close() {
        coroutineContext.cancelChildren()
    }

    override suspend fun prefetch(publicationId: String): Unit = withContext(backgroundDispatcher) {
        prefetchInBackground(publicationId)
    }

    @Deprecated("Since v0.19.22. `onComplete` always returns '-1'.", ReplaceWith("prefetch(publicationId) { onComplete }"))
    override fun prefetch(publicationId: String, onComplete: Consumer<Int?>?) {
        super.prefetch(publicationId, onComplete)
    }

    /**
     * The sync time is saved only if prefetch completes without throwing. The finally block clears
     * syncing and calls onComplete on the main dispatcher, whether the prefetch succeeded or
     * failed.
     */
    override fun prefetch(publicationId: String, onComplete: () -> Unit) {
        launch(mainDispatcher) {
            try {
                prefetch(publicationId)
                preferences.saveSyncTime()
            } catch (e: Exception) {
                Timber.e(e, "Failed to prefetch: ${e.message}")
            } finally {
                syncing = false
                onComplete()
            }
        }
    }

    @Deprecated("Since v0.19.22. `onComplete` always returns '-1'.", ReplaceWith("prefetchAll(publicationId) { onComplete }"))
    override fun prefetchAll(publicationId: String, onComplete: Consumer<Int?>?) {
        super.prefetchAll(publicationId, onComplete)
    }

    /**
     * Follows the same success and cleanup pattern as prefetch, but fetches theaters for the
     * publication instead of collections.
     */
    override fun prefetchAll(publicationId: String, onComplete: () -> Unit) {
        launch(mainDispatcher) {
            try {
                prefetchTheaters(publicationId)
                preferences.saveSyncTime()
            } catch (e: Exception) {
                Timber.e(e, "Failed to prefetchAll: ${e.message}")
            } finally {
                syncing = false
                onComplete()
            }
        }
    }

    override suspend fun prefetchManifest(): Unit = withContext(backgroundDispatcher) {
        prefetchManifestInBackground()
    }

    @Deprecated("Since v0.19.22. `onComplete` always returns 'false'.", ReplaceWith("prefetchManifest{ onComplete }"))
    override fun prefetchManifest(onComplete: Consumer<Boolean?>?) {
        super.prefetchManifest(onComplete)
    }

    /**
     * Failures are logged and not rethrown, so onComplete gets no signal of whether the manifest
     * fetch succeeded.
     */
    override fun prefetchManifest(onComplete: () -> Unit) {
        launch(mainDispatcher) {
            try {
                prefetchManifest()
                preferences.saveSyncTime()
            } catch (e: Exception) {
                Timber.e(e, "Failed to prefetchManifest: ${e.message}")
            } finally {
                syncing = false
                onComplete()
            }
        }
    }

    override suspend fun prefetchTheater(theater: String, screens: List<String>, domain: String): Unit = withContext(backgroundDispatcher) {
        prefetchTheaterInBackground(screens, theater, domain)
    }

    @Deprecated("Since v0.19.22. `onComplete` always returns '-1'.", ReplaceWith("prefetchTheater(theater, screens, domain) { onComplete }"))
    override fun prefetchTheater(theater: String, screens: List<String>, domain: String, onComplete:  Consumer<Int?>?) {
        super.prefetchTheater(theater, screens, domain, onComplete)
    }

    override fun prefetchTheater(theater: String, screens: List<String>, domain: String, onComplete: () -> Unit) {
        launch(mainDispatcher) {
            try {
                prefetchTheater(theater, screens, domain)
                preferences.saveSyncTime()
            } catch (e: Exception) {
                Timber.e(e, "Failed to prefetchTheater: ${e.message}")
            } finally {
                syncing = false
                onComplete()
            }
        }
    }

    override suspend fun prefetchTheaters(publicationId: String): Unit = withContext(backgroundDispatcher) {
        prefetchTheatersInBackground(publicationId)
    }

    /**
     * Setting syncing before the launch means an event that arrives before the coroutine starts
     * still sees a sync in progress. The refresh covers theaters for the configured application
     * id.
     */
    override fun checkAndPrefetch(data: NetworkData) {
        if (shouldRefresh(data)) {
            syncing = true
            prefetchAll(appConfig.applicationId) {}
        }
    }

    /**
     * Manifest-only counterpart of checkAndPrefetch, behind the same shouldRefresh gate.
     */
    override fun checkAndPrefetchManifest(data: NetworkData) {
        if (shouldRefresh(data)) {
            syncing = true
            prefetchManifest {}
        }
    }

    /**
     * Only frames that implement ImagesOwner contribute URLs; other frames are skipped without
     * error.
     */
    protected open fun prefetchImages(frames: List<FrameParams>) {
        frames.forEach { frame ->
            (frame as? ImagesOwner)?.imageUrls?.forEach {
                imageLoader.prefetchImage(context, it, null)
            }
        }
    }

    /**
     * Does nothing when the metadata, thumbnail or URL is null.
     */
    protected open fun prefetchThumbnail(screen: ArticleScreen<*>) {
        screen.metadata?.thumbnail?.url?.run {
            imageLoader.prefetchImage(context, this, null)
        }
    }

    /**
     * Returns true for every item; a subclass can override it to exclude menu items.
     */
    internal open fun shouldPrefetchMenuItem(menuItemId: String): Boolean = true

    /**
     * All three conditions must hold. For example, when connected and idle but the interval has
     * not passed, the result is false. If the device is disconnected, the preferences are never
     * read.
     */
    override fun shouldRefresh(networkData: NetworkData): Boolean =
        networkData.isConnected &&
        !syncing &&
        preferences.refreshIntervalHasPassed(offlineModeRefreshMillis)

    /**
     * The prefetch steps, each run in a scope of its own, so one step's failure cancels only the
     * jobs it started.
     */
    protected open suspend fun prefetchInBackground(publicationId: String): Unit = coroutineScope {
        prefetchCollections(this@OfflineManagerImpl, publicationId)
    }

    protected open suspend fun prefetchManifestInBackground(): Unit = coroutineScope {
        prefetchManifest(this@OfflineManagerImpl)
    }

    protected open suspend fun prefetchTheaterInBackground(screens: List<String>, theater: String, domain: String): Unit = coroutineScope {
        prefetchTheater(this@OfflineManagerImpl, screens, theater, domain)
    }

    /**
     * Each network event is checked against shouldRefresh. The collection runs in this scope until
     * close cancels it, and nothing is collected when offline prefetching is disabled.
     */
    override fun startPrefetch() {
        if (offlineModeConfig.shouldPrefetchForOfflineMode) {
            networkReceiver.getNetworkEventsFlow()
                .onEach {
                    checkAndPrefetch(it)
                }
                .launchIn(this)
        }
    }

    /**
     * The loop waits a full interval before its first check and then repeats. Since delay
     * suspends, close can cancel the loop there, and each pass checks the most recent network
     * state.
     */
    fun startPrefetchWithInterval() {
        if (offlineModeConfig.shouldPrefetchForOfflineMode) {
            launch(mainDispatcher) {
                while (true) {
                    delay(offlineModeRefreshMillis)
                    checkAndPrefetch(networkReceiver.latestNetworkData)
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class)
    override fun dumpDomain(domain: String) {
        cacheManager.removeDomainContent(domain)
    }

    /**
     * The HTTP cache is cleared first, then persisted content, then cached files. An IOException
     * from any step is logged and skips the steps after it.
     */
    override fun dumpCache() {
        try {
            cache.evictAll()
            cacheManager.removeAllPersistedContent()
            cacheManager.removeAllCachedFiles()
        } catch (e: IOException) {
            Timber.e(e, "Error deleting cache")
        }
    }

    internal open fun applicationLoaded(app: App<*>) {
        Timber.d("Publication loaded: ${app.id}")
    }

    /**
     * Queues the collection's offline media URLs first, then the images from its container frames;
     * either source may be absent.
     */
    internal open fun collectionLoaded(collection: Collection) {
        collection.offlineMedia?.forEach {
            imageLoader.prefetchImage(context, it, null)
        }
        collection.container?.frames?.let { prefetchImages(it) }
    }

    /**
     * Joins the frames of all screens into one list and passes it to prefetchImages in a single
     * call.
     */
    internal open fun collectionLoaded(collection: BaseCollectionTheater<*, *>) {
        collection.screens?.map { screen ->
            screen.frames
        }?.flatten()?.apply { prefetchImages(this) }
    }

    /**
     * Queues the offline media, then the metadata thumbnail, then the frame images; each source is
     * skipped when null.
     */
    internal open fun articleLoaded(article: Article) {
        article.offlineMedia?.forEach {
            imageLoader.prefetchImage(context, it, null)
        }
        article.articleMetadata?.thumbnail?.url?.run {
            imageLoader.prefetchImage(context, this, null)
        }
        article.container?.frames?.let {
            prefetchImages(it)
        }
    }

    /**
     * map is used only for its side effects here, and the resulting list is discarded.
     */
    internal open fun articleLoaded(article: BaseArticleTheater<*, *>) {
        article.screens?.map { screen ->
            prefetchThumbnail(screen)
            prefetchImages(screen.frames)
        }
    }

    /**
     * Both the id and the URL must be non-null and non-empty for the item to count as valid.
     */
    internal fun isValidManifestItem(manifestItem: ManifestItem): Boolean {
        return !manifestItem.id.isNullOrEmpty() && !manifestItem.url.isNullOrEmpty()
    }

    /**
     * Runs after the property initializers above it, so the timer loop starts once
     * offlineModeConfig and job are set.
     */
    init {
        startPrefetchWithInterval()
    }
}
