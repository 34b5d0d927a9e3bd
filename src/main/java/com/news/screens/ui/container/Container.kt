/*
 * A RecyclerView that lays out a screen's frames. On construction it fills its dependencies from
 * the application's ScreenKit component, builds a ContainerHelper and subscribes to the helper's
 * container stream. Each emitted ContainerParams sets the background, picks an orientation layout
 * converted to pixels, and installs a layout manager and optional divider decorations from the
 * RecyclerViewStrategy. It then subscribes to the helper's frames stream, whose lists reach
 * onFrames to create or update the FrameAdapter. Paging, filtering and asynchronous frame updates
 * all go back through the helper or the adapter, and willDestroy tears down the subscriptions,
 * coroutines and managers.
 */
package com.news.screens.ui.container

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import androidx.collection.ArraySet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.R
import com.news.screens.SKAppConfig
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.events.EventBus
import com.news.screens.frames.DataSource
import com.news.screens.frames.Frame
import com.news.screens.frames.Paginator
import com.news.screens.frames.ScreenOwner
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.Filter
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.ContainerLayout
import com.news.screens.models.styles.FramesDivider
import com.news.screens.models.styles.GradientStyle
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.network.query.ScreenQuery
import com.news.screens.ui.container.paging.PagingFrameAdapter
import com.news.screens.ui.layoutmanager.HorizontalDividersDecorator
import com.news.screens.ui.layoutmanager.RecyclerViewStrategy
import com.news.screens.ui.layoutmanager.VerticalDividersDecorator
import com.news.screens.ui.tools.EventsManager
import com.news.screens.ui.tools.FrameLifeCycleManager
import com.news.screens.ui.tools.ParallaxManager
import com.news.screens.ui.tools.VisibilityObserver
import com.news.screens.ui.transform.DataTransforms
import com.news.screens.util.extensions.ContextExtension
import com.news.screens.util.extensions.sharedViewPool
import com.news.screens.util.styles.ColorStyleHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Main view of ScreenKit that will hold the final layout.
 */
