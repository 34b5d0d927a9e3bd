/*
 * Shows a horizontal carousel of child frames inside a RecyclerView with snapping, optional
 * multi-frame pages, page bullets and timed auto-scroll. The frame builds its child frames once
 * from its params and picks a view type from params.style, and ViewHolderFactory maps that view
 * type to a layout. ViewHolder.bind builds the adapter and sets up the layout manager's peek, the
 * height mode, the snap helper, the bullets and the auto scroller, then restores a saved scroll
 * position. unbind tears these down and returns the bullets to a pool for reuse. The scroll
 * position is kept in a state object that is updated whenever scrolling goes idle, and it is
 * stored through the frame's runtime state manager only when params.savePosition is set.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.news.screens.events.EventBus
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.tools.EventsManager
import com.news.screens.ui.tools.FrameLifeCycleManager
import com.news.screens.ui.tools.ParallaxManager
import com.news.screens.ui.tools.VisibilityObserver
import com.news.screens.ui.transform.DataTransforms
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.PageIndicatorsModifier
import com.sylavel.newskit.data.api.model.ScrollingGalleryBehavior
import com.sylavel.newskit.data.api.model.ScrollingGalleryFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.frame.scroll.AutoScroller
import com.sylavel.newskit.frame.scroll.BulletView
import com.sylavel.newskit.frame.scroll.ChildScrollFrameAdapter
import com.sylavel.newskit.frame.scroll.LeftPagerSnapHelper
import com.sylavel.newskit.frame.scroll.ScrollingFramesPageAdapter
import com.sylavel.newskit.frame.scroll.ScrollingGalleryLayoutManager
import java.util.ArrayDeque
import javax.inject.Inject
import timber.log.Timber

/**
 * This is a simple horizontal carousel of frames.
 */
