/*
 * Renders a post header in a frame-based screen: the Factory turns MEPostHeaderFrameParams into a
 * frame, and ViewHolderFactory inflates the header layout for the same view type. The reused
 * ViewHolder then binds each frame. Binding fills the time, the optional highlight and tag badges
 * and the description, draws badge backgrounds from the params, and wires a share button that
 * launches a share intent.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.news.metroreel.R
import com.news.metroreel.frame.model.menu.action.ShareProperties
import com.news.metroreel.frame.model.menu.action.createArticleShareIntent
import com.news.metroreel.util.NetworkUtil
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.styles.Text
import com.news.screens.util.extensions.ContextExtension

/**
 * Holds the params that ViewHolder.bind reads; its own logic is limited to applying text styles.
 */
class MEPostHeaderFrame(context: Context, params: MEPostHeaderFrameParams): Frame<MEPostHeaderFrameParams>(context, params) {
    override val viewType: String = VIEW_TYPE

    /**
     * Only the date, highlight and tag texts receive the frame's text styles here; the description
     * is not passed to this method.
     */
    override fun setFrameTextStyle() {
        params.date.applyTextStylesToText(textStyles)
        params.highlightLabel?.applyTextStylesToText(textStyles)
        params.tagLabel?.applyTextStylesToText(textStyles)
    }

    /**
     * Both factories use VIEW_TYPE, which links frames built here to the layout inflated by
     * ViewHolderFactory.
     */
    class Factory : FrameFactory<MEPostHeaderFrameParams> {
        override fun typeKey(): String = VIEW_TYPE
        override fun make(context: Context, params: MEPostHeaderFrameParams) = MEPostHeaderFrame(context, params)
        override fun paramClass(): Class<MEPostHeaderFrameParams> = MEPostHeaderFrameParams::class.java
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolder<*>> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): FrameViewHolder<*> {
            val itemView = inflater.inflate(R.layout.frame_metros_post_header, parent, false)
            return ViewHolder(itemView)
        }
    }

    private class ViewHolder(itemView: View): FrameViewHolder<MEPostHeaderFrame>(itemView) {
        private val dateTextView : TextView
        private val highlightPinnedPostLayout : ConstraintLayout
        private val highlightTextView : TextView
        private val pinnedPostTextView : TextView
        private val timeTextView : TextView
        private val shareButton: ImageView
        /**
         * Right margin of the highlight text as inflated, kept so that bind can restore it after
         * an earlier bind set it to 16dp.
         */
        private val defaultHighlightRightMargin: Int

        init {
            dateTextView = itemView.findViewById(com.news.weather.R.id.date_text_view)
            highlightPinnedPostLayout = itemView.findViewById(R.id.highlight_pinned_post_layout)
            highlightTextView = itemView.findViewById(R.id.highlights_text)
            defaultHighlightRightMargin = (highlightTextView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
            pinnedPostTextView = itemView.findViewById(R.id.pinned_post_text)
            timeTextView = itemView.findViewById(R.id.time_text_view)
            shareButton = itemView.findViewById(R.id.share_btn)
        }

        override fun bind(frame: MEPostHeaderFrame) {
            super.bind(frame)
            val params = frame.params

            bindTextView(timeTextView, frame.params.date)
            // View holders are reused, so the badge row, both badge texts and the highlight margin
            // are reset before this frame's optional labels are applied.
            highlightPinnedPostLayout.visibility = View.GONE
            highlightTextView.text = null
            pinnedPostTextView.text = null
            (highlightTextView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = defaultHighlightRightMargin
            params.highlightLabel?.let { it ->
                bindTextView(highlightTextView, it)
                // With a highlight label, the right margin becomes 16dp, converted to pixels for
                // the device density.
                highlightPinnedPostLayout.visibility = View.VISIBLE
                val layoutParams = highlightTextView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.rightMargin = ContextExtension.dpToPx(highlightTextView.context, 16)
            }
            val highlightDrawable = GradientDrawable()
            frame.params.highlightCornerRadius?.let {
                highlightDrawable.cornerRadius = ContextExtension.dpToPx(highlightTextView.context, it).toFloat()
            }
            frame.params.highlightBackgroundColor?.let {
                // Two equal colors give a solid fill; Color.parseColor accepts forms such as
                // #RRGGBB and throws IllegalArgumentException on a string it cannot parse.
                highlightDrawable.colors = intArrayOf(Color.parseColor(it), Color.parseColor(it))
            }
            highlightTextView.background = highlightDrawable

            // The badge row shows when either label is present and stays gone only when both are
            // null.
            params.tagLabel?.let {
                highlightPinnedPostLayout.visibility = View.VISIBLE
                bindTextView(pinnedPostTextView, it)
            }
            val pinnedPostDrawable = GradientDrawable()
            frame.params.tagCornerRadius?.let {
                pinnedPostDrawable.cornerRadius = ContextExtension.dpToPx(pinnedPostTextView.context, it).toFloat()
            }
            frame.params.tagBackgroundColor?.let {
                pinnedPostDrawable.colors = intArrayOf(Color.parseColor(it), Color.parseColor(it))
            }
            pinnedPostTextView.background = pinnedPostDrawable

            // The description, not the date, is bound into dateTextView.
            params.description?.let {
                bindTextView(dateTextView, it)
            }

            // Sharing needs a non-null shareTitle. The shared text is the title, a blank line,
            // then shareURL with its host replaced by the app_link_host string; for example, the
            // title "Storm" gives "Storm", two newlines, then the rewritten link.
            shareButton.setOnClickListener { _ ->
                val title = params.shareTitle
                val url = params.shareURL
                frame.context?.let {  context ->

                    if (title != null && url != null && context != null) {
                        val shareContext = itemView.context
                        val launchIntent =
                            shareContext.createArticleShareIntent(
                                ShareProperties(
                                    title = title,
                                    subject = title,
                                    text = "$title\n\n${NetworkUtil.replaceHostInUrl(
                                        url,
                                        context.getString(R.string.app_link_host)
                                    )
                                    }"
                                )
                            )

                        itemView.context.startActivity(launchIntent)
                    }
                }
            }
        }

    }

    /**
     * VIEW_TYPE is the one key that ties the frame, its factory and its view holder factory
     * together.
     */
    companion object {
        private const val VIEW_TYPE = "metrosPostHeaderFrame"
    }
}
