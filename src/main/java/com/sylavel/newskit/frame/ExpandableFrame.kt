/*
 * A container of a top frame and a collapsible frame, both built from the params at construction;
 * either may be missing. The expanded state lives on the frame and starts from
 * `isExpandedByDefault`. The view holder gets the FrameViewHolderRegistry through the news kit
 * component. On every bind it rebuilds a vertical layout with the top child first, then the
 * collapsible one. It attaches a tap or long-press listener to the top child's view, as `expandOn`
 * says, which flips the state and shows or hides the collapsible view.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.util.Consumer
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Event
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.data.api.model.ExpandableFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject

/**
 * A top frame that is always shown and a collapsible frame below it. The event named by the
 * params' expandOn (a tap or a long press on the top frame) shows or hides the collapsible frame.
 */
open class ExpandableFrame(context: Context, params: ExpandableFrameParams) :
    ContainerFrame<ExpandableFrameParams>(context, params) {

    companion object {
        const val VIEW_TYPE_EXPANDABLE = "ExpandableFrame.VIEW_TYPE_EXPANDABLE"
    }

    /**
     * One DataTransforms turns both child params into frames.
     */
    private val dataTransforms = DataTransforms(context)

    /**
     * Nullable; bind makes no child holder for a missing frame.
     */
    val topFrame: Frame<*>? = dataTransforms.paramsToFrame(params.topFrame)

    val collapsibleFrame: Frame<*>? = dataTransforms.paramsToFrame(params.collapsibleFrame)

    /** Kept on the frame, so a recycled view shows the state the reader left. */
    var isExpanded: Boolean = params.isExpandedByDefault

    override val viewType: String
        get() = VIEW_TYPE_EXPANDABLE

    /**
     * `listOfNotNull` keeps only the children that exist, top first.
     */
    override fun getChildFramesIterable(): Iterable<Frame<*>> = listOfNotNull(topFrame, collapsibleFrame)

    override fun setFrameTextStyle() {
        // The child frames style their own text.
    }

    open class Factory : FrameFactory<ExpandableFrameParams> {
        override fun make(context: Context, params: ExpandableFrameParams): Frame<*> = ExpandableFrame(context, params)
        override fun paramClass(): Class<ExpandableFrameParams> = ExpandableFrameParams::class.java
        override fun typeKey(): String = "expandable"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_EXPANDABLE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            val layout = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return ViewHolder(layout)
        }
    }

    /**
     * Holds the child frames' view holders in its layout, made through the frame view holder
     * registry, top first.
     */
    open class ViewHolder(itemView: View) : ContainerFrame.ViewHolder<ExpandableFrame>(itemView) {

        /**
         * Set by `inject(this)` in `init`. Reading it before that throws
         * UninitializedPropertyAccessException.
         */
        @Inject
        lateinit var viewHolderFactory: FrameViewHolderRegistry

        protected val layout: ViewGroup = itemView as ViewGroup

        /**
         * Null when the frame has no top frame; replaced on each bind.
         */
        protected var topViewHolder: FrameViewHolderRegistry.FrameViewHolder<Frame<*>>? = null

        protected var collapsibleViewHolder: FrameViewHolderRegistry.FrameViewHolder<Frame<*>>? = null

        /**
         * Throws ClassCastException if the application does not implement HasNewsKitComponent.
         */
        init {
            (itemView.context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
        }

        override fun bind(frame: ExpandableFrame) {
            super.bind(frame)
            // The layout is cleared first, so old child views do not remain. `makeChild` then adds
            // the top view before the collapsible one, which fixes their order on screen.
            layout.removeAllViews()
            topViewHolder = frame.topFrame?.let { makeChild(it) }
            collapsibleViewHolder = frame.collapsibleFrame?.let { makeChild(it) }

            // Flips the state stored on the frame and then applies it, so a later bind restores
            // what the reader chose.
            val toggle = {
                frame.isExpanded = !frame.isExpanded
                showExpanded(frame.isExpanded)
            }
            // With no top frame, no listener is set and the collapsible view stays in its initial
            // state. An event type other than TAP or LONGPRESS also sets no listener.
            topViewHolder?.itemView?.let { topView ->
                when (frame.params.expandOn.type) {
                    Event.Type.TAP -> topView.setOnClickListener { toggle() }
                    // Returning true consumes the long press.
                    Event.Type.LONGPRESS -> topView.setOnLongClickListener { toggle(); true }
                }
            }
            // Applies the stored state on every bind, so a recycled view shows the expanded or
            // collapsed state the reader left.
            showExpanded(frame.isExpanded)
        }

        protected open fun showExpanded(expanded: Boolean) {
            // Only the collapsible view changes, and GONE frees its space. With no collapsible
            // holder, nothing happens.
            collapsibleViewHolder?.itemView?.visibility = if (expanded) View.VISIBLE else View.GONE
        }

        @Suppress("UNCHECKED_CAST")
        private fun makeChild(child: Frame<*>): FrameViewHolderRegistry.FrameViewHolder<Frame<*>> {
            val inflater = LayoutInflater.from(itemView.context)
            val holder = viewHolderFactory.makeViewHolder(inflater, layout, viewHolderFactory.getViewType(child.viewType))
                as FrameViewHolderRegistry.FrameViewHolder<Frame<*>>
            layout.addView(holder.itemView)
            holder.bind(child)
            return holder
        }

        override fun unbind() {
            // Children are unbound first, top before collapsible, then this holder.
            topViewHolder?.unbind()
            collapsibleViewHolder?.unbind()
            super.unbind()
        }

        override fun forEachChildViewHolder(consumer: Consumer<FrameViewHolderRegistry.FrameViewHolder<*>>) {
            // Visits the top holder, then the collapsible one, skipping any that are null.
            topViewHolder?.let { consumer.accept(it) }
            collapsibleViewHolder?.let { consumer.accept(it) }
        }
    }
}
