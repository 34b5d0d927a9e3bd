/*
 * Shows a collection screen: it loads a collection theater from a repository, turns its screens
 * into a Container and updates that container in place when newer data arrives. Construction
 * injects the repositories and config into a holder object, from the screen subcomponent if there
 * is one, otherwise from the application's component. network() and networkNoCache() keep the
 * latest theater and its ETag, skip theaters whose ETag has not changed, and emit the theater's
 * screens one at a time. toContainer() must run first, because it stores the screen, params and
 * container that updateContainer() and injectFrames() need. The theater is written to saved state
 * so that containerInfo and mapping still have it after a restore.
 */
package com.sylavel.newskit.ui.collection

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.App
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.update
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.container.Container
import com.news.screens.ui.transform.ContainerMapper
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.mappers.CollectionScreenContainerMapper
import com.sylavel.newskit.data.repository.repositories.SearchRepository
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.data.screens.newskit.theater.BaseCollectionTheater
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.di.screen.NewsKitScreenSubcomponent
import com.sylavel.newskit.frame.CollectionPaginator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
open class CollectionScreenView(
    context: Context,
    private val screenId: String,
    private val theaterId: String,
    private val app: App<*>?,
    applicationHandler: ApplicationHandler?,
    startWithNetwork: Boolean,
    loadCallback: Consumer<CollectionScreen<*>>,
    errorCalback: Consumer<Throwable>,
    private val domain: String?,
    screenState: Bundle?
) : BaseContainerView<CollectionScreen<*>>(context, applicationHandler, "CollectionView", startWithNetwork, loadCallback, errorCalback, screenState) {

    /**
     * Its fields are lateinit, so if neither component is found, reading searchRepository,
     * theaterRepository or nkAppConfig throws UninitializedPropertyAccessException.
     */
    private val injected = Injected()

    override var screen: CollectionScreen<*>? = null
        protected set

    private var containerParams: ContainerParams? = null

    override var container: Container? = null

    /**
     * Last theater ETag seen by network() or networkNoCache(); both use it to skip unchanged
     * theaters.
     */
    private var theaterETag: String? = null
    private var theater: BaseCollectionTheater<*,*>? = null

    protected val nkAppConfig: NKAppConfig
        get() = injected.nkAppConfig

    protected val searchRepository: SearchRepository
        get() = injected.searchRepository

    protected val theaterRepository: TheaterRepository
        get() = injected.theaterRepository

    init {

        val subcomponent = screenSubcomponent

        // The screen subcomponent takes precedence; the application component is only used when
        // there is no subcomponent.
        if (subcomponent != null)
            subcomponent.inject(injected)
        else if (context.applicationContext is HasNewsKitComponent) {
            val appComponent = (context.applicationContext as HasNewsKitComponent).newsKitComponent

            appComponent?.inject(injected)
        }
    }

    override val screenSubcomponent: NewsKitScreenSubcomponent?
        get() = super.screenSubcomponent as? NewsKitScreenSubcomponent

    /**
     * Returns null until both toContainer() has set screen and a fetch or restore has set theater;
     * a missing metadata name becomes the literal title "null".
     */
    override val containerInfo: ContainerInfo? get() {

        if (screen == null)
            return null

        if (theater == null)
            return null

        val containerInfo = ContainerInfo("collection", screen!!.id, theater!!.id)
        containerInfo.domain = domain
        containerInfo.title = screen!!.metadata?.name ?: "null"
        containerInfo.sourceInitiation = sourceInitiation

        return containerInfo
    }

    open fun getContainerMapper(): ContainerMapper<CollectionScreen<*>> {
        return CollectionScreenContainerMapper() as ContainerMapper<CollectionScreen<*>>
    }

    /**
     * Each check logs and returns without changing anything. Otherwise the frames and the screen's
     * vendor extensions go to frameInjector, and the result replaces the params frames. The
     * container is only refreshed when the count changed; for example 10 frames becoming 12 with
     * ads calls updateFrames with the 12.
     */
    override fun injectFrames() {

        if (screen == null) {
            Timber.w("injectFrames called with a null screen. Skipping.")
            return
        }

        if (containerParams == null) {
            Timber.w("injectFrames called with a null containerData. Skipping.")
            return
        }

        val frames = containerParams!!.frames.takeIf { !it.isNullOrEmpty() } ?: run {
            Timber.w("injectFrames called without frames. Skipping.")
            return
        }

        val metadata = screen!!.metadata ?: run {
            Timber.w("injectFrames called with a null metadata. Skipping.")
            return
        }

        val ads = frameInjector.inject(1, screen!!.id, frames, metadata.vendorExtensions)

        containerParams!!.frames = ads

        if (frames.size != ads.size && container != null) {
            container!!.updateFrames(ads)
        } else {
            Timber.v("injectFrames called without change the number of frames. currently ${frames.size} frames, skipping.")
        }
    }

    override fun network(): Observable<CollectionScreen<*>> {

        // theater is assigned before the filter, so a theater with an unchanged ETag still
        // replaces the stored one but emits no screens. A null ETag always passes. With a stored
        // ETag E, a later theater tagged E is dropped and one tagged F passes and becomes the new
        // stored value.
        return theaterRepository.get(theaterId, getParams(theaterId, screenId))
                .map { it as? BaseCollectionTheater<*,*> }
                .doOnNext { theater = it }
                .filter { it.etag == null || it.etag != theaterETag}
                .doOnNext { theaterETag = it?.etag }
                .flatMap {

                    // A null or empty screen list throws inside flatMap, so the stream ends with
                    // an error carrying the message.
                    it.screens?.takeIf { !it.isEmpty() }
                            ?.let { Observable.fromIterable(it) }
                            ?: throw Exception("Theater received " + if (it.screens == null) "with null list of Screens" else "with an empty list of Screens")

                }
    }

    override fun networkNoCache(): Observable<CollectionScreen<*>> {

        // Works like network() but calls forceFetch. It shares theaterETag, so a forced fetch that
        // returns the same ETag still emits nothing.
        return theaterRepository.forceFetch(theaterId, getParams(theaterId, screenId))
                .map { it as? BaseCollectionTheater<*,*> }
                .doOnNext { theater = it }
                .filter { it.etag == null || it.etag != theaterETag}
                .doOnNext { theaterETag = it?.etag }
                .flatMap {

                    it.screens?.takeIf { !it.isEmpty() }
                            ?.let { Observable.fromIterable(it) }
                            ?: throw Exception("Theater received " + if (it.screens == null) "with null list of Screens" else "with an empty list of Screens")

                }

    }

    override fun restoreContainer(bundle: Bundle) {
        // Only the theater is restored; screen, params and container are rebuilt when
        // toContainer() runs again.
        theater = bundle.getSerializable(THEATER) as? BaseCollectionTheater<*,*>
    }

    override fun saveInstanceState(parcelable: Parcelable?): Parcelable? {

        val superState = super.saveInstanceState(parcelable)
        // The theater is only saved when the parent state is a Bundle; any other state is returned
        // unchanged.
        return (superState as? Bundle)?.apply {
            putSerializable(THEATER, theater)
        } ?: superState
    }

    override fun shouldDisplayPaywall(): Single<Boolean> {
        // Collection screens never show a paywall.
        return Single.just(false)
    }

    protected open fun shouldEnablePaging(): Boolean {
        return nkAppConfig.pagingEnabled
    }

    override fun toContainer(screen: CollectionScreen<*>): Container {

        this.screen = screen

        // Merge metadata
        if (screen.metadata != null && screen.metadata!!.vendorExtensions == null)
            // The theater's vendor extensions are used only when the screen has none of its own.
            // This has to happen before mapping and injectFrames(), which read
            // metadata.vendorExtensions.
            screen.metadata!!.vendorExtensions = (theater?.metadata as? CollectionTheaterMetadata)?.vendorExtensions

        containerParams = getContainerMapper().map(screen, theater, app)

        container = dataTransforms.dataContainerToViewContainer(containerParams!!, app?.theme?.barStyles.orEmpty())

        container!!.tag = screen.id
        if (shouldEnablePaging()) {
            // The paginator starts at the screen's nextPage and fetches later pages through
            // searchRepository.
            container!!.enablePaging(CollectionPaginator(searchRepository, screenId, screen.nextPage, schedulersProvider))
        }

        // Runs after container is assigned, so a change in the frame count can reach the
        // container.
        injectFrames()

        // Without a theater, containerInfo is null and the container gets no analytics info.
        containerInfo?.also {
            container!!.setContainerInfo(it)
        } ?: Timber.w("toContainer called with a null containerInfo, skipping setContainerInfo.")

        screen.refreshDateTime?.let { setAutoRefreshTime(it) }

        return container!!
    }

    override fun updateContainer(newScreen: CollectionScreen<*>) {

        checkNotNull(container) { "updateContainer() shouldn't be called when Container is null" }
        checkNotNull(containerParams) { "updateContainer() shouldn't be called when ContainerParams is null" }

        // The new screen is merged into the stored one, and everything below works on that merged
        // screen; with no stored screen the update is skipped.
        val bottomSheet = this.screen ?: return

        bottomSheet.update(newScreen)

        val container = container!!
        val params = containerParams!!

        // The merged screen is remapped, and its frames, screen ids and style are copied into the
        // existing params object; its actions are added to the params.
        val updateParams = getContainerMapper().map(bottomSheet, theater, app)
        // Update container params
        params.run {
            frames = updateParams.frames
            screenIds = updateParams.screenIds
            bottomSheet.actions?.let { addActions(it) }
            style = updateParams.style
        }

        // Update container
        container.tag = bottomSheet.id
        // Paging is checked on every update, so it can switch on or off between updates.
        if (shouldEnablePaging()) {
            container.enablePaging(CollectionPaginator(searchRepository, screenId, bottomSheet.nextPage, schedulersProvider))
        } else {
            container.disablePaging()
        }

        // Handle frames
        val updatedFramesSize = params.frames?.size ?: 0
        // The count is taken before ads are injected; for example 8 frames becoming 10 sends the
        // 10 to the container.
        injectFrames()
        if ((params.frames != null) && (params.frames!!.size != updatedFramesSize)) {
            container.updateFrames(params.frames!!)
        }

        // Handle auto-refresh
        val refresh = bottomSheet.refreshDateTime
        // A refreshDateTime restarts the auto-refresh; without one, any running auto-refresh
        // stops.
        if (refresh != null) {
            startAutoRefresh(refresh)
        }
        if (refresh == null) {
            stopAutoRefresh()
        }
    }

    /**
     * Collection screens have no paywall to update.
     */
    override fun updatePaywall() = Unit

    companion object {
        /**
         * Bundle key for the serialized theater.
         */
        private const val THEATER = "THEATER"
    }

    /**
     * Target for field injection; the init block fills it from whichever component it finds.
     */
    class Injected {
        @Inject
        lateinit var searchRepository: SearchRepository
        @Inject
        lateinit var theaterRepository: TheaterRepository
        @Inject
        lateinit var nkAppConfig: NKAppConfig

    }
}
