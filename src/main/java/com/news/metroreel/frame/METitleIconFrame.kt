/*
 * Renders a title and a tappable icon inside a container whose fill, rounded corners, border and
 * orientation all come from the params. Factory builds the frame, and ViewHolderFactory inflates
 * the matching layout, both keyed by the same style string. ViewHolder.bind runs on every bind of
 * a recycled holder, so it clears or resets each view before applying the current frame's values.
 * Tapping the icon passes the optional navigation to the router and always sends one fixed
 * analytics event.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.news.analytics.TealiumManager
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.util.KotlinUtil
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newskit.frame.DebouncedOnClickListener

class METitleIconFrame(context: Context, meTitleIconFrameParams: METitleIconFrameParams) : Frame<METitleIconFrameParams>(context, meTitleIconFrameParams) {
    /**
     * Same constant as Factory.typeKey and ViewHolderFactory.getViewTypes, so a frame built from
     * this type is always paired with this holder.
     */
    override val viewType: String = STYLE_METITLEICON

    /**
     * Styles only the title, since the icon carries no text.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
    }

    class Factory : FrameFactory<METitleIconFrameParams> {
        override fun make(context: Context, params: METitleIconFrameParams): METitleIconFrame {
            return METitleIconFrame(context, params)
        }
        override fun typeKey(): String {
            return STYLE_METITLEICON
        }

        override fun paramClass(): Class<METitleIconFrameParams> {
            return METitleIconFrameParams::class.java
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(STYLE_METITLEICON)
        }

        /**
         * Inflates without attaching, because the list attaches the returned holder's view itself.
         */
        override fun makeViewHolder(inflater: LayoutInflater,
                                    parent: ViewGroup,
                                    viewTypeId: String): FrameViewHolderRegistry.FrameViewHolder<*> {
            val view: View = inflater.inflate(R.layout.frame_title_icon, parent, false)
            return ViewHolder(view)
        }
    }

    private class ViewHolder internal constructor(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<METitleIconFrame>(itemView) {
        private val linearContainer: LinearLayout = itemView.findViewById(R.id.linearContainer) as LinearLayout
        private val titleTextView : TextView = itemView.findViewById(R.id.local_title_text_view) as TextView
        private  val iconImageView: ImageView = itemView.findViewById(R.id.local_more_image_view) as ImageView
        /**
         * Margins are read from the inflated layout once, so bind can restore them after a
         * bordered frame overwrote them with 5dp; without this a recycled holder would keep the
         * bordered spacing.
         */
        private val defaultTopMargin: Int = (linearContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        private val defaultBottomMargin: Int = (linearContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

        override fun bind(frame: METitleIconFrame) {
            super.bind(frame)
            val params: METitleIconFrameParams = frame.params

            // Only the exact value "vertical" stacks the views; null or any other style lays them
            // out horizontally.
            linearContainer.orientation = if(params.style == STYLE_VERTICAL) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            // Cleared first so a recycled holder shows no leftover title when this frame has none.
            titleTextView.text = null
            params.title?.let {
                bindTextView(titleTextView, it)
            }

            // Cleared for the same reason before the optional image load.
            iconImageView.setImageDrawable(null)
            KotlinUtil.run {  params.icon?.let {
                iconImageView?.let { imageView ->
                    frame.imageLoader.loadInto(it, imageView) }
                }

            }
            // Replaced on every bind so the click acts on the frame currently bound, not an
            // earlier one; the analytics event fires even when navigation is null.
            iconImageView.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                frame.params.navigation?.let {
                    (frame.router as MERouter).handleNavigation(frame.context,
                            it,colorStyles) }
                    TealiumManager.trackEvent("home", "feature.click", "index", hashMapOf("feature.name" to "home/homepage-local/show-more/1/homepage/homepage"))
                }
            })

            // A fresh drawable each bind keeps corners, colour and stroke from an earlier frame
            // out of this one.
            val shape : GradientDrawable = GradientDrawable()

            frame.params.cornerRadius?.let {

                // A positive topAndBottom overrides both top and bottom; top=8, bottom=4,
                // topAndBottom=0 gives 8dp top and 4dp bottom corners, while topAndBottom=6 gives
                // 6dp on all four.
                val topLeftRadius = if (it.topAndBottom > 0)
                    ContextExtension.dpToPx(itemView.context, it.topAndBottom)
                else
                    ContextExtension.dpToPx(itemView.context, it.top)
                val topRightRadius = topLeftRadius
                val bottomLeftRadius = if (it.topAndBottom > 0)
                    ContextExtension.dpToPx(itemView.context, it.topAndBottom)
                else
                    ContextExtension.dpToPx(itemView.context, it.bottom)
                val bottomRightRadius = bottomLeftRadius
                // GradientDrawable takes an x and y radius per corner; left and right radii are
                // equal, so each top or bottom pair is the same.
                shape.cornerRadii = floatArrayOf(topLeftRadius.toFloat(), topLeftRadius.toFloat(), topRightRadius.toFloat(), topRightRadius.toFloat(),
                         bottomLeftRadius.toFloat(), bottomLeftRadius.toFloat(), bottomRightRadius.toFloat(), bottomRightRadius.toFloat()
                )
            }

            frame.params.backgroundColor?.let {
                // Color.parseColor throws IllegalArgumentException on an unrecognised colour
                // string; two equal gradient colours give a solid fill.
                val color = Color.parseColor(it)
                 shape.colors = intArrayOf(color, color)
            }
            (linearContainer.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.topMargin = defaultTopMargin
                it.bottomMargin = defaultBottomMargin
            }
            frame.params.border?.let {
                // Stroke width is the average of the four side widths
                val strokeWidth =
                    (it.side.left + it.side.top + it.side.right + it.side.bottom) / 4.0
                shape.setStroke(ContextExtension.dpToPx(itemView.context,strokeWidth.toDouble()), Color.parseColor(it.style.color))

                val params =linearContainer.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin =  5.let { ContextExtension.dpToPx(itemView.context,it) }
                params.topMargin =  5.let { ContextExtension.dpToPx(itemView.context,it) }

            }
            // Set even when no corner, colour or border is given, so the container then gets a
            // plain empty shape.
            linearContainer.background = shape


               }

    }

    companion object {
        private const val STYLE_METITLEICON = "metrosTitleIcon"
        private const val STYLE_VERTICAL = "vertical"

    }
}
