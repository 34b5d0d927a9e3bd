/*
 * Adds one extra row after the frames that shows a loading or error view while a DataSource pages
 * in more frames. The pagingState setter decides whether that row exists and sends the insert,
 * remove or change notification for the last position. setupPaging hooks the data source's done
 * and error callbacks so the state follows each fetch. submitList installs a PendingStateCallback
 * that makes the setter ignore changes until the diffed list is committed, and then the state is
 * recomputed. The retry button in the error row starts another fetch.
 */
package com.news.screens.ui.container.paging

import io.reactivex.functions.Consumer
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.R
import com.news.screens.frames.DataSource
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.tools.EventsManager
import com.news.screens.ui.tools.FrameLifeCycleManager
import com.news.screens.ui.tools.ParallaxManager
import com.news.screens.ui.tools.VisibilityObserver
import timber.log.Timber

open class PagingFrameAdapter(
    context: Context,
    colorStyles: Map<String, ColorStyle>,
    gradientStyles: Map<String, GradientStyle>,
    parallaxManager: ParallaxManager?,
    lifeCycleManager: FrameLifeCycleManager?,
    visibilityObserver: VisibilityObserver?,
    eventsManager: EventsManager?,
    diffUtilItemCallback: DiffUtil.ItemCallback<Frame<*>>
) : FrameAdapter(context, colorStyles, gradientStyles, parallaxManager, lifeCycleManager, visibilityObserver, eventsManager, diffUtilItemCallback) {

    protected var dataSource: DataSource? = null
    protected var pendingCallback: PendingStateCallback? = null

    /**
     * When pagingState is anything but NONE, the count is one more than the frames, so 10 frames
     * while LOADING gives 11.
     */
    override fun getItemCount(): Int {
        val frameCount = super.getItemCount()
        return if (pagingState != PagingState.NONE) frameCount + 1 else frameCount
    }

    /**
     * The footer row has no frame behind it, so it returns NO_ID rather than asking the parent
     * class for a frame's id.
     */
    override fun getItemId(position: Int): Long {
        return if (pagingState != PagingState.NONE && position == itemCount - 1) RecyclerView.NO_ID else super.getItemId(
            position
        )
    }

    /**
     * Only the last position can be the footer, and only in LOADING or ERROR. In NONE the last
     * position is a real frame and uses the parent's view type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position != itemCount - 1) super.getItemViewType(position)
        else when (pagingState) {
            PagingState.LOADING -> R.id.loading_view_type
            PagingState.ERROR -> R.id.error_view_type
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Footer rows bind no frame data. They only record their adapter position under the
     * layout-manager position tag.
     */
    override fun onBindViewHolder(holder: FrameViewHolder<*>, position: Int) {
        if (holder is PagingViewHolder) {
            holder.itemView.setTag(R.id.frame_layout_manager_position, position)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * The retry listener is attached once, when the error holder is created, so a recycled error
     * holder keeps it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder<out Frame<*>> {
        return if (viewType == R.id.loading_view_type) {
            LoadingViewHolder(parent)
        } else if (viewType == R.id.error_view_type) {
            val errorViewHolder = ErrorViewHolder(parent)
            errorViewHolder.retry?.setOnClickListener(retryClickListener)
            return errorViewHolder
        } else super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Clears the position tag so a recycled footer row does not keep a stale position.
     */
    override fun onViewRecycled(holder: FrameViewHolder<*>) {
        if (holder is PagingViewHolder) {
            holder.itemView.setTag(R.id.frame_layout_manager_position, null)
        } else {
            super.onViewRecycled(holder)
        }
    }

    /**
     * The state is recomputed right away as well as whenever a fetch finishes or fails, so the
     * footer matches the new source at once.
     */
    open fun setupPaging(dataSource: DataSource?) {
        this.dataSource = dataSource?.apply {
            onDone = Consumer {
                pagingState = toPagingState(dataSource)
            }
            onError = Runnable {
                pagingState = toPagingState(dataSource)
            }
        }
        this.pagingState = toPagingState(dataSource)
    }

    override fun submitList(list: List<Frame<*>>?) {
        submitList(list, null)
    }

    /**
     * Each new submission invalidates the previous pending callback, so only the latest commit
     * updates pagingState. Until that commit, the setter drops every assignment.
     */
    override fun submitList(list: List<Frame<*>>?, commitCallback: Runnable?) {
        // refresh the paging state once the new list has been committed
        val pendingCallback = PendingStateCallback(dataSource, commitCallback)
        this.pendingCallback?.invalidate()
        this.pendingCallback = pendingCallback

        super.submitList(list, pendingCallback)
    }

    protected open inner class PendingStateCallback(val dataSource: DataSource?, val runnable: Runnable?):
        Runnable {
        protected var isInvalid = false
            private set

        fun invalidate() {
            isInvalid = true
        }

        /**
         * pendingCallback must be cleared before the assignment below, or the setter would skip it
         * as well. After that, the caller's own commit callback runs.
         */
        override fun run() {
            if (isInvalid) {
                return
            }

            this@PagingFrameAdapter.pendingCallback = null
            this@PagingFrameAdapter.pagingState = toPagingState(dataSource)
            runnable?.run()
        }
    }

    protected open class LoadingViewHolder(parent: ViewGroup) : FrameViewHolder<Frame<FrameParams>>(LayoutInflater.from(parent.context).inflate(R.layout.paging_loading_row, parent, false)), PagingViewHolder

    protected open class ErrorViewHolder(parent: ViewGroup) : FrameViewHolder<Frame<FrameParams>>(LayoutInflater.from(parent.context).inflate(R.layout.paging_error_row, parent, false)), PagingViewHolder {
        val retry: View? = itemView.findViewById(R.id.retry)
    }

    /**
     * These run after the new state is stored, so itemCount already counts the footer or not. With
     * 10 frames, going from NONE to LOADING gives itemCount 11 and inserts at 10. Going from
     * LOADING to NONE gives itemCount 10 and removes at 10, where the old footer was.
     */
    protected val notifyInsert: () -> Unit =  { notifyItemInserted(itemCount - 1) }
    protected val notifyRemoved: () -> Unit =  { notifyItemRemoved(itemCount) }
    protected val notifyChange: () -> Unit =  { notifyItemChanged(itemCount - 1) }

    protected var pagingState = PagingState.NONE
        set(value) {
            if (pendingCallback != null) {
                // we're shortcutting this so that the callback can decide the state
                Timber.d("Skip setting $value in favour of PendingStateCallback")
                return
            }

            val oldState = field
            var stateAction: (() -> Unit)? = null

            // Leaving NONE inserts the footer and entering NONE removes it. Switching between
            // LOADING and ERROR redraws it in place. Any other transition sends no notification.
            if (oldState != value) { // we care about these states
                if (oldState == PagingState.NONE && value != PagingState.NONE) {
                    stateAction = notifyInsert
                } else if (field != PagingState.NONE && value == PagingState.NONE) {
                    stateAction = notifyRemoved
                } else if (field == PagingState.LOADING && value == PagingState.ERROR) {
                    stateAction = notifyChange
                } else if (field == PagingState.ERROR && value == PagingState.LOADING) {
                    stateAction = notifyChange
                }

            }

            // The field is written before the notification so the lambdas read the new itemCount.
            field = value
            stateAction?.invoke()
        }

    /**
     * Acts only in ERROR with a data source. If the source has nothing more, the footer is
     * removed. If a fetch is already running, the tap does nothing. Otherwise the footer shows
     * loading and another page is requested.
     */
    protected open val retryClickListener: View.OnClickListener = View.OnClickListener {
        if (pagingState == PagingState.ERROR && dataSource != null) {
            if (!dataSource!!.hasMore()) {
                pagingState = PagingState.NONE
                return@OnClickListener
            }
            if (!dataSource!!.isFetching) {
                pagingState = PagingState.LOADING
                dataSource!!.fetchMore()
            }
        }
    }

    // so we can reuse existing positioning
    protected interface PagingViewHolder
}
