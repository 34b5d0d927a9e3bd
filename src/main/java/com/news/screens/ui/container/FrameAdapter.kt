/*
 * Shows a list of Frame items in a RecyclerView. The view type lookup and view holder creation go
 * to an injected registry. Binding sets the row background, binds the frame to its holder, then
 * registers the holder with whichever optional parallax, visibility, lifecycle and events managers
 * the holder asks for. Recycling undoes those steps. The application context must implement
 * HasScreenKitComponent, because construction casts it and injects the helpers into Injected.
 */
package com.news.screens.ui.container

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.R
import com.news.screens.SKAppConfig
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.ui.tools.EventsManager
import com.news.screens.ui.tools.FrameLifeCycleManager
import com.news.screens.ui.tools.ParallaxManager
import com.news.screens.ui.tools.TextScale
import com.news.screens.ui.tools.VisibilityObserver
import com.news.screens.util.styles.ColorStyleHelper
import com.news.screens.util.styles.GradientStyleHelper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject

@Suppress("unused")
open class FrameAdapter @JvmOverloads constructor(
    context: Context,
    colorStyles: Map<String, ColorStyle>,
    gradientStyles: Map<String, @JvmSuppressWildcards GradientStyle>,
    protected val parallaxManager: ParallaxManager?,
    protected val lifeCycleManager: FrameLifeCycleManager?,
    protected val visibilityObserver: VisibilityObserver?,
    protected val eventsManager: EventsManager?,
    diffUtilItemCallback: DiffUtil.ItemCallback<Frame<*>> = DiffUtilFramesCallback.FrameReference
) : ListAdapter<Frame<*>, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    protected val colorStyles: Map<String, ColorStyle> = colorStyles
    protected val gradientStyles: Map<String, GradientStyle> = gradientStyles
    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Filled during init; the getters below read its lateinit fields on every access instead of
     * keeping their own copies.
     */
    private val injected = Injected()

    protected val appConfig: SKAppConfig
        get() = injected.appConfig

    protected val colorStyleHelper: ColorStyleHelper
        get() = injected.colorStyleHelper

    protected val gradientStyleHelper: GradientStyleHelper
        get() = injected.gradientStyleHelper

    val textScale: TextScale
        @Suppress("MemberVisibilityCanBePrivate")
        get() = injected.textScale

    protected val viewHolderFactory: FrameViewHolderRegistry
        get() = injected.viewHolderFactory

    /**
     * One single-thread executor is handed to every holder this adapter binds, so text work
     * submitted by those holders runs one task at a time, in submission order.
     */
    protected val asyncTextExecutor: Executor = Executors.newSingleThreadExecutor()

    init {
        (context.applicationContext as HasScreenKitComponent).screenKitComponent.inject(injected)
    }

    @Deprecated(
        message = "Since v0.19.28, use getItem(position) instead",
        ReplaceWith("getItem(position)")
    )
    fun getFrame(position: Int): Frame<*> = getItem(position)

    /**
     * The registry turns the frame's own viewType into the Int that RecyclerView uses;
     * onCreateViewHolder gives that Int back to the same registry to build the holder.
     */
    override fun getItemViewType(position: Int): Int = viewHolderFactory.getViewType(getItem(position).viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes every holder came from onCreateViewHolder; any other holder type throws
        // ClassCastException here.
        onBindViewHolder(holder as FrameViewHolderRegistry.FrameViewHolder<*>, position)
    }

    open fun onBindViewHolder(holder: FrameViewHolderRegistry.FrameViewHolder<*>, position: Int) {
        holder.textScale = textScale
        holder.asyncTextExecutor = asyncTextExecutor

        // Stores the adapter position on the row view; onViewRecycled clears it again.
        holder.itemView.setTag(R.id.frame_layout_manager_position, position)
        val frame = getItem(position)
        val params = frame.params
        // A recycled view may still carry the previous frame's drawable, so without this reset the
        // null check below would keep a stale background.
        holder.itemView.background = null
        if (params.backgroundGradientID != null) {
            holder.itemView.background = gradientStyleHelper.obtainGradientDrawable(params.backgroundGradientID,
                    gradientStyles, colorStyles)
        }
        // Reached when there is no gradient id or the helper gave no drawable; a null colour from
        // the helper falls back to Color.TRANSPARENT.
        if (holder.itemView.background == null) {
            holder.itemView.setBackgroundColor(
                colorStyleHelper.obtainColor(params.backgroundColor, params.backgroundColorID, colorStyles)
                    ?: Color.TRANSPARENT
            )
        }
        // The registry chose this holder from the frame's view type, so the unchecked cast lets
        // bind take the frame as-is.
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<Frame<*>>).bind(frame)
        // Registration needs both a parallax view on the holder and a manager that judges this
        // frame as parallax.
        if (holder.parallaxView != null) {
            parallaxManager?.let { manager ->
                if (manager.isParallax(frame)) {
                    manager.register(holder, frame)
                }
            }
        }
        // Each registration depends on the holder opting in; a missing manager skips that step.
        if (holder.needsVisibleObserver()) {
            visibilityObserver?.register(position, holder)
        }
        if (holder.needsLifeCycle()) {
            lifeCycleManager?.register(holder)
        }
        if (holder.needsEvents()) {
            eventsManager?.subscribe(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolderRegistry.FrameViewHolder<*> {
        return viewHolderFactory.makeViewHolder(inflater, parent, viewType)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        onViewRecycled(holder as FrameViewHolderRegistry.FrameViewHolder<*>)
    }

    open fun onViewRecycled(holder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        // Reverses onBindViewHolder: clears the position tag, unbinds, then detaches from all four
        // managers.
        super.onViewRecycled(holder)

        holder.itemView.setTag(R.id.frame_layout_manager_position, null)

        holder.unbind()

        // These calls run whether or not the holder was registered during bind.
        eventsManager?.unsubscribe(holder)
        parallaxManager?.unregister(holder)
        lifeCycleManager?.unregister(holder)
        visibilityObserver?.unregister(holder)
    }

    @Deprecated(
        message = "Since v0.19.28, use submitList(list) instead",
        ReplaceWith("submitList(frames)")
    )
    fun setFrames(frames: List<Frame<*>>) {
        submitList(frames)
    }

    override fun submitList(list: List<Frame<*>>?) {
        // Routes through the two-argument overload so the copy below happens in one place.
        submitList(list, null)
    }

    override fun submitList(list: List<Frame<*>>?, commitCallback: Runnable?) {
        super.submitList(
            if (list != null) {
                // ListAdapter ignores a submission that is the same list instance as the current
                // one, so copying makes re-submitting a mutated caller list still diff; it also
                // keeps later caller edits out of the adapter's snapshot.
                list.toList()
            } else {
                null
            }, commitCallback
        )
    }

    /**
     * Field-injection target for the application's component; its fields stay unset until the init
     * block runs.
     */
    class Injected {

        @Inject
        lateinit var appConfig: SKAppConfig

        @Inject
        lateinit var colorStyleHelper: ColorStyleHelper

        @Inject
        lateinit var gradientStyleHelper: GradientStyleHelper

        @Inject
        lateinit var textScale: TextScale

        @Inject
        lateinit var viewHolderFactory: FrameViewHolderRegistry
    }
}
