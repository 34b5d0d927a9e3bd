/*
 * Shows a topic carousel frame as a RecyclerView list, one card per entry in frame.params.items,
 * each inflated from topic_carousel_item. Each holder is bound with the whole frame rather than
 * one item and looks up its own entry by position. Background, stroke, corner radius and margins
 * all come from the shared itemStyle, so every card is styled alike. A click sends the item's
 * navigation to the frame's router and may report an analytics event.
 */
package com.news.metroreel.frame

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.news.analytics.TealiumManager
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.ui.widget.NoFontPaddingTextView
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.extensions.dpToPx

class CarousalAdapter(val frame: METopicCarouselFrame) : RecyclerView.Adapter<CarousalAdapter.CarousalItemViewHolder>() {

    override fun getItemCount(): Int {
        // The !! throws when items is null; an empty list gives zero rows.
        return frame.params.items!!.size
    }

    override fun onBindViewHolder(holder: CarousalItemViewHolder, position: Int) {
        // The frame is passed whole; the holder picks its item by position.
        holder.bind(frame)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarousalItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.topic_carousel_item, parent, false)
        return CarousalItemViewHolder(view)
    }

    class CarousalItemViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<METopicCarouselFrame>(itemView) {
        override fun bind(frame: METopicCarouselFrame) {
            super.bind(frame)
            // These defaults stay in force when itemStyle is null: no radius, a plain drawable and
            // zero margins.
            var cornerRadius = 0F
            var gradientDrawable: GradientDrawable = GradientDrawable()
            var left = 0
            var top = 0
            var right = 0
            var bottom = 0
            val itemStyle = frame.params.itemStyle
            itemStyle?.let { itemStyle ->
                cornerRadius = itemStyle.cornerRadius?.run {
                    itemView.context.dpToPx(this).toFloat()
                } ?: 0F
                gradientDrawable = GradientDrawable().apply {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse.
                    itemStyle.backgroundColor?.run { setColor(Color.parseColor(this)) }
                    val strokeColor = itemStyle.strokeColor
                    val strokeWidth = itemStyle.strokeWidth
                    // The stroke is drawn only when both colour and width are set.
                    if (strokeColor != null && strokeWidth != null) {
                        setStroke(itemView.context.dpToPx(strokeWidth), Color.parseColor(strokeColor))
                    }
                    itemStyle.cornerRadius?.let {
                        setCornerRadius(cornerRadius)
                    }
                }
                val margins = itemStyle.margins
                margins?.let {
                    // Margins are truncated before dp conversion, so 4.7 becomes 4 dp.
                    left = itemView.context.dpToPx(it.left.toInt())
                    top = itemView.context.dpToPx(it.top.toInt())
                    right = itemView.context.dpToPx(it.right.toInt())
                    bottom = itemView.context.dpToPx(it.bottom.toInt())
                }
            }
            // Smart cast that throws ClassCastException if the inflated root is not a CardView.
            itemView as CardView
            val item = frame.params.items?.get(position)
            item?.title?.let {
                bindTextView(itemView.findViewById(R.id.carousel_text), it)
            }
            itemView.background = gradientDrawable
            // Margins are written on every bind, so a recycled card with no style margins is reset
            // to zero.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            params.leftMargin = left
            params.topMargin = top
            params.rightMargin = right
            params.bottomMargin = bottom
            (itemView.findViewById<NoFontPaddingTextView>(R.id.carousel_text).layoutParams as ConstraintLayout.LayoutParams).topMargin = top

            itemView.setOnClickListener {
                // Position is read when the click happens, not when the listener is set.
                val item = frame.params.items?.get(position)
                item?.navigation?.let {
                    // This cast throws if the frame's router is not an MERouter.
                    val navigator = frame.router as MERouter
                    navigator.handleNavigation(itemView.context, it, colorStyles)
                }
                val route = frame.params.items?.get(position)?.analytics?.route
                val storyNumber = frame.params.items?.get(position)?.analytics?.storyNumber
                // Report the homepage feature click only when the item carries analytics data
                if (route != null && storyNumber != null) {
                    // With route "news" and storyNumber 3, feature.name becomes
                    // "news/3/homepage/homepage".
                    TealiumManager.trackEvent(
                        "home",
                        "feature.click",
                        "index",
                        hashMapOf("feature.name" to "$route/$storyNumber/homepage/homepage")
                    )
                }
            }
        }
    }

}
