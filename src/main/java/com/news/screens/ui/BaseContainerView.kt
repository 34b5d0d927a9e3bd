/*
 * Loads a screen model through observables that subclasses supply, turns it into a Container view
 * and switches between the loading, error and content children. Each fetch is an observable pushed
 * into requestToFetch. The subscription made in init runs it on a background scheduler, sets
 * screen, builds the Container on the main thread and passes it to onFetchSuccess. onFetchSuccess
 * lazily builds the refresh layout, banner wrapper and paywall before placing the container. Saved
 * state can replace the first fetch on attach. Auto-refresh timers and lifecycle calls
 * (willAppear, willDisappear, willDestroy) drive in-place updates and forward visibility to the
 * current container and the background helper.
 */
package com.news.screens.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.news.screens.R
import com.news.screens.SKAppConfig
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.di.HasScreenKitTheaterComponent
import com.news.screens.di.screen.ScreenKitScreenSubcomponent
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameInjector
import com.news.screens.models.base.Background
import com.news.screens.models.base.Filter
import com.news.screens.models.base.Screen
import com.news.screens.paywall.PaywallDisplayer
import com.news.screens.paywall.PaywallManager
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.network.NetworkReceiver
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.ui.container.Container
import com.news.screens.ui.misc.BetterViewAnimator
import com.news.screens.ui.misc.PermanentSnackbarLayout
import com.news.screens.ui.transform.DataTransforms
import com.news.screens.user.UserManager
import com.news.screens.util.BridgeHelper
import com.news.screens.util.Util
import com.news.screens.util.background.ScreenBackgroundHelper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Subclasses supply network(), networkNoCache(), toContainer(), updateContainer() and the
 * container property. startWithNetwork is read on the first attach only and is then set to false.
 */
