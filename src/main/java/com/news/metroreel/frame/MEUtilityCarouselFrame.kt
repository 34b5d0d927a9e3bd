/*
 * Shows a frame as a horizontally scrolling row of cards, one per item. Factory builds the frame
 * from its params under TYPE_KEY. ViewHolderFactory builds a scroll view with one LinearLayout
 * inside, and ViewHolder.bind fills it. On each bind, the old cards are cleared, one card is
 * inflated per item, the shared style is converted from dp to pixels, and each card is set to
 * navigate and send analytics on click. bind depends on the exact view structure that
 * makeViewHolder creates.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.news.analytics.TealiumManager
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.ui.widget.MEImageView
import com.news.metroreel.ui.widget.NoFontPaddingTextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.extensions.dpToPx

class MEUtilityCarouselFrame(context: Context, params: MEUtilityCarouselFrameParams) : Frame<MEUtilityCarouselFrameParams>(context, params) {

    /**
     * Equals the single type that ViewHolderFactory.getViewTypes reports, so this frame is paired
     * with that holder factory.
     */
    override val viewType: String = STYLE

    /**
     * Applies the frame's text styles to each item's title and summary before they are bound; a
     * null items list is skipped.
     */
    override fun setFrameTextStyle() {
            params.items?.forEach {
                applyTextStylesToText(it.title, textStyles)
                applyTextStylesToText(it.summary, textStyles)
            }
        }
    

    class Factory : FrameFactory<MEUtilityCarouselFrameParams> {
        override fun make(context: Context, params: MEUtilityCarouselFrameParams): MEUtilityCarouselFrame {
            return MEUtilityCarouselFrame(context, params)
        }

        override fun paramClass(): Class<MEUtilityCarouselFrameParams> {
            return MEUtilityCarouselFrameParams::class.java
        }

        override fun typeKey(): String {
            return TYPE_KEY
        }
    }

    internal class ViewHolder : FrameViewHolderRegistry.FrameViewHolder<MEUtilityCarouselFrame> {
        constructor(view: View) : super(view)

        override fun bind(frame: MEUtilityCarouselFrame) {
            super.bind(frame)
            // These zero defaults stay in place when there is no style or when any of its fields
            // is null.
            var cornerRadius = 0f
            var elevation = 0f
            var onLeftMargin = 0
            var onTopMargin = 0
            var onRightMargin = 0
            var onBottomMargin = 0

            val style = frame.params.itemStyle
            if (style != null) {
                cornerRadius = style.cornerRadius?.let { itemView.context.dpToPx(it).toFloat() } ?: 0f
                elevation = style.elevation?.let { itemView.context.dpToPx(it).toFloat() } ?: 0f
                // All four margins are set together, and only when a Margin object is present.
                style.margins?.let {
                    onLeftMargin = itemView.context.dpToPx(it.left)
                    onTopMargin = itemView.context.dpToPx(it.top)
                    onRightMargin = itemView.context.dpToPx(it.right)
                    onBottomMargin = itemView.context.dpToPx(it.bottom)
                }
            }
            // The casts rely on makeViewHolder having built a HorizontalScrollView whose first
            // child is a LinearLayout.
            val layout = (itemView as HorizontalScrollView).getChildAt(0) as LinearLayout
            // Holders are reused across frames, so without this clear, each bind would add another
            // set of cards.
            layout.removeAllViews()
            frame.params.items?.let {
                for (item in it) {
                    // The card is inflated without a parent, so it gets its LinearLayout layout
                    // params only from the addView below. The cast of those params must come after
                    // that call.
                    val inflater = LayoutInflater.from((itemView as HorizontalScrollView).context).inflate(R.layout.utility_carousel_item, null)
                    val uiCard = inflater as CardView
                    layout.addView(inflater)
                    val image = item.image
                    val title = item.title
                    val text = item.summary
                    // Content is bound only when image, title and summary are all present;
                    // otherwise the card is still added, styled and clickable, but left empty.
                    if (image != null && title != null && text != null) {
                        frame.imageLoader.loadInto(image, uiCard.findViewById<View>(R.id.utility_image) as MEImageView)
                        bindTextView(uiCard.findViewById<View>(R.id.utility_text) as NoFontPaddingTextView , title)
                        bindTextView(uiCard.findViewById<View>(R.id.utility_description) as NoFontPaddingTextView , text)
                    }
                    uiCard.radius = cornerRadius
                    uiCard.cardElevation = elevation

                    val params = uiCard.layoutParams as LinearLayout.LayoutParams
                    params.leftMargin = onLeftMargin
                    params.topMargin = onTopMargin
                    params.rightMargin = onRightMargin
                    params.bottomMargin = onBottomMargin
                    // Gives the image the same top margin as the card; this assumes the image's
                    // parent in the item layout is a ConstraintLayout.
                    val imageParams = uiCard.findViewById<MEImageView>(R.id.utility_image).layoutParams as ConstraintLayout.LayoutParams
                    imageParams.topMargin = onTopMargin
                    // Navigation runs through the router cast to MERouter. The analytics event is
                    // sent only when both route and storyNumber are set; for example, route "news"
                    // and storyNumber 3 give "news/3/homepage/homepage".
                    uiCard.setOnClickListener { v: View? ->
                        item.navigation?.let {
                            (frame.router as MERouter).handleNavigation(frame.context, it, colorStyles)
                        }
                        val route = item.analytics?.route
                        val storyNumber = item.analytics?.storyNumber
                        if (route != null && storyNumber != null) {
                            val data = HashMap<String, String>()
                            data["feature.name"] = "$route/$storyNumber/homepage/homepage"
                            TealiumManager.trackEvent("home", "feature.click", "index", data)
                        }
                    }
                }
            }
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String?> {
            return arrayOf(STYLE)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): FrameViewHolderRegistry.FrameViewHolder<*> {
            // The scroll view is built in code with its scrollbar hidden. Its only child is a
            // LinearLayout, which is horizontal by default, so the cards line up in a row.
            val scrollView = HorizontalScrollView(parent.context)
            scrollView.isHorizontalScrollBarEnabled = false
            val layout = LinearLayout(parent.context)
            scrollView.addView(layout)
            return MEUtilityCarouselFrame.ViewHolder(scrollView as View)
        }
    }

    companion object {
        /**
         * TYPE_KEY is returned by Factory.typeKey. STYLE serves as both the frame's viewType and
         * the holder factory's view type.
         */
        private const val TYPE_KEY = "metrosUtilityCarousel"
        private val STYLE = "MEUtilityCarouselFrame"
    }
}