open class ScrollingGalleryFrame(
    context: Context,
    params: ScrollingGalleryFrameParams
) : ContainerFrame<ScrollingGalleryFrameParams>(context, params) {

    /**
     * Target for field injection. eventBus is filled by the inject call in the init block below,
     * and ViewHolder.bind reads it to build an EventsManager.
     */
    class ScrollingGalleryFrameInjected {
        @Inject lateinit var eventBus: EventBus
    }

    val scrollingGalleryFrameInjected = ScrollingGalleryFrameInjected()

    /**
     * The application context must implement HasNewsKitComponent, otherwise this cast throws
     * ClassCastException during construction.
     */
    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(scrollingGalleryFrameInjected)
    }

    /**
     * Child frames are built once per frame instance. The same list feeds the view holder's
     * adapter and getChildFramesIterable, so both see the same Frame objects.
     */
    private val frames: List<Frame<*>> = params.frames
        .let {
            DataTransforms(context)
                .paramsToFrames(it)
        }

    private val childFramesIterable = frames

    /**
     * Only the exact style "regular" selects the regular view type. Any other value, including an
     * absent style, selects the lead view type.
     */
    override val viewType: String = when (params.style) {
        STYLE_REGULAR -> VIEW_TYPE_REGULAR
        else -> VIEW_TYPE_LEAD
    }

    override fun getChildFramesIterable(): Iterable<Frame<*>> = childFramesIterable


    /**
     * Registered under the type key "scrollinggallery". make builds a new ScrollingGalleryFrame
     * for every params object it is given.
     */
    class Factory : FrameFactory<ScrollingGalleryFrameParams> {

        override fun make(context: Context, params: ScrollingGalleryFrameParams) =
            ScrollingGalleryFrame(context, params)

        override fun paramClass(): Class<ScrollingGalleryFrameParams> {
            return ScrollingGalleryFrameParams::class.java
        }

        override fun typeKey(): String {
            return "scrollinggallery"
        }
    }

    companion object {
        private const val VIEW_TYPE_REGULAR = "ScrollingGalleryFrame.Regular"
        private const val VIEW_TYPE_LEAD = "ScrollingGalleryFrame.Lead"
        private const val STYLE_REGULAR = "regular"
    }

    open class ViewHolder(itemView: View) :
        ContainerFrame.ViewHolder<ScrollingGalleryFrame>(itemView) {

        /**
         * createLayoutManager is open and runs during property initialization, before any subclass
         * properties are set, so overrides must not read subclass state.
         */
        private val galleryLayoutManager = createLayoutManager()
        /**
         * Captured once from the fresh layout manager so the paged branch of bind can restore it
         * after a single-frame bind has changed peekRatio.
         */
        private val defaultPeekRatio = galleryLayoutManager.peekRatio
        private val list: RecyclerView = itemView.findViewById(R.id.list)
        /**
         * Null when the inflated layout has no bullets view. In that case setupBullets adds
         * nothing and the pageIndicators helpers are never called.
         */
        private val bullets: LinearLayout? = itemView.findViewById(R.id.bullets)
        protected val bulletsList: MutableList<BulletView> = mutableListOf()
        /**
         * Bullets are pushed here on unbind and polled in getBulletView, so BulletView instances
         * are reused across binds instead of being inflated again.
         */
        private val bulletsPool = ArrayDeque<BulletView>()

        /**
         * Holds the current scroll position, which can be saved and restored on
         * re-bind, i.e. orientation change.
         * */
        protected var state = ScrollingGalleryFrameState(frame?.id.orEmpty())

        /**
         * These lateinit fields are only assigned in bind, so calling unbind before any bind
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var snapHelper: SnapHelper
        private lateinit var eventsManager : EventsManager
        private lateinit var adapter: FrameAdapter
        private var autoScroller: AutoScroller? = null

        /**
         * On idle, the first fully visible position becomes the saved position. In paged mode that
         * position is a page index, which matches the bullet count. If no item is fully visible,
         * the position is -1, so every bullet is deselected and a warning is logged.
         */
        private val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    state.scrollPosition = galleryLayoutManager.findFirstCompletelyVisibleItemPosition()
                    updateSelectedBulletIndicatorPosition(indicatorPosition = state.scrollPosition)
                    frame?.also {
                        storeState(it)
                    }
                }
            }
        }

        /**
         * Called from the init block, so an override runs before subclass properties are
         * initialized. The listener it returns is added once and stays for the holder's lifetime.
         */
        protected open fun getOnScrollListener(): RecyclerView.OnScrollListener {
            return onScrollListener
        }

        init {
            list.layoutManager = galleryLayoutManager
            list.addOnScrollListener(getOnScrollListener())
        }

        @CallSuper
        override fun bind(frame: ScrollingGalleryFrame) {

            super.bind(frame)
            // The state is reset for the new frame id before restoreState runs, so a holder
            // rebound to another frame does not carry over the old scroll position.
            state = ScrollingGalleryFrameState(frame.id.orEmpty())

            // A new EventsManager is created on every bind, and unbind destroys it.
            eventsManager = EventsManager(frame.scrollingGalleryFrameInjected.eventBus).also {
                it.create()
            }

            val context = itemView.context
            this.adapter = createFrameAdapter(
                context,
                frame.frames,
                frame.colorStyles,
                frame.gradientStyles,
                eventsManager = eventsManager
            ).also {
                it.textScale.initView(colorStyles)
            }

            val params = frame.params
            var adapterItemCount = frame.frames.size
            // With more than one frame per page the frame adapter is wrapped in a page adapter.
            // Peek ratio and peek-disabled positions come from params only in the single-frame
            // branch; the paged branch resets them to the defaults.
            val adapter: RecyclerView.Adapter<*> = if (params.framesPerPage > 1) {
                // Rounds up so that a partial last page still counts. For example, 7 frames at 3
                // per page gives ceil(7/3) = 3 pages, and so 3 bullets and 3 auto-scroll items.
                adapterItemCount = Math.ceil(frame.frames.size.toDouble() / frame.params.framesPerPage).toInt()
                val gutterPx = ContextExtension.dpToPx(context, frame.params.gutter)
                galleryLayoutManager.apply {
                    peekRatio = defaultPeekRatio
                    peekDisablePositions = emptyList()
                }

                // Wraps the frame adapter built above. The RecyclerView then shows pages, while
                // this.adapter still refers to the inner frame adapter that unbind uses for
                // textScale.
                createScrollingFramesPageAdapter(this.adapter, frame.params.framesPerPage, adapterItemCount, gutterPx)

            } else {
                galleryLayoutManager.apply {
                    peekRatio = params.peekRatio
                    peekDisablePositions = params.peekDisablePositions ?: emptyList()
                }
                this.adapter
            }
            // This local adapter shadows the field, so the RecyclerView gets either the page
            // adapter or the plain frame adapter.
            list.adapter = adapter

            val layout = frame.getLayoutByOrientation(context.resources.configuration.orientation)
            // With an intrinsic height the list wraps its content. Otherwise, inside a
            // LinearLayout it takes the leftover space through a zero height and weight 1, and
            // under any other parent it matches the parent.
            if (layout.height.isIntrinsic()) {
                list.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                galleryLayoutManager.setIntrinsicHeightMode(true)
            } else {
                (list.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    height = 0
                    weight = 1.0f
                } ?: run {
                    list.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                galleryLayoutManager.setIntrinsicHeightMode(false)
            }

            // A new snap helper is attached on every bind. unbind detaches it with null first,
            // because SnapHelper refuses to attach to a RecyclerView that already has a fling
            // listener.
            snapHelper = createSnapHelper(frame.params.scrollBehavior).apply {
                attachToRecyclerView(list)
            }
            // Empties the container and the list so that setupBullets always starts from zero
            // bullets.
            bullets?.removeAllViews()
            bulletsList.clear()

            // Without a scroll behavior there are no bullets and no auto-scroll, and
            // createSnapHelper falls back to PagerSnapHelper.
            params.scrollBehavior?.let { scrollBehavior ->
                setupBullets(context, scrollBehavior, adapterItemCount)
                val autoScrollInterval = scrollBehavior.autoScrollInterval
                if (autoScrollInterval > 0) {
                    // Reads the count from the adapter installed above, so in paged mode the auto
                    // scroller cycles through pages, not frames.
                    val itemCount = list.adapter!!.itemCount
                    val axisCallback = createAutoScroller(itemCount, autoScrollInterval.toLong())
                    axisCallback.attachToRecyclerView(list)
                    autoScroller = axisCallback
                }
            }
            // Runs last, so scrollToPosition targets the new adapter and the bullets already exist
            // to be selected.
            restoreState(frame)
        }

        /**
         * Stores the state only when the frame has an id and savePosition is set. The id is used
         * only for this null check.
         */
        protected open fun storeState(frame: ScrollingGalleryFrame) {
            val id = frame.id
            if (id != null
                && frame.params.savePosition
            ) {
                frame.runtimeStateManager.store(state)
            }
        }

        protected open fun restoreState(frame: ScrollingGalleryFrame) {
            val id = frame.id
            if (id != null
                && frame.params.savePosition
            ) {
                // The stored state must be a ScrollingGalleryFrameState, or the cast throws. If
                // nothing is stored, the fresh state from bind is used for the scroll below.
                frame.runtimeStateManager.restore(state.id)?.let {
                    state = it as ScrollingGalleryFrameState
                }
                list.scrollToPosition(state.scrollPosition)
                updateSelectedBulletIndicatorPosition(indicatorPosition = state.scrollPosition)
            }
        }

        /**
         * Out-of-range positions log a warning and still run the loop, which then deselects every
         * bullet. When no bullets were set up, the indices are empty, so every call warns.
         */
        private fun updateSelectedBulletIndicatorPosition(indicatorPosition: Int) {
            if (indicatorPosition !in bulletsList.indices) {
                Timber.w("A bullet at the position $indicatorPosition does not exist. No bullet will be/appear selected.")
            }
            for (i in 0..bulletsList.lastIndex) {
                val bullet = bulletsList[i]
                bullet.isSelected = i == indicatorPosition
            }
        }

        @CallSuper
        override fun forEachChildViewHolder(consumer: Consumer<FrameViewHolderRegistry.FrameViewHolder<*>>) {
            // Visits only the views currently attached to the list. Page holders are expanded into
            // their inner frame holders, and holders of any other type are skipped.
            val childCount = list.childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val view = list.getChildAt(i)
                    when (val viewHolder = list.getChildViewHolder(view)) {
                        is FrameViewHolderRegistry.FrameViewHolder<*> -> consumer.accept(viewHolder)
                        is ScrollingFramesPageAdapter.ScrollingFramesPageViewHolder -> for (frameViewHolder in viewHolder.getFrameViewHolders()) {
                            consumer.accept(frameViewHolder)
                        }
                    }
                }
            }
        }

        protected open fun createLayoutManager(): ScrollingGalleryLayoutManager {
            val context = itemView.context
            return ScrollingGalleryLayoutManager(context)
        }

        /**
         * PAGING with LEFT uses LeftPagerSnapHelper, and PAGING with CENTER uses PagerSnapHelper.
         * SMOOTH uses LinearSnapHelper, and a missing behavior or type falls back to
         * PagerSnapHelper.
         */
        protected open fun createSnapHelper(behavior: ScrollingGalleryBehavior?): SnapHelper {
            return when (behavior?.type) {
                // The inner when covers every alignment value without an else branch, so adding an
                // alignment value requires a new branch here.
                ScrollingGalleryBehavior.Type.PAGING -> when (behavior.alignment) {
                    ScrollingGalleryBehavior.Alignment.LEFT -> LeftPagerSnapHelper()
                    ScrollingGalleryBehavior.Alignment.CENTER -> PagerSnapHelper()
                }
                ScrollingGalleryBehavior.Type.SMOOTH -> LinearSnapHelper()
                else -> PagerSnapHelper()
            }
        }

        protected open fun createAutoScroller(itemCount: Int, millis: Long): AutoScroller {
            return AutoScroller(itemCount, millis)
        }

        protected open fun createFrameAdapter(
            context: Context,
            frames: List<Frame<*>>,
            colorStyles: Map<String, ColorStyle>,
            gradientStyles: Map<String, GradientStyle>,
            parallaxManager: ParallaxManager? = null,
            lifeCycleManager: FrameLifeCycleManager? = null,
            visibilityObserver: VisibilityObserver? = null,
            eventsManager : EventsManager? = null,
        ): FrameAdapter {
            // The default adapter receives only the context, frames, styles and events manager.
            // Overrides may return another FrameAdapter, but unbind relies on its textScale.
            return ChildScrollFrameAdapter(
                context,
                frames,
                colorStyles,
                gradientStyles,
                eventsManager = eventsManager
            )
        }

        protected open fun createScrollingFramesPageAdapter(
            frameAdapter: FrameAdapter,
            framesPerPageCount: Int,
            pageCount: Int,
            gutterPx: Int
        ): ScrollingFramesPageAdapter {
            return ScrollingFramesPageAdapter(frameAdapter, framesPerPageCount, pageCount, gutterPx)
        }

        /**
         * Adds nothing when the count is 1 or less, when there is no bullets container, or when
         * scrolling is SMOOTH. For example, a two-frame gallery with paging gets two bullets.
         */
        protected open fun setupBullets(
            context: Context,
            scrollBehavior: ScrollingGalleryBehavior,
            bulletsCount: Int
        ) {
            // no pagination if one item or less, no bullets container or smooth scrolling
            if (bulletsCount <= 1 ||
                bullets == null ||
                scrollBehavior.type == ScrollingGalleryBehavior.Type.SMOOTH
            ) return

            // Both indicator colors are required. If either one cannot be resolved, the method
            // returns with no bullets added.
            val otherPageIndicatorColor = colorStyleHelper.obtainColor(
                scrollBehavior.otherPageIndicatorColor,
                scrollBehavior.otherPageIndicatorColorID,
                colorStyles,
            ) ?: return // no pagination if no color detected
            val currentPageIndicatorColor = colorStyleHelper.obtainColor(
                scrollBehavior.currentPageIndicatorColor,
                scrollBehavior.currentPageIndicatorColorID,
                colorStyles
            ) ?: return // no pagination if no color detected
            var bulletSize = context.resources.getDimensionPixelSize(R.dimen.scrolling_gallery_bullet_size)
            var bulletSpace = context.resources.getDimensionPixelSize(R.dimen.scrolling_gallery_bullet_space)

            // check if there are any modifications, otherwise fall back to the default dimensions
            frame
                ?.params
                ?.pageIndicatorsModifier
                ?.pageIndicatorStyle
                ?.size
                ?.also {
                    // The size and spacing overrides are used as given, in pixels, without the dp
                    // conversion that is applied to margins.
                    bulletSize = it
                }

            frame
                ?.params
                ?.pageIndicatorsModifier
                ?.spacing
                ?.also {
                    bulletSpace = it
                }

            // add bullets
            for (i in 0 until bulletsCount) {
                val bullet = getBulletView(context, otherPageIndicatorColor, currentPageIndicatorColor)
                val bulletLayout = LinearLayout.LayoutParams(bulletSize, bulletSize)
                // Only bullets before the last one get a trailing margin, so 3 bullets get the
                // spacing after the first two only.
                if (i + 1 < bulletsCount) {
                    bulletLayout.rightMargin = bulletSpace
                }
                bullet.layoutParams = bulletLayout
                // The first bullet starts out selected. restoreState and the scroll listener move
                // the selection afterwards.
                bullet.isSelected = i == 0
                bulletsList.add(bullet)
                bullets.addView(bullet)
                frame
                    ?.params
                    ?.pageIndicatorsModifier
                    ?.let {
                        // Runs once per bullet, and each run sets the same alignment and margins
                        // on the container.
                        applyPageIndicatorsModifier(bullets, it)
                    }
            }
        }

        protected open fun getBulletView(
            context: Context,
            otherPageIndicatorColor: Int,
            currentPageIndicatorColor: Int
        ): BulletView {
            // A pooled bullet is returned as it is, without the colors passed in. Only a newly
            // created bullet uses them.
            return bulletsPool.poll() ?: BulletView(context, otherPageIndicatorColor, currentPageIndicatorColor)
        }

        @CallSuper
        override fun unbind() {
            super.unbind()
            bulletsList.forEach { bulletsPool.push(it) }
            snapHelper.attachToRecyclerView(null)
            adapter.textScale.onDestroyView()
            list.adapter = null
            autoScroller?.detachFromRecyclerView()
            bulletsList.clear()
            bullets?.removeAllViews()
            eventsManager.destroy()
        }

        private fun applyPageIndicatorsModifier(
            pageIndicators: LinearLayout,
            pageIndicatorsModifier: PageIndicatorsModifier
        ) {
            updatePageIndicatorsAlignment(pageIndicators, pageIndicatorsModifier)
            updatePageIndicatorsMargin(pageIndicators, pageIndicatorsModifier)
        }

        protected open fun updatePageIndicatorsMargin(
            pageIndicators: LinearLayout,
            pageIndicatorsModifier: PageIndicatorsModifier
        ) {
            // Margins are converted from dp to pixels. Left and right map to start and end, so
            // they swap sides in right-to-left layouts. The cast requires the container's layout
            // params to be MarginLayoutParams.
            pageIndicatorsModifier.margins?.let { margins ->
                val left = ContextExtension.dpToPx(pageIndicators.context, margins.left)
                val right = ContextExtension.dpToPx(pageIndicators.context, margins.right)
                val top = ContextExtension.dpToPx(pageIndicators.context, margins.top)
                val bottom = ContextExtension.dpToPx(pageIndicators.context, margins.bottom)

                (pageIndicators.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    this.marginStart = left
                    this.topMargin = top
                    this.marginEnd = right
                    this.bottomMargin = bottom
                }
            }
        }

        protected open fun updatePageIndicatorsAlignment(
            pageIndicators: LinearLayout,
            pageIndicatorsModifier: PageIndicatorsModifier
        ) {
            // Requires the bullets container's parent to be a LinearLayout. Reassigning
            // layoutParams makes the container lay itself out again with the new gravity.
            val params = pageIndicators.layoutParams as LinearLayout.LayoutParams
            params.gravity = when (pageIndicatorsModifier.horizontalAlignment) {
                PageIndicatorsModifier.HorizontalAlignment.CENTER -> Gravity.CENTER
                PageIndicatorsModifier.HorizontalAlignment.LEFT -> Gravity.START
                PageIndicatorsModifier.HorizontalAlignment.RIGHT -> Gravity.END
            }
            pageIndicators.layoutParams = params
        }

    }

    open class ViewHolderFactory :
        FrameViewHolderFactory<ViewHolder> {

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): ViewHolder {
            // Inflates the layout chosen by getLayoutId without attaching it to the parent, and
            // the RecyclerView attaches it later.
            val view = inflater.inflate(getLayoutId(viewTypeId), parent, false)

            return ViewHolder(view)
        }

        /**
         * The regular view type gets the layout with bottom indicators. The lead type, any unknown
         * id and a null id all get the default gallery layout.
         */
        protected fun getLayoutId(viewTypeId: String?): Int = when (viewTypeId) {
            VIEW_TYPE_REGULAR -> R.layout.scrolling_gallery_frame_bottom_indicators
            else -> R.layout.scrolling_gallery_frame
        }

        /**
         * Declares both view types that the frame can report, so each one is routed to this
         * factory.
         */
        override fun getViewTypes() = arrayOf(VIEW_TYPE_LEAD, VIEW_TYPE_REGULAR)
    }
}
