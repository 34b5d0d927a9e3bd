/*
 * An inset in an article built from whichever of the params' webview, image and body are set.
 * These become child frames, in that order, when the frame is constructed. The frame reports them
 * as its child frames. The view holder rebuilds a vertical LinearLayout on each bind: it clears
 * the old views, gets a holder for each child's view type from the FrameViewHolderRegistry
 * injected through the screen kit component, then adds and binds each one. It keeps the holders so
 * `unbind` and `forEachChildViewHolder` can reach them.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.util.Consumer
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.data.api.model.DynamicInsetFrameParams

/**
 * An inset in an article whose content is whichever of its params is set: a web view, an image
 * or a body text, each shown by the frame of its own type, in that order.
 */
open class DynamicInsetFrame(context: Context, params: DynamicInsetFrameParams) :
    ContainerFrame<DynamicInsetFrameParams>(context, params) {

    companion object {
        const val VIEW_TYPE_DYNAMIC_INSET = "DynamicInsetFrame.VIEW_TYPE_DYNAMIC_INSET"
    }

    /**
     * `listOfNotNull` drops unset params. With only image and body set there are two child frames,
     * image first; with none set the list is empty and the inset shows nothing. The list is built
     * once, so every bind reuses the same child frames.
     */
    val insetFrames: List<Frame<*>> =
        DataTransforms(context).paramsToFrames(listOfNotNull(params.webview, params.image, params.body))

    override val viewType: String
        get() = VIEW_TYPE_DYNAMIC_INSET

    /**
     * Reports the same list the view holder binds, so the container code sees the same children.
     */
    override fun getChildFramesIterable(): Iterable<Frame<*>> = insetFrames

    override fun setFrameTextStyle() {
        // The inset frames style their own text.
    }

    open class Factory : FrameFactory<DynamicInsetFrameParams> {
        override fun make(context: Context, params: DynamicInsetFrameParams): Frame<*> = DynamicInsetFrame(context, params)
        override fun paramClass(): Class<DynamicInsetFrameParams> = DynamicInsetFrameParams::class.java
        override fun typeKey(): String = "dynamicInset"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_DYNAMIC_INSET)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            val layout = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return ViewHolder(layout)
        }
    }

    /**
     * Holds the inset frames' view holders in its layout, made through the app's frame view holder
     * registry.
     */
    open class ViewHolder(itemView: View) : ContainerFrame.ViewHolder<DynamicInsetFrame>(itemView) {

        /**
         * Holds the view holder registry, filled by the screen kit component in `init` before any
         * bind reads it.
         */
        private val injected = FrameAdapter.Injected()

        protected val layout: ViewGroup = itemView as ViewGroup

        protected val childViewHolders = mutableListOf<FrameViewHolderRegistry.FrameViewHolder<Frame<*>>>()

        /**
         * Throws ClassCastException if the application does not implement HasScreenKitComponent.
         */
        init {
            (itemView.context.applicationContext as HasScreenKitComponent).screenKitComponent.inject(injected)
        }

        @Suppress("UNCHECKED_CAST")
        override fun bind(frame: DynamicInsetFrame) {
            super.bind(frame)
            // Views and holders are cleared together, so `childViewHolders` always matches the
            // views in the layout and a recycled holder shows no views from its previous frame.
            layout.removeAllViews()
            childViewHolders.clear()
            val registry = injected.viewHolderFactory
            val inflater = LayoutInflater.from(itemView.context)
            // A new child holder is made for every child on every bind, built for that child's
            // view type, so the unchecked cast holds as long as the registry keeps types and
            // holders matched.
            frame.insetFrames.forEach { child ->
                val holder = registry.makeViewHolder(inflater, layout, registry.getViewType(child.viewType))
                    as FrameViewHolderRegistry.FrameViewHolder<Frame<*>>
                // The child view is in the layout before its holder binds the child.
                layout.addView(holder.itemView)
                holder.bind(child)
                childViewHolders.add(holder)
            }
        }

        override fun unbind() {
            // Children are unbound before this holder.
            childViewHolders.forEach { it.unbind() }
            super.unbind()
        }

        override fun forEachChildViewHolder(consumer: Consumer<FrameViewHolderRegistry.FrameViewHolder<*>>) {
            // Visits the child holders in `insetFrames` order.
            childViewHolders.forEach { consumer.accept(it) }
        }
    }
}
