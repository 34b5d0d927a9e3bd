/*
 * A frame base class that holds child frames and pushes shared settings down to them. Each style,
 * layout, action, container and container-info update is first stored through the superclass. It
 * is then copied to every frame returned by getChildFramesIterable. The nested ViewHolder does the
 * same for lifecycle and visibility callbacks: it runs the superclass handler first, then forwards
 * the callback to each child holder that its shouldNotify hooks accept. Subclasses supply the
 * children, and can override the per-kind propagation methods to change how each setting reaches
 * them.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.View

import androidx.core.util.Consumer

import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.FrameLayout
import com.news.screens.models.styles.FrameStyle
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.ui.container.Container

abstract class ContainerFrame<P : FrameParams>(context: Context, params: P) : Frame<P>(context, params) {

    /**
     * Reports true for both needsLifeCycle and needsVisibleObserver itself. By default it passes a
     * callback to a child only when that child's own matching flag is true: appear, disappear and
     * destroy follow needsLifeCycle, while full and partial visibility follow
     * needsVisibleObserver.
     */
    abstract class ViewHolder<F : ContainerFrame<*>>(itemView: View) :
        FrameViewHolderRegistry.FrameViewHolder<F>(itemView) {

        /**
         * Subclasses must call the consumer once for each child holder. Every relayed callback
         * reaches the children only through this method, so a child that is skipped here never
         * receives any of them.
         */
        protected abstract fun forEachChildViewHolder(consumer: Consumer<FrameViewHolderRegistry.FrameViewHolder<*>>)

        /**
         * These hooks filter children per callback kind. For example, a child whose needsLifeCycle
         * is false but whose needsVisibleObserver is true gets onVisibilityChange and
         * onPartiallyVisibilityChange, but not onAppear, onDisappear or onDestroyView.
         */
        protected open fun shouldNotifyOnAppear(childViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>): Boolean {
            return childViewHolder.needsLifeCycle()
        }

        protected open fun shouldNotifyOnDisappear(childViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>): Boolean {
            return childViewHolder.needsLifeCycle()
        }

        protected open fun shouldNotifyOnDestroy(childViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>): Boolean {
            return childViewHolder.needsLifeCycle()
        }

        protected open fun shouldNotifyVisibilityChange(childViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>): Boolean {
            return childViewHolder.needsVisibleObserver()
        }

        protected open fun shouldNotifyPartialVisibilityChange(childViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>): Boolean {
            return childViewHolder.needsVisibleObserver()
        }

        override fun onAppear() {
            // The superclass handler runs before any child is notified. Every relayed callback
            // here keeps this parent-then-children order.
            super.onAppear()
            forEachChildViewHolder(Consumer { childViewHolder ->
                if (shouldNotifyOnAppear(childViewHolder)) {
                    childViewHolder.onAppear()
                }
            })
        }

        override fun onDisappear() {
            super.onDisappear()
            forEachChildViewHolder(Consumer { childViewHolder ->
                if (shouldNotifyOnDisappear(childViewHolder)) {
                    childViewHolder.onDisappear()
                }
            })
        }

        override fun onDestroyView() {
            // The parent's own view teardown in super completes before any child's onDestroyView
            // runs.
            super.onDestroyView()
            forEachChildViewHolder(Consumer { childViewHolder ->
                if (shouldNotifyOnDestroy(childViewHolder)) {
                    childViewHolder.onDestroyView()
                }
            })
        }

        override fun needsLifeCycle(): Boolean {
            return true
        }

        override fun onVisibilityChange(visible: Boolean) {
            super.onVisibilityChange(visible)
            forEachChildViewHolder(Consumer { childViewHolder ->
                if (shouldNotifyVisibilityChange(childViewHolder)) {
                    childViewHolder.onVisibilityChange(visible)
                }
            })
        }

        override fun needsVisibleObserver(): Boolean {
            return true
        }

        override fun onPartiallyVisibilityChange(partiallyVisible: Boolean) {
            super.onPartiallyVisibilityChange(partiallyVisible)
            forEachChildViewHolder(Consumer { childViewHolder ->
                if (shouldNotifyPartialVisibilityChange(childViewHolder)) {
                    childViewHolder.onPartiallyVisibilityChange(partiallyVisible)
                }
            })
        }
    }

    /**
     * The setter stores the map and then gives the same map to each child, replacing whatever
     * actions the children held. The initial empty map is written straight to the backing field,
     * so it is never pushed to children.
     */
    override var actions: Map<String, Action> = emptyMap()
        set(value) {
            field = value
            setActionsForChildFrames(value)
        }

    override fun setLayouts(frameLayouts: Map<String, FrameLayout>) {
        // Layouts are applied to this frame first, then to each child, through the overridable
        // setLayoutsForChildFrames.
        super.setLayouts(frameLayouts)
        setLayoutsForChildFrames(frameLayouts)
    }

    protected open fun setLayoutsForChildFrames(frameLayouts: Map<String, FrameLayout>) {
        // The children are fetched anew on each call, so only frames present at that moment
        // receive the value. A frame added later gets it only on the next set.
        for (frame in getChildFramesIterable()) {
            frame.setLayouts(frameLayouts)
        }
    }

    protected open fun setActionsForChildFrames(actions: Map<String, Action>) {
        for (frame in getChildFramesIterable()) {
            frame.actions = actions
        }
    }

    /**
     * Must return the child frames; every propagating setter iterates this once per call. An empty
     * iterable makes all propagation a no-op.
     */
    protected abstract fun getChildFramesIterable(): Iterable<Frame<*>>

  /**
   * The getter reads from the superclass, so this override adds no storage of its own. Only the
   * setter differs, forwarding the same map to each child.
   */
  override var colorStyles: Map<String, ColorStyle>
    get() = super.colorStyles
    set(value) {
      super.colorStyles = value
      setColorStylesForChildFrames(value)
    }

  protected open fun setColorStylesForChildFrames(colorStyles: Map<String, ColorStyle>) {
    for (frame in getChildFramesIterable()) {
      frame.colorStyles = colorStyles
    }
  }

  override var gradientStyles: Map<String, GradientStyle>
    get() = super.gradientStyles
    set(value) {
      super.gradientStyles = value
      setGradientStylesForChildFrames(value)
    }

  protected open fun setGradientStylesForChildFrames(gradientStyles: Map<String, GradientStyle>) {
    for (frame in getChildFramesIterable()) {
      frame.gradientStyles = gradientStyles
    }
  }

  /**
   * Unlike the other style settings, bar styles are a list rather than a map keyed by name. The
   * whole list is passed unchanged to each child.
   */
  override var barStyles: List<BarStyle>
    get() = super.barStyles
    set(value) {
      super.barStyles = value
      setBarStylesForChildFrames(value)
    }

  protected open fun setBarStylesForChildFrames(barStyles: List<BarStyle>) {
    for (frame in getChildFramesIterable()) {
      frame.barStyles = barStyles
    }
  }

  override fun setStyle(frameStyles: Map<String, FrameStyle>) {
    // The superclass applies frameStyles to this frame before setStyleForChildFrames hands the
    // same map to every child.
    super.setStyle(frameStyles)
    setStyleForChildFrames(frameStyles)
  }

  protected open fun setStyleForChildFrames(frameStyles: Map<String, FrameStyle>) {
    for (frame in getChildFramesIterable()) {
      frame.setStyle(frameStyles)
    }
  }

  override var textStyles: Map<String, FrameTextStyle>
    get() = super.textStyles
    set(textStyles) {
      super.textStyles = textStyles
      setTextStylesForChildFrames(textStyles)
    }

  protected open fun setTextStylesForChildFrames(textStyles: Map<String, FrameTextStyle>) {
    for (frame in getChildFramesIterable()) {
      frame.textStyles = textStyles
    }
  }

  /**
   * Each child receives the same Container reference, including null, so clearing it here also
   * clears it on every child.
   */
  override var container: Container?
    get() = super.container
    set(container) {
      super.container = container
      for (frame in getChildFramesIterable()) {
        frame.container = container
      }
    }

  override var containerInfo: ContainerInfo?
    get() = super.containerInfo
    set(containerInfo) {
      super.containerInfo = containerInfo
      for (frame in getChildFramesIterable()) {
        frame.containerInfo = containerInfo
      }
    }

  /**
   * This override does not call super, so only the children apply their text styles.
   */
  override fun setFrameTextStyle() {
    for (frame in getChildFramesIterable()) {
      frame.setFrameTextStyle()
    }
  }
}
