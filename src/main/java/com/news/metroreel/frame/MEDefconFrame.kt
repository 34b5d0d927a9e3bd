/*
 * Shows a full-height background, either an image or a two-colour gradient, behind two vertical
 * stacks of child frames, one at the top and one at the bottom. The frame turns the params' top
 * and bottom frame lists into child frames, and `Factory` builds it under `TYPE_KEY`.
 * `ViewHolderFactory` injects a registry and inflates the layout. On bind, the view holder sizes
 * and paints the background, then creates, attaches and binds one child holder per child frame
 * through that registry. Background size and top padding are first set from a resource dimension,
 * then reset after the first layout pass using the measured top bar height.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.util.activity
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.Image
import com.news.screens.ui.NCImageView
import com.news.screens.ui.transform.DataTransforms
import com.news.screens.util.DeviceUtils
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newscomau.app.extensions.gone
import com.sylavel.newscomau.app.extensions.show
import com.sylavel.newscomau.app.utils.GeneralUtils
import com.sylavel.newskit.frame.ContainerFrame
import javax.inject.Inject

class MEDefconFrame(
  context: Context,
  params: MEDefconFrameParams
) : ContainerFrame<MEDefconFrameParams>(context, params) {

  /**
   * Order is kept: bind adds these frames to the top container in this order, then the bottom
   * frames to the bottom container.
   */
  val topChildFramesIterable: Iterable<Frame<*>> = DataTransforms(context).paramsToFrames(params.topFrames)
  val bottomChildFramesIterable: Iterable<Frame<*>> = DataTransforms(context).paramsToFrames(params.bottomFrames)

  /**
   * Top frames come first, then bottom frames; `getChildFramesIterable` exposes this combined list
   * rather than the two separate ones.
   */
  private val childFramesIterable: Iterable<Frame<*>> =
      topChildFramesIterable + bottomChildFramesIterable

  override fun getChildFramesIterable(): Iterable<Frame<*>> = childFramesIterable

  class Factory : FrameFactory<MEDefconFrameParams> {

    override fun typeKey(): String = MEDefconFrame.TYPE_KEY

    override fun paramClass(): Class<MEDefconFrameParams> = MEDefconFrameParams::class.java

    override fun make(
      context: Context,
      params: MEDefconFrameParams
    ): Frame<*> = MEDefconFrame(context, params)
  }

  /**
   * Holders built here get their registry from injection, so each child frame can be turned into
   * its own view holder.
   */
  class ViewHolderFactory : FrameViewHolderFactory<ContainerFrame.ViewHolder<*>> {

    @Inject internal lateinit var viewHolderFactory: FrameViewHolderRegistry

    override fun getViewTypes(): Array<String> = arrayOf(MEDefconFrame.DEFAULT_STYLE)

    override fun makeViewHolder(
      inflater: LayoutInflater,
      parent: ViewGroup,
      viewTypeId: String?
    ): ContainerFrame.ViewHolder<*> {

      (parent.context.applicationContext as MEApp).component.inject(this)

      // The injection above must run first, because `viewHolderFactory` is `lateinit` and reading
      // it earlier throws `UninitializedPropertyAccessException`.
      return ViewHolder(
          viewHolderFactory,
          inflater.inflate(R.layout.frame_defcon, parent, false)
      )
    }
  }

  /**
   * Matches the only type that `ViewHolderFactory.getViewTypes` lists, which pairs this frame with
   * that holder factory.
   */
  override val viewType: String = DEFAULT_STYLE

  private class ViewHolder(
    val viewHolderFactory: FrameViewHolderRegistry,
    itemView: View
  ) : ContainerFrame.ViewHolder<MEDefconFrame>(itemView) {

    private val defconBg = itemView.findViewById<NCImageView>(R.id.defconBg)
    private val defconBgShadowTop = itemView.findViewById<View>(R.id.defconBgShadowTop)
    private val defconBgShadowBottom = itemView.findViewById<View>(R.id.defconBgShadowBottom)
    private val defconBgBottom = itemView.findViewById<View>(R.id.defconBgBottom)
    private val defconTopContainer = itemView.findViewById<LinearLayout>(R.id.defconTopContainer)
    private val defconBottomContainer = itemView.findViewById<LinearLayout>(R.id.defconBottomContainer)
    /**
     * Holds the child holders of both containers in bind order, top ones first;
     * `forEachChildViewHolder` and `unbindAndClearChildFrames` walk this list.
     */
    private val childFrameVHs: MutableList<FrameViewHolderRegistry.FrameViewHolder<*>> = ArrayList()
    private val defconLayout = itemView.findViewById<ConstraintLayout>(R.id.defconLayout)
    private val defconBgTopBar = itemView.findViewById<View>(R.id.defconBgTopBar)
    private var realImageHeight: Int = 0

    // Once laid out, recomputes the top padding and background height using the measured top bar height
    private val defconLayoutGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {

      // Padding becomes `statusBarPadding` minus the measured bar height, e.g. 100 − 40 = 60 px.
      // Background height becomes `defconHeight` minus the bar height, e.g. 800 − 40 = 760. The
      // dimension and display-height fallbacks apply only when frame or params are null.
      override fun onGlobalLayout() {
        if (defconLayout != null) {
          val viewTreeObserver = defconLayout.viewTreeObserver
          if (viewTreeObserver != null) {
            // Removing itself first makes each registration fire once, so later layout passes
            // don't resize the views again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
          }
        }

        // These metrics feed only the fallback height, when no params are available.
        val displayMetrics = DisplayMetrics()
        itemView.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        defconTopContainer.setPadding(0, frame?.params?.statusBarPadding?.minus(defconBgTopBar.height) ?: itemView.resources.getDimensionPixelSize(R.dimen.defcon_top_bar_height),0, 0)

        defconBg.layoutParams.height = (frame?.params?.defconHeight ?: displayMetrics.heightPixels) - defconBgTopBar.height
      }
    }

    override fun bind(frame: MEDefconFrame) {
      super.bind(frame)

      // A new registration is made on each bind; it is dropped after it fires, or in `unbind` if
      // it never fired.
      defconLayout?.viewTreeObserver?.addOnGlobalLayoutListener(defconLayoutGlobalLayoutListener)
      
      // Provisional padding uses the dimension, since the top bar has not been measured yet; the
      // layout listener corrects it.
      defconTopContainer.setPadding(0, frame.params.statusBarPadding - itemView.resources.getDimensionPixelSize(R.dimen.defcon_top_bar_height),0, 0)
      val background = frame.params.background

      // The fill-mode checks below compare against this provisional height, not the corrected one.
      defconBg.layoutParams.height = frame.params.defconHeight - itemView.resources.getDimensionPixelSize(R.dimen.defcon_top_bar_height)

      // Either URL enters this branch, but the `when` can match neither case, e.g. a
      // landscape-only URL on a phone. Then no image loads, yet the colour and shadow views below
      // are still applied.
      if (background?.portraitImage?.url != null || background?.landscapeImage?.url != null) {
        val displayMetrics = DisplayMetrics()
        itemView.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        when {
          GeneralUtils.isDeviceInPortrait(itemView.context) && background?.portraitImage?.url != null -> {
            frame.imageLoader
                .loadInto(Image(background.portraitImage.url)
                          .apply {
                            // This is the image height scaled to the screen width, in integer
                            // math: a 1200×1600 image on a 1080 px wide screen gives 1080 × 1600 /
                            // 1200 = 1440. That exceeds a height of 760, so the image is COVER;
                            // otherwise it is FIT. A zero width gives 0, which means FIT and
                            // avoids dividing by zero.
                            val ratio = if (background.portraitImage.width > 0) {
                              (displayMetrics.widthPixels*background.portraitImage.height) / background.portraitImage.width
                            } else {
                              0
                            }
                            fillMode = if (ratio > defconBg.layoutParams.height) {
                              NCImageView.FillMode.COVER
                            }
                            else {
                              NCImageView.FillMode.FIT
                            }
                            verticalAlignment = NCImageView.VerticalAlignment.TOP
                          }, defconBg)
          }
          // Landscape images are used only on tablets in landscape.
          DeviceUtils.checkIsTablet(itemView.context) && GeneralUtils.isDeviceInLandscape(itemView.context) && background?.landscapeImage?.url != null -> {
            frame.imageLoader
                .loadInto(Image(background.landscapeImage.url)
                          .apply {
                            // Same width-scaled height as the portrait case, e.g. 1920 × 1080 /
                            // 1920 = 1080 for a 1920×1080 image on a 1920 px wide screen.
                            val ratio = if(background.landscapeImage.width > 0) {
                              (displayMetrics.widthPixels*background.landscapeImage.height)/background.landscapeImage.width }
                            else {
                              0
                            }

                            fillMode = if (ratio > defconBg.layoutParams.height) {
                              NCImageView.FillMode.COVER
                            }
                            else {
                              NCImageView.FillMode.FIT
                            }

                            verticalAlignment = NCImageView.VerticalAlignment.TOP
                          }, defconBg)
          }
        }
        // A solid colour sits behind the image; the shadows and bottom view appear only in this
        // image branch.
        defconBg.setBackgroundColor(Color.parseColor("#0059bf"))
        defconBgShadowTop.show()
        defconBgShadowBottom.show()
        defconBgBottom.show()
      }
      else if (background?.gradient != null) {
        defconBg.setImageDrawable(null)
        defconBg.background = GradientDrawable().apply {
          colors = intArrayOf(Color.parseColor(background.gradient.colors[0]), Color.parseColor(background.gradient.colors[1]))
        }
        defconBgShadowTop.gone()
        defconBgShadowBottom.gone()
        defconBgBottom.gone()
      }

      // Clearing before adding keeps a rebind from stacking duplicate children in the containers.
      unbindAndClearChildFrames()
      frame.topChildFramesIterable.forEach {
        childFrameVHs.add(createAndBindChildFrameViewHolder(it, defconTopContainer))
      }

      frame.bottomChildFramesIterable.forEach {
        childFrameVHs.add(createAndBindChildFrameViewHolder(it, defconBottomContainer))
      }
    }

    /**
     * Children are unbound and detached before this holder's own unbind; the pending layout
     * listener is then dropped.
     */
    override fun unbind() {
      unbindAndClearChildFrames()
      super.unbind()
      defconLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(defconLayoutGlobalLayoutListener)
    }

    override fun forEachChildViewHolder(consumer: Consumer<FrameViewHolderRegistry.FrameViewHolder<*>>) {
      childFrameVHs.forEach { consumer.accept(it) }
    }

    private fun createAndBindChildFrameViewHolder(
      frame: Frame<*>,
      parentView: ViewGroup
    ): FrameViewHolderRegistry.FrameViewHolder<*> {
      val viewType = frame.viewType
      // A null or empty view type stops binding with an exception, since the registry needs a type
      // to pick a holder.
      if (TextUtils.isEmpty(viewType)) {
        throw RuntimeException("Child frame of javaClass has no view type defined")
      }

      // The registry first maps the type string to its id, then builds a holder for that id inside
      // the given container.
      val viewTypeId = viewHolderFactory.getViewType(viewType)
      val vh = viewHolderFactory.makeViewHolder(
          LayoutInflater.from(parentView.context),
          parentView,
          viewTypeId)

      // Each child spans the container width, wraps its height, and gets the frame's margins
      // converted from dp to pixels.
      vh.itemView.also { view ->
        parentView.addView(
            view,
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
              setMargins(
                  ContextExtension.dpToPx(vh.itemView.context, frame.leftMargin),
                  ContextExtension.dpToPx(vh.itemView.context, frame.topMargin),
                  ContextExtension.dpToPx(vh.itemView.context, frame.rightMargin),
                  ContextExtension.dpToPx(vh.itemView.context, frame.bottomMargin))
            })
      }

      // The registry hands out holders of unknown frame type; this one was made for frame's view type.
      @Suppress("UNCHECKED_CAST")
      (vh as FrameViewHolderRegistry.FrameViewHolder<Frame<*>>).bind(frame)
      // The returned holder is already attached and bound.
      return vh
    }

    private fun unbindAndClearChildFrames() {
      childFrameVHs.forEach {
        it.unbind()
        // The list doesn't record which container a holder went into, so both are asked;
        // `removeView` on a view that isn't a child leaves the group unchanged.
        defconTopContainer.removeView(it.itemView)
        defconBottomContainer.removeView(it.itemView)
      }

      childFrameVHs.clear()
    }
  }

  companion object {

    /**
     * The class name doubles as the view type string.
     */
    private val DEFAULT_STYLE = MEDefconFrame::class.java.name
    /**
     * The key `Factory.typeKey` returns for this frame type.
     */
    private const val TYPE_KEY = "metrosDefcon"
  }
}
