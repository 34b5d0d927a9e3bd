/*
 * Shows one article screen inside a container view, loading it as part of a theater from the
 * theater repository. network or networkNoCache loads the theater and stores it along with its
 * etag. It drops a theater whose etag is unchanged and emits each screen. toContainer then maps a
 * screen to container params, builds the view container and runs injectFrames, while
 * updateContainer merges a later screen into the held screen and params. The screen, theater and
 * params are shared state, so injectFrames acts only once all three are set, and the theater
 * survives recreation through the saved-state bundle.
 */
package com.sylavel.newskit.ui.article

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.App
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.VendorExtensions
import com.news.screens.models.base.update
import com.news.screens.models.styles.BarStyle
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.container.Container
import com.news.screens.ui.transform.ContainerMapper
import com.sylavel.newskit.data.mappers.ArticleScreenContainerMapper
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.data.screens.newskit.theater.BaseArticleTheater
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.di.screen.NewsKitScreenSubcomponent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
open class ArticleScreenView(
        context: Context, protected val screenId: String, protected val theaterId: String, protected val app: App<*>?,
        callback: Consumer<ArticleScreen<*>>, errorCallback: Consumer<Throwable>,
        protected val domain: String?, screenState: Bundle?)
    : BaseContainerView<ArticleScreen<*>>(context, applicationHandler = null, logSource = TAG, startWithNetwork = false, callback = callback, errorCallback = errorCallback, screenState = screenState) {
    companion object {
        private const val TAG = "ArticleView"
        /**
         * Bundle key under which saveInstanceState stores the theater and restoreContainer reads
         * it back.
         */
        private const val THEATER = "THEATER"
    }

    protected val theaterRepository: TheaterRepository
        get() = injected.theaterRepository
    override var container: Container? = null
    /**
     * Params built by the container mapper for the current screen; injectFrames and
     * updateContainer change its frames in place.
     */
    private var containerData: ContainerParams? = null
    /**
     * Etag of the last theater that passed the filter in network or networkNoCache, used to drop a
     * later theater carrying the same etag.
     */
    private var etag: String? = null
    /**
     * Latest theater from the repository or the restored bundle; the mapper and injectFrames read
     * from it.
     */
    private var theater: BaseArticleTheater<*, *>? = null
    private val injected = Injected()

    /**
     * Holder for field injection, so the repository can be filled in by either the screen
     * subcomponent or the application component.
     */
    class Injected {
        @Inject
        lateinit var theaterRepository: TheaterRepository
    }

    /**
     * Uses the screen subcomponent when there is one, else the application's NewsKit component;
     * injected is declared above this block, so it already exists when the block runs.
     */
    init {
        (screenSubcomponent?.let { it.inject(injected)} ?: ((context.applicationContext as? HasNewsKitComponent)?.newsKitComponent?.inject(injected)))

    }

    /**
     * Null until a screen is set; authors becomes a one-element list holding the metadata's
     * author.
     */
    override val containerInfo: ContainerInfo? get() =
        screen?.let { s ->
            ContainerInfo("article", s.id, "default-article")
                    .also { i ->
            i.domain = domain
            i.template = template
            i.sourceInitiation = sourceInitiation

            val metadata = s.metadata as? ArticleMetadata
            metadata?.let { m ->
                i.publishDate = m.createdAt
                i.shareUrl = m.shareUrl
                i.title = m.title
                i.authors = listOf(m.author)
            }
        } }

    open fun getContainerMapper(): ContainerMapper<ArticleScreen<*>> =
        ArticleScreenContainerMapper() as ContainerMapper<ArticleScreen<*>>
    /**
     * Null when the base class's subcomponent is not a NewsKit one.
     */
    override val screenSubcomponent: NewsKitScreenSubcomponent? get() = super.screenSubcomponent as? NewsKitScreenSubcomponent

    @Suppress("UNCHECKED_CAST")
    override fun injectFrames() {
        val screen = screen
        if (screen == null) {
            Timber.w("injectFrames called with a null screen. Skipping.")
            return
        }
        val theater = theater
        if (theater == null) {
            Timber.w("injectFrames called with a null theater. Skipping.")
            return
        }
        val containerData = containerData
        if (containerData == null) {
            Timber.w("injectFrames called with a null containerData. Skipping.")
            return
        }
        // An empty frame list is treated like a missing one, so the injector never receives zero
        // frames.
        val frames = containerData.frames?.let {
            if (it.isNotEmpty()) it else null
        }
        if (frames == null) {
            Timber.w("injectFrames called without frames. Skipping.")
            return
        }

        // Screen metadata takes precedence; theater metadata is only used when the screen has none
        val screenMetadata = screen.metadata as? ArticleMetadata
        val theaterMetadata = theater.metadata as? ArticleMetadata
        val vendorExtensions: VendorExtensions? = when {
            screenMetadata != null -> screenMetadata.vendorExtensions
            theaterMetadata != null -> theaterMetadata.vendorExtensions
            else -> {
                Timber.w("injectFrames called with both metadata as null. Skipping.")
                return
            }
        }

        // containerData.frames is replaced even when the count is unchanged, but the container is
        // told only when the count differs: 5 frames becoming 6 calls updateFrames, while 5
        // staying 5 only logs.
        val animatedFrames = frameInjector.inject(0, screen.id, frames, vendorExtensions)
        containerData.frames = animatedFrames

        if (frames.size != animatedFrames.size) {
            container?.apply {
                updateFrames(animatedFrames)
            }
        } else {
            Timber.v("injectFrames called without change the number of frames. currently ${frames.size} frames, skipping.")
        }
    }

    override fun network(): Observable<ArticleScreen<*>> =
        theaterRepository[theaterId, getParams(theaterId, screenId)]
                .map { it as? BaseArticleTheater<*, *> }
                .doOnNext {
                    theater = it
                }
                // Skip theaters whose etag matches the last one received
                .filter { it.etag == null || it.etag != etag }
                .doOnNext {
                    // Records the etag only after the filter, so it holds the etag of the last
                    // theater that passed.
                    etag = it?.etag
                }
                .flatMap {
                    val screens = it.screens
                    if (screens == null || screens.isEmpty()) {
                        // Throwing inside flatMap ends the stream with this error.
                        throw Exception("Empty theater received")
                    }
                    // Each screen of the theater is emitted on its own, in list order.
                    Observable.fromIterable(screens)
                }

    /**
     * Same steps as network, but the theater comes from forceFetch instead of the repository's get
     * operator.
     */
    override fun networkNoCache(): Observable<ArticleScreen<*>> =
        theaterRepository.forceFetch(theaterId, getParams(theaterId, screenId))
                .map { it as? BaseArticleTheater<*, *> }
                .doOnNext {
                    theater = it
                }
                // Skip theaters whose etag matches the last one received
                .filter { it.etag == null || it.etag != etag }
                .doOnNext {
                    etag = it?.etag
                }
                .flatMap {
                    val screens = it.screens
                    if (screens == null || screens.isEmpty()) {
                        throw Exception("Empty theater received")
                    }
                    Observable.fromIterable(screens)
                }

    override fun restoreContainer(bundle: Bundle) {
        // A missing key or a value of another type leaves theater null.
        theater = bundle.getSerializable(THEATER) as? BaseArticleTheater<*, *>
    }

    override fun saveInstanceState(parcelable: Parcelable?) = super.saveInstanceState(parcelable)?.apply {
        // The theater is saved only when the base state is a Bundle; any other state is returned
        // unchanged.
        if (this is Bundle) {
            putSerializable(THEATER, theater as Serializable?)
        }
    }


    /**
     * True only when the screen lists subscription levels and the user's level is not among them.
     * Levels [A, B] with user level C gives true, and with B gives false. Null or empty levels
     * give false.
     */
    override fun shouldDisplayPaywall(): Single<Boolean> = userManager.getUserAccessLevel().map {
            val levels = screen?.metadata?.run {
                this.subscriptionLevels
            }

            levels?.run {
                levels.isNotEmpty() && !levels.contains(it)
            } ?: false
        }

    override fun toContainer(screen: ArticleScreen<*>): Container {
        this.screen = screen

        // The current theater, possibly null, is passed to the mapper along with the app.
        containerData = getContainerMapper().map(screen, theater, app)

        // Without a theme, the container is built with no bar styles.
        val barStyles = app?.theme?.barStyles ?: emptyList<BarStyle>()
        val container = dataTransforms.dataContainerToViewContainer(containerData!!, barStyles)
        // Needs screen and containerData set above; the new container is set first so that
        // injected frames reach it.
        this.container = container
        injectFrames()

        containerInfo?.run {
            container.setContainerInfo(this)
        } ?: Timber.w("toContainer the toContainer returns null. Skipping setContainerInfo." )

        // Schedules auto refresh only when the screen carries a refresh time.
        screen.refreshDateTime?.apply {
            setAutoRefreshTime(this)
        }

        this.container = container
        return container
    }

    override fun updateContainer(newScreen: ArticleScreen<*>) {
        // A missing container or missing params is an error, while a missing screen just skips the
        // update.
        val container = this.container ?: throw IllegalStateException("updateContainer() shouldn't be called when Container is null")
        val containerData = containerData ?: throw IllegalStateException("updateContainer() shouldn't be called when ContainerParams is null")
        val screen = screen ?: return

        // The new screen's data is merged into the held screen, which is then mapped again.
        screen.update(newScreen)

        val newContainerData = getContainerMapper().map(screen, theater, app)
        containerData.frames = newContainerData.frames
        containerData.screenIds = newContainerData.screenIds
        screen.actions?.run {
            containerData.addActions(this)
        }
        containerData.style = newContainerData.style

        container.tag = screen.id

        // Measured after remapping but before injection, so updateFrames runs only when injection
        // changes the count. For example, 4 mapped frames plus one injected gives 5, which differs
        // from 4.
        val oldFrameSize = containerData.frames?.size ?: 0
        injectFrames()
        if (containerData.frames?.let { it.size != oldFrameSize } == true) {
            container.updateFrames(containerData.frames!!)
        }

        // A screen without a refresh time stops auto refresh; otherwise auto refresh starts with
        // the new time.
        when (val refreshDateTime = screen.refreshDateTime) {
            null -> stopAutoRefresh()
            else -> startAutoRefresh(refreshDateTime)
        }
    }

    override fun updatePaywall() {
        // A paywall change is applied by resetting the view.
        reset()
    }
}