open class Container @JvmOverloads constructor(context: Context,
                     params: ContainerParams,
                     frames: List<Frame<*>>,
                     barStyles: List<BarStyle>,
                     overrideRecyclerViewStrategy: RecyclerViewStrategy<*>? = null,
                     diffUtilItemCallback: DiffUtil.ItemCallback<Frame<*>>? = null) : RecyclerView(context), CoroutineScope {

    /**
     * Defaults apply when the ContainerParams carry no framesDivider. STATE_LAYOUT is the bundle
     * key for the layout manager's saved state.
     */
    companion object {
        protected const val FRAMES_DIVIDER_COLOR = "#ddd"
        protected const val FRAMES_DIVIDER_ENABLE = false
        protected const val FRAMES_DIVIDER_STROKE_SIZE = 1
        protected const val STATE_LAYOUT = "STATE_LAYOUT"
    }

    /**
     * Filled by component.inject at the start of init. Every injected-backed getter below reads
     * from this holder, so none of them may be used before that call.
     */
    private val injected = ContainerInjected()

    /**
     * Stays null until the first onFrames call creates the adapter and attaches it to the view.
     */
    protected var frameAdapter: FrameAdapter? = null
    protected val appConfig: SKAppConfig get() = injected.appConfig
    protected val colorStyleHelper: ColorStyleHelper get() = injected.colorStyleHelper
    protected open val defaultBackgroundColor = Color.WHITE
    protected var visibilityObserver: VisibilityObserver? = null

    open val colorStyles: Map<String, ColorStyle> get() = containerHelper.colorStyles
    open val gradientStyles: Map<String, GradientStyle> get() = containerHelper.gradientStyles

    /**
     * Resolved on every access: a strategy passed to the constructor wins over the injected one.
     * The cast lets the strategy be called with the plain LayoutManager that it created itself.
     */
    @Suppress("UNCHECKED_CAST")
    protected val recyclerViewStrategy: RecyclerViewStrategy<RecyclerView.LayoutManager>
        get() = (overrideRecyclerViewStrategy ?: injected.recyclerViewStrategy) as RecyclerViewStrategy<RecyclerView.LayoutManager>

    protected val schedulersProvider: SchedulersProvider get() = injected.schedulersProvider
    protected val eventBus: EventBus get() = injected.eventBus

    val framesObservable: Observable<List<Frame<*>>> get() = containerHelper.framesObservable
    /**
     * Seeded from params.screenIds in init, extended by addScreenIds and fully rebuilt by
     * updateFrames.
     */
    protected val _screenIds: MutableList<String> = mutableListOf()
    val screenIds: List<String> get() = _screenIds
    protected val frameLifeCycleManager = FrameLifeCycleManager()
    protected val disposable = CompositeDisposable()
    protected val parallaxManager = ParallaxManager()
    /**
     * Holds the single paging listener registered through addOnScrollListener, so a new one can
     * displace the old.
     */
    private var currentPagingScrollListener: PagingScrollListener? = null
    /**
     * A SupervisorJob, so a failing submitFramesUpdate coroutine does not cancel its siblings or
     * the scope.
     */
    private val job: CompletableJob = SupervisorJob()
    protected val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    protected val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Keys of submitFramesUpdate calls still running. Adding an existing key fails, which is how
     * concurrent duplicates are rejected.
     */
    private val pendingUpdates: MutableSet<String> = ArraySet<String>()

    val screenQueryContainer by lazy { ScreenQuery() }
    var isApplyScreenQueryForRefresh = false
    protected val barStyles: List<BarStyle>
    private val overrideRecyclerViewStrategy: RecyclerViewStrategy<*>?
    protected val diffUtilItemCallback: DiffUtil.ItemCallback<Frame<*>>
    /**
     * Set by applyFilter and reapplied to every later frames emission.
     */
    private var filter: Filter? = null
    private var currentContainer: ContainerParams? = null

    protected val eventsManager: EventsManager
    protected val containerHelper: ContainerHelper


    /**
     * Injection must come first, because appConfig, eventBus and schedulersProvider are read a few
     * lines later, including inside createContainerHelper.
     */
    init {
        context.applicationContext
                .let { it as HasScreenKitComponent }
                .screenKitComponent
                .inject(injected)
        this.barStyles = barStyles
        this.overrideRecyclerViewStrategy = overrideRecyclerViewStrategy
        @Suppress("UNCHECKED_CAST")
        this.diffUtilItemCallback = diffUtilItemCallback ?: appConfig.diffUtilFramesCallback as DiffUtil.ItemCallback<Frame<*>>
        eventsManager = EventsManager(eventBus)
        // The frames are copied into a new mutable list before being handed to the helper, so the
        // helper works on its own copy and the caller's list stays as it was.
        containerHelper = createContainerHelper(context, params, frames.toMutableList(), barStyles)
        params.screenIds?.let { ids ->
            _screenIds.addAll(ids)
        }
        // Every ContainerParams emission runs onContainer, which configures layout and dividers
        // and then starts listening for frames.
        disposable.add(containerHelper.containerObservable
                .subscribe { onContainer(it) })
        // The shared pool is used only when the config enables it and the extension supplies a
        // non-null pool.
        if (appConfig.sharedViewPool) {
            sharedViewPool?.let { pool ->
                setRecycledViewPool(pool)
            }
        }
    }

    /**
     * Uses the layout for the current orientation and falls back to the other one. For example, in
     * portrait with only a landscape layout set, the landscape layout is used. Any orientation
     * other than portrait or landscape, or neither layout being set, gives null. Margins and
     * gutter are then converted from dp to pixels.
     */
    private fun getOrientationLayout(params: ContainerParams): ContainerLayout? {
        val portraitLayout = params.portraitLayout
        val landscapeLayout = params.landscapeLayout
        return when (getOrientation()) {
            Configuration.ORIENTATION_PORTRAIT -> portraitLayout?.let { ContainerLayout(it) }
                    ?: landscapeLayout?.let { ContainerLayout(it) }
            Configuration.ORIENTATION_LANDSCAPE -> landscapeLayout?.let { ContainerLayout(it) }
                    ?: portraitLayout?.let { ContainerLayout(it) }
            else -> null
        }?.also { containerLayout ->
            val margins = containerLayout.margins
            // Each side is converted in turn and the margins are written back, so the strategy
            // receives pixel values.
            margins.top = ContextExtension.dpToPx(context, margins.top)
            margins.right = ContextExtension.dpToPx(context, margins.right)
            margins.bottom = ContextExtension.dpToPx(context, margins.bottom)
            margins.left = ContextExtension.dpToPx(context, margins.left)
            containerLayout.margins = margins
            containerLayout.gutter = ContextExtension.dpToPx(context, containerLayout.gutter)
        }
    }

    private fun onContainer(container: ContainerParams) {
        currentContainer = container
        // When obtainColor resolves nothing from the direct color or the style id, the background
        // falls back to defaultBackgroundColor.
        colorStyleHelper.obtainColor(color = container.backgroundColor,
                colorId = container.backgroundColorID,
                colorStyles = containerHelper.colorStyles)
                ?.let { setBackgroundColor(it) }
                ?: setBackgroundColor(defaultBackgroundColor)

        val layout = getOrientationLayout(container)
        // With no layout, no layout manager or frames subscription is set up, so nothing is
        // rendered for this container.
        if (layout == null) {
            Timber.w("onContainer called with a null layout, Skipping.")
            return
        }
        val layoutManager: RecyclerView.LayoutManager = recyclerViewStrategy.getLayoutManager(context)
        visibilityObserver = VisibilityObserver(layoutManager, recyclerViewStrategy)
        recyclerViewStrategy.setContainerLayout(layoutManager, layout)

        // A configured stroke size of 0 is treated as 1 before the dp conversion. The built-in
        // default keeps its stroke of 1 without conversion and stays disabled.
        val framesDivider: FramesDivider = container.framesDivider?.let { framesDiv ->
            val strokeSize = if (framesDiv.strokeSize == 0) 1 else framesDiv.strokeSize
            FramesDivider(framesDiv).apply {
                this.strokeSize = ContextExtension.dpToPx(context, strokeSize)
            }
        } ?: FramesDivider().apply {
            enable = FRAMES_DIVIDER_ENABLE
            color = FRAMES_DIVIDER_COLOR
            strokeSize = FRAMES_DIVIDER_STROKE_SIZE
        }

        // The divider color falls back to black when neither a color nor a color id resolves.
        val dividerColor = colorStyleHelper.obtainColor(color = framesDivider.color,
                colorId = framesDivider.colorID,
                colorStyles = containerHelper.colorStyles,
                defaultColor = "#000000")
        // The horizontal decoration is added before the vertical one. onFrames relies on this
        // order when it reads decorations at indexes 0 and 1.
        if (framesDivider.enable) {
            addItemDecoration(recyclerViewStrategy.getHorizontalDivider(layout, framesDivider, null, dividerColor))
            addItemDecoration(recyclerViewStrategy.getVerticalDivider(layout, framesDivider, null, dividerColor))
        }
        recyclerViewStrategy.setDividerConfiguration(layoutManager, framesDivider)
        this.layoutManager = layoutManager
        setItemViewCacheSize(resources.getInteger(R.integer.default_item_view_cache_size))
        setHasFixedSize(true)

        // When a filter is set, the helper's filtered frames replace the emitted list, so the
        // filter survives new data. An error from the stream is rethrown wrapped in a
        // RuntimeException.
        disposable.add(containerHelper.framesObservable
                .subscribe({ frames ->
                    val frames = filter?.let { filter ->
                        containerHelper.getFilteredFrames(filter)
                    } ?: frames
                    onFrames(frames)
                }, { throwable ->
                    throw RuntimeException(throwable)
                }))
    }

    private fun onFrames(frames: List<Frame<*>>) {
        this.layoutManager?.let { layoutManager ->
            try {
                // The decorations at indexes 0 and 1 are cast to the divider types. Any failure is
                // only logged, so the adapter update below still runs.
                currentContainer?.framesDivider?.let { framesDivider ->
                    if (framesDivider.enable) {
                        (getItemDecorationAt(0) as HorizontalDividersDecorator).setFrames(frames)
                        (getItemDecorationAt(1) as VerticalDividersDecorator).setFrames(frames)
                    }
                }
            } catch (e: Exception) {
                Timber.w(e, "Could not add RecyclerView Item Decorators")
            }

            val currentAdapter = this@Container.frameAdapter
            // The first call creates the adapter, attaches it and submits the list. setFrames runs
            // in the submitList callback, so the strategy sees the frames once the list has been
            // applied.
            if (currentAdapter == null) {
                this@Container.frameAdapter = createFrameAdapter(frames).apply {
                    adapter = this
                    submitList(frames) {
                        recyclerViewStrategy.setFrames(layoutManager, frames)
                    }
                }
            } else {
                // Only submit if the frames params are different.
                val newFrames = frames.map { it.params }
                // Only the params are compared, with list equality. Example: new Frame objects
                // whose params equal the current ones cause no submit and no setFrames call.
                val oldFrames = currentAdapter.currentList.map { it.params }
                if (newFrames != oldFrames) {
                    currentAdapter.submitList(frames) {
                        recyclerViewStrategy.setFrames(layoutManager, frames)
                    }
                }
            }
        }
        // This is reached when onContainer skipped setup because there was no layout, or when
        // applyFilter runs before any layout manager exists.
        if (this.layoutManager == null) {
            Timber.w("onFrames called with a null layoutManager, skipping.")
        }
    }

    override fun addOnScrollListener(listener: OnScrollListener) {
        // Only paging listeners are tracked; any other listener is passed straight to super.
        if (listener is PagingScrollListener) {
            currentPagingScrollListener?.apply { removeOnScrollListener(this) }
            currentPagingScrollListener = listener
        }
        super.addOnScrollListener(listener)
    }

    fun addScreenIds(screensIds: List<String>) {
        _screenIds.addAll(screensIds)
    }

    /**
     * Applies a filter to the data source, maintains the filter.
     */
    fun applyFilter(filter: Filter) {
        this.filter = filter
        // The helper's filtered frames are pushed through onFrames right away, without waiting for
        // the next stream emission.
        onFrames(containerHelper.getFilteredFrames(filter))
    }

    /**
     * This is called from init, so an override runs before the subclass's own properties are
     * initialized and must not depend on them.
     */
    protected open fun createContainerHelper(context: Context,
                                             params: ContainerParams,
                                             frames: MutableList<Frame<*>>,
                                             barStyles: List<BarStyle>): ContainerHelper {
        return ContainerHelper(containerParams = params,
                frames = frames,
                barStyles = barStyles,
                container = this,
                dataTransforms = DataTransforms(context),
                schedulersProvider = schedulersProvider)
    }

    /**
     * It receives the visibilityObserver that onContainer set up; if no onContainer has run yet,
     * that value is null.
     */
    protected open fun createFrameAdapter(frames: List<Frame<*>>): FrameAdapter {
        return PagingFrameAdapter(context = context,
                colorStyles = containerHelper.colorStyles,
                gradientStyles = containerHelper.gradientStyles,
                parallaxManager = parallaxManager,
                lifeCycleManager = frameLifeCycleManager,
                visibilityObserver = visibilityObserver,
                eventsManager = eventsManager,
                diffUtilItemCallback = diffUtilItemCallback)
    }

    fun disablePaging() {
        (adapter as? PagingFrameAdapter)?.setupPaging(null)
        currentPagingScrollListener?.apply { removeOnScrollListener(this) }
    }

    /**
     * Precondition: the adapter must already be a PagingFrameAdapter. Before the first onFrames
     * call the adapter is null and this throws.
     */
    fun enablePaging(paginator: Paginator) {
        adapter.let { adapter ->
            if (adapter !is PagingFrameAdapter)
                throw IllegalStateException("PagingFrameAdapter is needed to enable paging.")

            // After error() sets isErrorFetching, scroll-triggered fetches stop until fetchMore is
            // called again; fetchMore resets the flag and asks the helper for the next page using
            // the configured paging method.
            val source = object : DataSource(paginator) {
                override var isErrorFetching = false
                override fun error() {
                    isErrorFetching = true
                    super.error()
                }

                override fun fetchMore() {
                    isErrorFetching = false
                    containerHelper.fetchPage(paginator, this, appConfig.pagingMethod)
                }
            }
            // Because this goes through the overridden addOnScrollListener, any earlier paging
            // listener is removed first.
            addOnScrollListener(PagingScrollListener(source))
            adapter.setupPaging(source)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The text scale is wired only when both the adapter and the layout manager exist at
        // attach time. Each emitted scale value is forwarded to the strategy.
        frameAdapter?.let { adapter ->
            layoutManager?.let { layoutManager ->
                adapter.textScale.initView(containerHelper.colorStyles)
                adapter.textScale.subscribe { newValue ->
                    recyclerViewStrategy.setTextSizeChanged(
                            layoutManager,
                            newValue)
                }
            }
        }
        eventsManager.create()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // super receives null, so this view restores only the layout manager's state. The state
        // must be the Bundle from onSaveInstanceState, and the class loader is set so the nested
        // parcelable can be read.
        super.onRestoreInstanceState(null)
        state?.let { stateValue ->
            (stateValue as Bundle).let { bundle ->
                layoutManager?.let {
                    bundle.classLoader = this::class.java.classLoader
                    it.onRestoreInstanceState(bundle.getParcelable(STATE_LAYOUT))
                }
            }
        }
    }

    /**
     * The returned Bundle holds only the layout manager's state under STATE_LAYOUT.
     */
    public override fun onSaveInstanceState(): Parcelable? {
        super.onSaveInstanceState()
        val bundle = Bundle()
        layoutManager?.let {
            bundle.putParcelable(STATE_LAYOUT, it.onSaveInstanceState())
        }
        return bundle
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // The vertical delta drives parallax, and the visibility observer re-checks which frames
        // are showing.
        parallaxManager.onScrollChanged(dy)
        visibilityObserver?.onScroll()

    }

    fun setContainerInfo(containerInfo: ContainerInfo) {
        containerHelper.containerInfo = containerInfo
    }

    /**
     * Returns false without starting work when the same key is already pending. Example: a second
     * call with key "weather" while the first is still running returns false. Otherwise, retrieve
     * runs on the IO dispatcher while onRetrieved, the transform and updateFrames run on the main
     * thread. The transform receives the adapter's current params, and nothing is updated when
     * there is no adapter yet.
     */
    fun <T> submitFramesUpdate(key: String,
                               updateSource: UpdateSource<T>,
                               updateTransform: (List<FrameParams>, T) -> List<FrameParams>,
                               onError: (Exception) -> Unit): Boolean {
        if (pendingUpdates.add(key).not()) return false
        launch {
            try {
                val data = withContext(backgroundDispatcher) { updateSource.retrieve() }
                updateSource.onRetrieved(data)
                frameAdapter?.let { (it.currentList)?.map { it.params } }?.toList()?.let { currentParams ->
                    updateFrames(updateTransform(currentParams, data).toMutableList())
                }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Exception) {
                onError(error)
            } finally {
                pendingUpdates.remove(key)
            }
        }
        return true
    }

    fun updateFrames(frameParams: List<FrameParams>) {
        // Screen ids are rebuilt from scratch: only params that are ScreenOwner contribute.
        // Example: params A (ids x, y), B (not an owner) and C (id z) give [x, y, z].
        _screenIds.clear()
        frameParams.mapNotNull {
            (it as? ScreenOwner)?.screenIds
        }.forEach { screenIds ->
            _screenIds.addAll(screenIds)
        }
        containerHelper.updateFrames(frameParams)
    }

    fun updateFramesStyle(frames: List<Frame<*>>) {
        containerHelper.processFrames(frames = frames)
    }

    /**
     * Coroutines launched here run on the main thread. cancelChildren leaves the job active, so
     * launch still works after willDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = mainDispatcher + job

    fun willAppear() {
        frameLifeCycleManager.willAppear()
    }

    fun willDestroy() {
        // Lifecycle callbacks fire before the managers are cleared. Subscriptions, child
        // coroutines and pending keys are then dropped before the helper is cleared.
        frameLifeCycleManager.willDestroy()
        parallaxManager.clear()
        frameLifeCycleManager.clear()
        visibilityObserver?.clear()
        frameAdapter?.textScale?.onDestroyView()
        eventsManager.destroy()
        disposable.clear()
        coroutineContext.cancelChildren()
        pendingUpdates.clear()
        containerHelper.clear()
    }

    fun willDisappear() {
        frameLifeCycleManager.willDisappear()
    }

    private inner class PagingScrollListener(private val dataSource: DataSource) : OnScrollListener() {
        /**
         * A page is fetched only when no fetch is running, the last fetch did not fail, more data
         * exists and the strategy reports the last item visible.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            layoutManager?.let { layoutManager ->
                if (!dataSource.isFetching &&
                        !dataSource.isErrorFetching &&
                        dataSource.hasMore() &&
                        recyclerViewStrategy.isLastItemVisible(layoutManager)) {
                    dataSource.fetchMore()
                }
            }
        }
    }

    /**
     * getOrientationLayout branches on this value; it is open so subclasses can supply another
     * orientation.
     */
    protected open fun getOrientation() = resources.configuration.orientation

    /**
     * retrieve runs on the IO dispatcher and onRetrieved on the main thread; the default
     * onRetrieved does nothing.
     */
    interface UpdateSource<T> {
        suspend fun retrieve(): T

        fun onRetrieved(data: T) {}
    }
}
