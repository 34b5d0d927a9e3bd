/*
 * Draws a live header with a badge on a rounded solid background, an optional description line and
 * an optional last-update time. Factory turns parsed params into a frame under VIEW_TYPE.
 * ViewHolderFactory inflates the badge layout and wraps it in ViewHolder, whose bind reads the
 * frame's params again on every call. setFrameTextStyle passes the frame's text styles to the
 * badge title and to the description.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.news.metroreel.R
import com.news.metroreel.util.DateFormat
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.news.screens.util.extensions.ContextExtension

class MELiveHeaderFrame(context: Context, params: MELiveHeaderFrameParams) :
    Frame<MELiveHeaderFrameParams>(context, params) {

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.badge.title, textStyles)
        applyTextStylesToText(params.description, textStyles)
    }

    override val viewType: String = VIEW_TYPE

    class Factory : FrameFactory<MELiveHeaderFrameParams> {
        override fun make(context: Context, params: MELiveHeaderFrameParams): MELiveHeaderFrame {
            return MELiveHeaderFrame(context, params)
        }

        override fun paramClass(): Class<MELiveHeaderFrameParams> = MELiveHeaderFrameParams::class.java
        override fun typeKey(): String = VIEW_TYPE
    }

    private class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MELiveHeaderFrame>(itemView) {

        /**
         * Each view is looked up once per holder; the non-null assertion throws while the holder
         * is being built if the layout lacks the id.
         */
        private val liveBadgeTextView : TextView = itemView.findViewById(R.id.live_badge_text_view)!!
        private val lastUpdatesTextView : TextView = itemView.findViewById(R.id.last_updates_text_view)!!
        private val timeTextView : TextView = itemView.findViewById(R.id.time_text_view)!!

        override fun bind(frame: MELiveHeaderFrame) {
            super.bind(frame)

            val params: MELiveHeaderFrameParams = frame.params

            val badgeTitle = params.badge.title
            // bind changes the params' Text in place, so the marker is added only when missing;
            // otherwise binding the same frame again would stack it, e.g. "LIVE" becomes "⬤ LIVE"
            // once and stays that way.
            if (!badgeTitle.text.contains("⬤")) {
                badgeTitle.text = "⬤ ${params.badge.title.text}"
            }
            bindTextView(liveBadgeTextView, badgeTitle)
            // The two gradient colours are the same, so the badge gets a solid fill with rounded
            // corners; the radius is given in dp and converted to pixels for the drawable, and
            // Color.parseColor throws IllegalArgumentException on a colour string it cannot read.
            liveBadgeTextView.background = GradientDrawable().apply {
                cornerRadius = ContextExtension.dpToPx(liveBadgeTextView.context, params.badge.cornerRadius).toFloat()
                colors = intArrayOf(
                    Color.parseColor(params.badge.backgroundColor),
                    Color.parseColor(params.badge.backgroundColor)
                )
            }

            // Optional parts are cleared first and then left empty when absent.
            lastUpdatesTextView.text = null
            timeTextView.text = null
            params.description?.run { bindTextView(lastUpdatesTextView, this) }
            params.lastUpdate?.run {
                val time = DateFormat.getTimeFromTimeStamp(this.toInt())
                // The time line takes the description's text style so both lines look alike; with
                // no description that style is null.
                bindTextView(timeTextView, Text().apply {
                    text = time
                    textStyle = params.description?.textStyle
                })
            }
        }
    }

    /**
     * The same holder is returned for any viewTypeId passed in, since only VIEW_TYPE is listed.
     */
    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): FrameViewHolderRegistry.FrameViewHolder<*> {
            // The layout is inflated without attaching it to parent, so the caller that owns the
            // holder adds it.
            val layout = inflater.inflate(R.layout.frame_metros_live_badge, parent, false)
            return ViewHolder(layout)
        }
    }

    companion object {
        /**
         * viewType, Factory.typeKey and ViewHolderFactory.getViewTypes all use this key, so frames
         * of this type are matched to this holder.
         */
        private const val VIEW_TYPE: String = "metrosLiveHeader"
    }
}