abstract class BaseContainerView<T : Screen<*>>(
        context: Context,
        protected val applicationHandler: ApplicationHandler?,
        protected val logSource: String,
        protected var startWithNetwork: Boolean,
        protected val callback: Consumer<T>,
        protected val errorCallback: Consumer<Throwable>,
        screenState: Bundle?,
) : BetterViewAnimator(context), PaywallDisplayer {

    /**
     * Set inside the fetch map step before toContainer runs, and again when restoring saved state,
     * so subclasses can read it while building the container.
     */
    open var screen: T? = null
        protected set

    var template: String? = null

    protected var messageBanner: PermanentSnackbarLayout? = null

    /**
     * Each emitted Observable is one fetch request. The subscriber is attached in init, so
     * emissions made before willDestroy are always handled.
     */
    private val requestToFetch: PublishSubject<Observable<T>> = PublishSubject.create()
    open val dataTransforms: DataTransforms = DataTransforms(context)

    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Kept separate from disposable so that onDetachedFromWindow, which clears disposable, does
     * not cut off the subject subscription. A reattached view can still fetch; only willDestroy
     * clears this.
     */
    private val fetchRequestSubscription: CompositeDisposable = CompositeDisposable()

    var sourceInitiation: ContainerInfo.SourceInitiation = ContainerInfo.SourceInitiation.USER

    private var autoRefresh: Disposable? = null

    /**
     * Set when an auto-refresh timer fires while the view is not visible; willAppear then runs the
     * update once and resets it.
     */
    private var deferAutoRefreshToVisible = false

    private var isVisible: Boolean = false

    private var canDisplayMessageBannerSubscription: Disposable = Disposables.empty()
    /**
     * Gates showMessageBanner and follows the latest value from the application handler; it stays
     * true when there is no handler.
     */
    private var canDisplayMessageBanner = true

    abstract val containerInfo: ContainerInfo?
    abstract fun injectFrames()

    /** Called when the user's access changes; a view whose paywall depends on it updates it here. */
    open fun updatePaywall() {}

    /**
     * Must be declared before screenSubcomponent, because property initializers run in order and
     * the subcomponent injects into this object as it is built.
     */
    private val injected: Injected = Injected()

    @Deprecated("")
    protected open val screenSubcomponent: ScreenKitScreenSubcomponent? =
            buildScreenSubcomponent()?.apply { inject(injected) }

    /**
     * All fields are lateinit and filled only when the context implements
     * HasScreenKitTheaterComponent. Otherwise the first getter call, such as appConfig in init,
     * throws UninitializedPropertyAccessException.
     */
    class Injected {
        @Inject lateinit var appConfig: SKAppConfig
        @Inject lateinit var backgroundHelper: ScreenBackgroundHelper
        @Inject lateinit var frameInjector: FrameInjector
        @Inject lateinit var networkReceiver: NetworkReceiver
        @Inject lateinit var paywallManager: PaywallManager
        @Inject lateinit var requestParamsBuilder: RequestParamsBuilder
        @Inject lateinit var schedulersProvider: SchedulersProvider
        @Inject lateinit var userManager: UserManager
    }

    private var screenState: Bundle?

    init {
        inject()
        // When the bridge flag is on, the incoming bundle is resolved through
        // BridgeHelper.restore, mirroring BridgeHelper.persist in onSaveInstanceState.
        this.screenState = screenState?.let {
            if (appConfig.saveStateThroughBridgeEnabled) {
                BridgeHelper.restore(it)
            } else {
                it
            }
        }
        setInAnimation(context, R.anim.fade_in)

        inflateChildren(context)

        fetchRequestSubscription.add(requestToFetch
                .doOnNext {
                    dismissMessageBanner()
                    // The loading child is shown only while content is not yet displayed, so a
                    // refresh keeps the current content visible and reports failure through the
                    // banner instead.
                    if (displayedChildId != R.id.screen_content) {
                        showLoadingIndicator()
                    }
                }
                .subscribe { fetchObservable ->
                    disposable.add(fetchObservable.subscribeOn(schedulersProvider.highPriorityScheduler())
                            .observeOn(AndroidSchedulers.mainThread(), true)
                            .map {
                                screen = it
                                val container = toContainer(it)
                                screen?.initialFilter?.apply {
                                    applyFilter(this)
                                }
                                container
                            }
                            .doOnNext {
                                // Runs after toContainer succeeded. An exception from the callback
                                // becomes an onError and lands in onFetchError.
                                callback.accept(screen)
                            }
                            .subscribe(this::onFetchSuccess, this::onFetchError))
                }
        )

        hideBannerIfShouldNotDisplay()
    }

    /**
     * Pull-to-refresh refreshes the whole application through the handler unless the container
     * applies its screen query on refresh, or there is no handler. In those cases only this screen
     * is refetched, bypassing the cache.
     */
    private fun attachRefreshListener(swipeRefreshLayout: SwipeRefreshLayout) =
            swipeRefreshLayout.setOnRefreshListener {
                val container = container
                if ((container == null || !container.isApplyScreenQueryForRefresh) && applicationHandler != null) {
                    applicationHandler.refreshApplication(swipeRefreshLayout)
                } else {
                    requestToFetch.onNext(networkNoCache())
                }
            }

    /**
     * Subscribed once from init. The error callback is empty, so an error leaves the last known
     * flag in place, while completion hides the banner.
     */
    private fun hideBannerIfShouldNotDisplay() {
        applicationHandler?.let {
            canDisplayMessageBannerSubscription = it.canDisplayMessageBanner()
                    .subscribe({ canDisplay ->
                        canDisplayMessageBanner = canDisplay
                        if (!canDisplay) {
                            dismissMessageBanner()
                        }
                    }, {
                    }, {
                        // Completion is also used as a signal to hide the banner
                        dismissMessageBanner()
                    })
        }
    }

    private fun onFetchError(throwable: Throwable) {
        Util.clearRefreshAnimation(findViewById(R.id.screen_content))

        // Connectivity is read from a freshly created receiver at the moment of failure and only
        // chooses between the generic error text and the offline text.
        val networkAvailable = NetworkReceiver(context).latestNetworkData.isConnected
        val errorMsgRes = if (networkAvailable) R.string.error_loading_content else R.string.offline_message
        val errorMsg = resources.getString(errorMsgRes)
        val retryAction = Runnable { requestToFetch.onNext(networkNoCache()) }
        // Before any content exists, the full-screen error child is shown with a retry button.
        // Once content is displayed, the error appears as a banner over it. Both retry paths
        // refetch without the cache.
        if (displayedChildId != R.id.screen_content) {
            displayedChildId = R.id.error
            val textView = findViewById<TextView>(R.id.error_text)!!
            textView.text = errorMsg
            findViewById<View>(R.id.retry)!!.setOnClickListener { retryAction.run() }
        } else {
            val retry = resources.getString(R.string.retry)
            showMessageBanner(errorMsg, retry, retryAction)
        }

        Timber.e("Exception loading content: %s", throwable.message)
        // Exceptions thrown by the error callback are logged and swallowed so the error view state
        // set above is kept.
        try {
            errorCallback.accept(throwable)
        } catch (e: Exception) {
            Timber.e(e, "Error forwarding exception")
        }
    }

    private fun onFetchSuccess(container: Container) {
        var refreshLayout = findViewById<SwipeRefreshLayout>(R.id.screen_content)
        // True only when the refresh layout already existed, meaning this is not the first
        // successful load.
        val promptForRefresh = refreshLayout != null
        if (refreshLayout == null) {
            refreshLayout = SwipeRefreshLayout(context)
            refreshLayout.id = R.id.screen_content
            addView(refreshLayout)
            attachRefreshListener(refreshLayout)
        }

        var wrapper = refreshLayout.findViewById<ViewGroup>(R.id.view_group)
        // The wrapper and its sticky banner are created once, and messageBanner is assigned only
        // here, so banner calls before the first success do nothing.
        if (wrapper == null) {
            wrapper = LayoutInflater.from(context).inflate(R.layout.stickybanner_wrapper, refreshLayout, false) as ViewGroup
            wrapper.id = R.id.view_group
            refreshLayout.addView(wrapper)
            messageBanner = wrapper.findViewById(R.id.stickybanner)
        }
        setupPaywallView(wrapper)
        // A load the user started by pulling to refresh is applied at once. Otherwise, with
        // promptForRefresh enabled, new content waits behind a banner. For example, an
        // auto-refresh result on a visible screen shows the refresh_new_content banner, and the
        // container is swapped only when "Show" is tapped.
        val wasRefreshing = Util.clearRefreshAnimation(refreshLayout)

        if (promptForRefresh && !wasRefreshing && appConfig.promptForRefresh) {
            val msg = resources.getString(R.string.refresh_new_content)
            showMessageBanner(msg, "Show", Runnable { loadContainer(container, wrapper) })
        } else {
            loadContainer(container, wrapper)
        }
    }

    /**
     * The previous container is told willDestroy before removal, and the background helper is
     * released before it is set up for the new screen. This keeps at most one container and one
     * background bound.
     */
    private fun loadContainer(container: Container, wrapper: ViewGroup) {
        (wrapper.findViewById<View>(R.id.container) as? Container)?.apply {
            willDestroy()
            wrapper.removeView(this)
        }

        container.id = R.id.container
        wrapper.addView(container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        backgroundHelper.release()
        screen?.background?.let { backgroundHelper.setupScreenBackground(it, wrapper, container) }

        displayedChildId = R.id.screen_content
    }

    private fun restoreScreen(bundle: Bundle) {
        // The cast is unchecked; the bundle must hold the same screen type that saveInstanceState
        // stored under SCREEN.
        val restoredScreen = (bundle.getSerializable(SCREEN) as T).also {
            screen = it
        }
        val container = toContainer(restoredScreen)
        restoredScreen.initialFilter?.apply {
            applyFilter(this)
        }

        // A callback failure is reported like a fetch error, but restoration still continues and
        // places the container.
        try {
            callback.accept(restoredScreen)
        } catch (error: Exception) {
            onFetchError(error)
        }
        // View and container state from the saved bundle are applied before onFetchSuccess puts
        // the container on screen.
        onRestoreInstanceState(this.screenState)
        onFetchSuccess(container)
    }

    private fun setupPaywallView(parentView: ViewGroup) {
        disposable.add(shouldDisplayPaywall()
                .subscribeOn(schedulersProvider.lowPriorityScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shouldDisplay ->
                    // The paywall is kept as the second child of the wrapper
                    if (shouldDisplay && parentView.childCount < 3) {
                        val view = getPaywallView(parentView)
                        parentView.addView(view, 1)
                    } else if (!shouldDisplay && parentView.childCount > 2) {
                        parentView.removeViewAt(1)
                    }
                }, {
                    Timber.e(it, "Error evaluating the pay wall")
                }))
    }

    open fun applyFilter(filter: Filter) {
        container?.applyFilter(filter)
    }

    @Deprecated("")
    protected fun buildScreenSubcomponent(): ScreenKitScreenSubcomponent? {
        val context = context
        return if (context is HasScreenKitTheaterComponent) {
            context.theaterSubcomponent
                    .screenSubcomponentBuilder()
                    .build()
        } else {
            null
        }
    }

    /**
     * Defaults to the network observable; subclasses with a cache override this.
     */
    protected open fun cachedAndNetwork(): Observable<T> {
        return network()
    }

    /**
     * Runs the full fetch pipeline, so the result may arrive behind the refresh prompt banner.
     */
    fun checkForUpdates() {
        requestToFetch.onNext(cachedAndNetwork())
    }

    /**
     * The action is reset as well as the text, so a stale retry or "Show" action cannot fire after
     * dismissal.
     */
    protected open fun dismissMessageBanner() {
        messageBanner?.apply {
            visibility = View.GONE
            text = ""
            setAction("") {}
        }
    }

    /**
     * With updateContainerOnAutoRefresh on, the existing container is updated in place through
     * updateContainer. Otherwise a full fetch rebuilds the container.
     */
    protected open fun executeUpdate() {
        val networkObservable = networkNoCache()

        if (appConfig.updateContainerOnAutoRefresh) {
            submitUpdateRequest(networkObservable)
        } else {
            requestToFetch.onNext(networkObservable)
        }
    }

    protected val appConfig: SKAppConfig get() = injected.appConfig

    protected val backgroundHelper:
            ScreenBackgroundHelper get() = injected.backgroundHelper

    abstract var container: Container?

    protected val frameInjector: FrameInjector get() = injected.frameInjector

    /**
     * Frames observable
     */
    val framesObservable: Observable<List<Frame<*>>>
        get() = container?.framesObservable ?: Observable.empty()

    protected val networkReceiver: NetworkReceiver get() = injected.networkReceiver

    /**
     * The container's screen query is included only when it applies the query on refresh;
     * otherwise null is passed to the params builder.
     */
    protected fun getParams(theaterId: String, screenId: String): Map<String, String> {
        val screenQuery =
                container?.run { if (isApplyScreenQueryForRefresh) screenQueryContainer else null }
        return requestParamsBuilder.buildParams(theaterId, listOf(screenId), screenQuery)
    }

    protected val paywallManager: PaywallManager get() = injected.paywallManager

    override fun getPaywallView(parent: ViewGroup): View {
        return paywallManager.getPaywall(context, parent)
    }

    protected val requestParamsBuilder: RequestParamsBuilder
        get() = injected.requestParamsBuilder

    protected val schedulersProvider: SchedulersProvider get() = injected.schedulersProvider

    protected val userManager: UserManager get() = injected.userManager

    protected open fun inflateChildren(context: Context) {
        inflate(context, R.layout.container_view, this)
    }

    @Deprecated("No longer necessary due to stopping doing member injection on BaseContainerView and subclasses")
    protected open fun inject() {
    }

    protected abstract fun network(): Observable<T>
    protected abstract fun networkNoCache(): Observable<T>

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no saved state, or an empty bundle, a fetch is started; otherwise the saved screen
        // is restored without hitting the network.
        if (screenState == null || screenState!!.isEmpty) {
            requestToFetch.onNext(if (startWithNetwork) {
                // If the uncached network call fails, the fallback emits whatever cachedAndNetwork
                // yields, ignoring its own errors, and then re-emits the original error. For
                // example, a timeout with a cached screen shows the cached screen, then the
                // timeout reaches onFetchError and appears as a banner.
                networkNoCache().onErrorResumeNext(Function<Throwable, ObservableSource<out T>> { throwable ->
                    cachedAndNetwork()
                            .onErrorResumeNext(Function<Throwable, ObservableSource<out T>> { Observable.empty() })
                            .concatWith(Observable.error(throwable))
                })
            } else {
                cachedAndNetwork()
            })
            // Later attaches start with cachedAndNetwork.
            startWithNetwork = false
        } else {
            restoreContainer(screenState!!)
            restoreScreen(screenState!!)
            // Cleared so that a later reattach fetches instead of restoring the same state again.
            screenState = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        canDisplayMessageBannerSubscription.dispose()
        // Cancels in-flight fetches, paywall checks and updates; the subject subscription in
        // fetchRequestSubscription stays active.
        disposable.clear()
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        // A Bundle here is the one built by saveInstanceState; any other state goes straight to
        // the superclass.
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable(VIEW_STATE))
            val containerState = state.getParcelable<Parcelable>(CONTAINER_STATE)
            container?.apply { onRestoreInstanceState(containerState) }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    public override fun onSaveInstanceState(): Parcelable? {
        val parcelable = saveInstanceState(super.onSaveInstanceState())
        // Only Bundle states are persisted through the bridge; the result is resolved by
        // BridgeHelper.restore in init.
        return if (parcelable is Bundle && appConfig.saveStateThroughBridgeEnabled) {
            BridgeHelper.persist(parcelable)
        } else {
            parcelable
        }
    }

    protected open fun onUpdateError(throwable: Throwable) {
        Util.clearRefreshAnimation(findViewById<View>(R.id.screen_content) as? SwipeRefreshLayout)
        Timber.e(throwable, "Exception updating content")
    }

    /**
     * Stops the pull-to-refresh spinner after an in-place update has been applied.
     */
    protected open fun onUpdateSuccess() {
        Util.clearRefreshAnimation(findViewById<View>(R.id.screen_content) as SwipeRefreshLayout)
    }

    /**
     * Rebuilds the child views from the layout, so the next success recreates the refresh layout
     * and wrapper before the fetch runs.
     */
    protected fun reset() {
        removeAllViews()
        inflateChildren(context)
        requestToFetch.onNext(cachedAndNetwork())
    }

    protected open fun restoreContainer(bundle: Bundle) {
    }

    protected open fun saveInstanceState(parcelable: Parcelable?): Parcelable? {
        // Without orientation support, the superclass state is returned unchanged and restoration
        // takes the non-Bundle path. The screen and container state are saved only when a
        // container exists.
        return if (appConfig.orientationChangeSupported) {
            val state = Bundle()
            state.putParcelable(VIEW_STATE, parcelable)
            container?.also {
                state.putSerializable(SCREEN, screen as Serializable?)
                state.putParcelable(CONTAINER_STATE, it.onSaveInstanceState())
            }
            state
        } else {
            parcelable
        }
    }

    protected fun setAutoRefreshTime(autoRefreshTime: Date) {
        if (autoRefresh != null) {
            stopAutoRefresh()
        }

        startAutoRefresh(autoRefreshTime)
    }

    protected open fun showLoadingIndicator() {
        displayedChildId = R.id.loading
    }

    protected open fun showMessageBanner(
            message: String,
            actionText: String,
            action: Runnable
    ) {
        if (canDisplayMessageBanner) {
            messageBanner?.apply {
                visibility = View.VISIBLE
                text = message
                setAction(actionText) { action.run() }
            }
        }
    }

    /**
     * The delay is the target time minus now. For example, a time 30 seconds ahead gives a 30000
     * ms timer. A past time schedules nothing, and the earlier timer has already been stopped, so
     * auto-refresh simply ends.
     */
    fun startAutoRefresh(refreshTime: Date) {
        stopAutoRefresh()
        val delay = refreshTime.time - System.currentTimeMillis()
        if (delay > 0) {
            autoRefresh = Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .subscribeOn(schedulersProvider.highPriorityScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // While hidden, the update is deferred to the next willAppear rather than
                        // dropped. Timer errors are ignored.
                        if (isVisible) {
                            executeUpdate()
                        } else {
                            deferAutoRefreshToVisible = true
                        }
                    }, { })
        }
    }

    fun stopAutoRefresh() {
        autoRefresh?.dispose()
        autoRefresh = null
    }

    /**
     * Unlike a fetch, this keeps the current container and only feeds it the new screen. Errors go
     * to onUpdateError and never switch to the error child.
     */
    protected open fun submitUpdateRequest(observable: Observable<T>) {
        disposable.add(observable
                .subscribeOn(schedulersProvider.highPriorityScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe({ screen ->
                    if (container != null) {
                        updateContainer(screen)
                        screen.initialFilter?.apply {
                            applyFilter(this)
                        }
                        onUpdateSuccess()
                    } else {
                        Timber.e("Skipping update since Container is null.")
                    }
                }, this::onUpdateError))
    }

    protected abstract fun toContainer(screen: T): Container
    fun updateBackground(background: Background) {
        container?.apply {
            val parentView = parent
            // The container's parent is expected to be the wrapper ViewGroup, which is where
            // loadContainer attaches it.
            backgroundHelper.setupScreenBackground(background, parentView as ViewGroup, this)
        }
    }

    protected abstract fun updateContainer(screen: T)

    @Suppress("UNUSED_PARAMETER")
    @Deprecated("")
    fun updateOffset(offset: Int) {
    }

    open fun willAppear() {
        // The guard makes repeated calls no-ops, so the container and background helper get one
        // willAppear per visibility change.
        if (isVisible) return
        isVisible = true

        (findViewById<View>(R.id.container) as? Container)?.apply {
            willAppear()
        }

        if (deferAutoRefreshToVisible) {
            executeUpdate()
        }
        deferAutoRefreshToVisible = false
        backgroundHelper.willAppear()
    }

    /**
     * After this, requestToFetch has no subscriber, so later fetch requests, such as retries or
     * checkForUpdates, have no effect.
     */
    open fun willDestroy() {
        (findViewById<View>(R.id.container) as? Container)?.apply {
            willDestroy()
        }
        stopAutoRefresh()
        backgroundHelper.release()
        disposable.clear()
        fetchRequestSubscription.clear()
    }

    open fun willDisappear() {
        // Mirrors willAppear's guard so disappear events are forwarded only once per visible
        // period.
        if (!isVisible) return
        isVisible = false

        (findViewById<View>(R.id.container) as? Container)?.apply {
            willDisappear()
        }
        backgroundHelper.willDisappear()
    }

    /**
     * Bundle keys shared by saveInstanceState, onRestoreInstanceState and restoreScreen.
     */
    companion object {
        private const val CONTAINER_STATE = "CONTAINER_STATE"
        private const val SCREEN = "SCREEN"
        private const val VIEW_STATE = "VIEW_STATE"
    }
}
