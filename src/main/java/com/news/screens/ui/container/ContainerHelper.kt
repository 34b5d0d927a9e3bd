/*
 * ContainerHelper keeps a container's frames together with the styles, layouts and actions those
 * frames use, and keeps them current as more content loads. On construction it fills in missing
 * portrait and landscape layouts, indexes the styles and frame layouts by identifier, and wires
 * the first frames through processFrames before publishing them. fetchPage loads a page either as
 * bare frames or as a whole screen; in screen mode it first merges the screen's actions, layouts
 * and styles into the maps. It then converts the params to frames and appends them on the main
 * thread. updateFrames replaces the whole list, subscribers follow changes through
 * framesObservable and containerObservable, and clear cancels pending fetches.
 */
package com.news.screens.ui.container

import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.frames.DataSource
import com.news.screens.frames.Frame
import com.news.screens.frames.Paginator
import com.news.screens.frames.ScreenOwner
import com.news.screens.models.base.Action
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.Filter
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.ContainerLayout
import com.news.screens.models.styles.FrameLayout
import com.news.screens.models.styles.FrameStyle
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.models.styles.Margin
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.ui.common.ObservableValue
import com.news.screens.ui.transform.DataTransforms
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Collections

/**
 * The helper class for the [Container] class.
 */
open class ContainerHelper(
        containerParams: ContainerParams,
        protected val frames: MutableList<Frame<*>>,
        protected val barStyles: List<BarStyle>,
        protected val container: Container,
        protected val dataTransforms: DataTransforms,
        protected val schedulersProvider: SchedulersProvider
) {
    /**
     * Every fetchPage subscription is added here, so clear can cancel fetches that are still
     * running.
     */
    protected val disposable = CompositeDisposable()
    /**
     * These maps are keyed by identifier. initStyles replaces them and a screen-mode fetchPage
     * adds to them, so a later entry with the same identifier overwrites an earlier one.
     */
    protected var frameStyles: MutableMap<String, FrameStyle> = mutableMapOf()
    protected var frameTextStyles: MutableMap<String, FrameTextStyle> = mutableMapOf()
    internal var colorStyles: MutableMap<String, ColorStyle> = mutableMapOf()
    internal var gradientStyles: MutableMap<String, GradientStyle> = mutableMapOf()
    protected var frameLayouts: MutableMap<String, FrameLayout> = mutableMapOf()
    private val containerObservableValue: ObservableValue<ContainerParams>
    /**
     * A synchronized map that processFrames hands to every frame by reference, so actions merged
     * by a later screen fetch reach frames that were processed earlier.
     */
    protected val actions: MutableMap<String, Action>
    private var _containerInfo: ContainerInfo? = null
    private val framesObservableValue: ObservableValue<List<Frame<*>>>

    internal var containerInfo: ContainerInfo?
        get() {
            return _containerInfo
        }
        set(newContainerInfo: ContainerInfo?) {
            _containerInfo = newContainerInfo
            // Frames already present get the new value here. Frames added later pick it up when
            // they join the list.
            for (frame: Frame<*> in this.frames) {
                frame.containerInfo = newContainerInfo
            }
        }

    /**
     * Only the subscriptions are disposed; frames and style maps are left as they are, and the
     * CompositeDisposable can take new fetches afterwards.
     */
    open fun clear() {
        disposable.clear()
    }


    /**
     * The order matters: styles and layouts must be indexed before processFrames reads them, and
     * the frames observable is created last, so its first value already carries styles.
     */
    init {
        // Use the default layout for the container if there is none provided.
        val params: ContainerParams = establishBaseLayouts(containerParams)
        containerObservableValue = ObservableValue(params)
        initStyles(params)
        // With no actions in the params, the map starts empty.
        actions = Collections.synchronizedMap(params.actions?.toMutableMap() ?: mutableMapOf())
        processFrames(frames)
        framesObservableValue = ObservableValue(frames)
    }

    private fun establishBaseLayouts(container: ContainerParams?): ContainerParams {
        // Builds a ContainerParams from the given one, or an empty one when null, and the missing
        // layouts are filled in on that instance.
        val params: ContainerParams = container?.let(::ContainerParams) ?: ContainerParams()
        if (params.portraitLayout == null) {
            params.portraitLayout = getDefaultContainerLayout()
        }
        if (params.landscapeLayout == null) {
            params.landscapeLayout = getDefaultContainerLayout()
        }
        return params
    }

    private fun initStyles(containerParams: ContainerParams) {
        // Process styles
        containerParams.style?.let { containerStyle ->
            frameStyles = containerStyle.frameStyles?.associateBy(FrameStyle::identifier)?.toMutableMap()
                    ?: mutableMapOf()
            // When style is null, all four style maps stay empty. If one list holds the same
            // identifier twice, associateBy keeps the last entry.
            frameTextStyles = containerStyle.textStyles?.associateBy(FrameTextStyle::identifier)?.toMutableMap() ?: mutableMapOf()
            colorStyles = containerStyle.colorStyles?.associateBy(ColorStyle::identifier)?.toMutableMap() ?: mutableMapOf()
            gradientStyles = containerStyle.gradientStyles?.associateBy(GradientStyle::identifier)?.toMutableMap() ?: mutableMapOf()
        }

        // Process frame layouts
        containerParams.frameLayouts?.let {
            // Frame layouts are keyed by id; with no frameLayouts the map stays empty.
            frameLayouts = containerParams.frameLayouts!!.associateBy { it.id }.toMutableMap()
        }
    }

    val containerObservable: Observable<ContainerParams>
        get() = containerObservableValue.observable

    /**
     * One column with a default Margin; used for each orientation that has no layout.
     */
    open fun getDefaultContainerLayout(): ContainerLayout {
        val layout = ContainerLayout()
        layout.margins = Margin()
        layout.columns = 1
        return layout
    }

    /**
     * Keeps the list order and checks each frame with canFilter.
     */
    open fun getFilteredFrames(filter: Filter): List<Frame<*>> {
        return frames.filter { canFilter(it, filter) }
    }

    internal open fun fetchPage(paginator: Paginator,
                                dataSource: DataSource,
                                pagingMethod: Paginator.Method = Paginator.Method.FRAMES) {

        // SCREEN loads a whole screen and uses its frames plus its actions, layouts and styles;
        // FRAMES loads only further frame params.
        var framesObservable = when (pagingMethod) {
            Paginator.Method.SCREEN -> paginator.fetchScreen().map {
                it.actions?.let {
                    for (action in it) {
                        // An action whose identifier is already known replaces the stored one.
                        this.actions.put(action.identifier, action)
                    }
                }

                it.layouts?.let {
                    it.frameLayouts?.let {
                        for (frameLayout in it) {
                            this.frameLayouts.put(frameLayout.id, frameLayout)
                        }
                    }
                }

                it.styles?.let {
                    it.frameStyles?.let {
                        for (frameStyle in it) {
                            this.frameStyles.put(frameStyle.identifier, frameStyle)
                        }
                    }


                    it.colorStyles?.let {
                        for (colorStyle in it) {
                            this.colorStyles.put(colorStyle.identifier, colorStyle)
                        }
                    }

                    it.textStyles?.let {
                        for (frameTextStyle in it) {
                            this.frameTextStyles.put(frameTextStyle.identifier, frameTextStyle)
                        }
                    }

                    it.gradientStyles?.let {
                        for (gradientStyle in it) {
                            this.gradientStyles.put(gradientStyle.identifier, gradientStyle)
                        }
                    }
                }

                // Only the frame params go on down the chain. The merges above run first, so
                // processFrames in the next step sees the new styles and layouts.
                it.frames
            }
            Paginator.Method.FRAMES -> paginator.fetchMore()
        }

        val disposable = framesObservable
                .map { frameParamsList ->
                    Timber.d("Paginator fetchMore")
                    // The conversion and processFrames run before observeOn, so they are off the
                    // main thread.
                    val ret = dataTransforms.paramsToFrames(frameParamsList)
                    this.processFrames(ret)
                    // Add screen ids to container
                    val screenIds = frameParamsList
                            .mapNotNull { it as? ScreenOwner }
                            .mapNotNull { it.screenIds }
                            .flatten()
                    // Screen ids come only from params that are ScreenOwner; null screenIds lists
                    // are skipped.
                    container.addScreenIds(screenIds)
                    ret
                }
                .subscribeOn(schedulersProvider.highPriorityScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { newFrames ->
                            newFrames.forEach { it.containerInfo = containerInfo }
                            // The shared list changes only here, on the main thread, after
                            // containerInfo is set on each new frame.
                            frames.addAll(newFrames)
                            framesObservableValue.newValue = frames
                            // Reports the total count, the page count and whether the page had
                            // frames. With 10 frames and a page of 5 this gives (15, 5, true); an
                            // empty page gives (10, 0, false).
                            dataSource.done(DataSource.FetchInfo(
                                    frames.size,
                                    newFrames.size,
                                    newFrames.isNotEmpty()))
                        },
                        { error ->
                            Timber.e(error, "Error fetching page: %s", error.message)
                            // On failure no frames are added and the data source is only told of
                            // the error.
                            dataSource.error()
                        }
                )
        this.disposable.add(disposable)
    }

    val framesObservable: Observable<List<Frame<*>>>
        get() = framesObservableValue.observable

    fun processFrames(frames: List<Frame<*>>) {
        // toMap and toList make new collections, so each frame holds a snapshot, and later style
        // merges do not reach it. Actions, by contrast, are shared.
        val safeFrameLayouts = frameLayouts.toMap()
        val safeFrameStyles = frameStyles.toMap()
        val safeFrameTextStyles = frameTextStyles.toMap()
        val safeBarStyles = barStyles.toList()
        val safeColorStyles = colorStyles.toMap()
        val safeGradientStyles = gradientStyles.toMap()
        frames.forEach {
            it.setLayouts(safeFrameLayouts)
            it.setStyle(safeFrameStyles)
            it.textStyles = safeFrameTextStyles
            it.barStyles = safeBarStyles
            it.colorStyles = safeColorStyles
            it.gradientStyles = safeGradientStyles
            it.actions = actions
            it.setFrameTextStyle()
            it.container = container
            // Frames from updateFrames get the current containerInfo here as well.
            it.containerInfo = containerInfo
        }
    }

    open fun updateFrames(frameParamsList: List<FrameParams>) {
        val newFrames = dataTransforms.paramsToFrames(frameParamsList)
        processFrames(newFrames)
        // The list is changed in place, and the same list object is sent out again, so holders of
        // the reference see the new contents.
        this.frames.clear()
        this.frames.addAll(newFrames)
        framesObservableValue.newValue = this.frames
    }

    private fun canFilter(frame: Frame<*>, filter: Filter) : Boolean {
        // A frame with no filter matches every filter; a frame with a filter matches only an equal
        // one.
        return frame.params.filter?.equals(filter) ?: true
    }
}
