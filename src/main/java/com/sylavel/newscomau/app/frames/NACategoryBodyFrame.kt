/*
 * Shows a podcast category's body text as a tappable row, and a tap opens that category's
 * sub-category screen. The frame gets its dependencies injected when it is built and styles its
 * body text. The view holder factory inflates the row layout for the frame's single view type. The
 * view holder binds the text and sets the click handler. The shared view-type constant links the
 * frame to its holder factory, and the Factory creates frames for the "podcastCategory" type key.
 */
package com.sylavel.newscomau.app.frames

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.sylavel.newscomau.app.NAApp
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.extensions.goToScreenStartActivityForResult
import com.sylavel.newscomau.app.ui.view.StyledTextViewHolder
import com.sylavel.newskit.ui.RouterImpl

class NACategoryBodyFrame(context: Context, params: NACategoryBodyFrameParam) : Frame<NACategoryBodyFrameParam>(context, params) {
    /**
     * The application context must be an NAApp, or this cast throws while the frame is being
     * built.
     */
    init {
        (context.applicationContext as NAApp).naComponent.inject(this)
    }

    override fun setFrameTextStyle() {
        // The frame's text styles are applied to the body text. Params are null-checked here, so a
        // frame without params skips this.
        applyTextStylesToText(params?.body, textStyles)
    }

    /**
     * This must match the value returned by getViewTypes below, or this factory is not used to
     * make the frame's holder.
     */
    override val viewType: String get() = VIEW_TYPE_CATEGORY_BODY_FRAME

    class ViewHolderFactory : FrameViewHolderFactory<NACategoryBodyFrameViewHolder> {
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): NACategoryBodyFrameViewHolder =
            NACategoryBodyFrameViewHolder(inflater.inflate(R.layout.na_podcast_body_frame, parent, false))

        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_CATEGORY_BODY_FRAME)
    }

    class NACategoryBodyFrameViewHolder(itemView: View) : StyledTextViewHolder<NACategoryBodyFrame>(itemView) {
        /**
         * This is the same view that bind looks up again. It is kept here so the title can be
         * cleared when there is no body.
         */
        private val place: TextView = itemView.findViewById(R.id.category_title)
        override fun bind(frame: NACategoryBodyFrame) {
            super.bind(frame)
            // With no body the title view is cleared.
            frame.params.body?.let { bindTextView(itemView.findViewById(R.id.category_title), it) } ?: run { place.text = null }

            // Opens the podcast sub-category screen for this category's article id
            itemView.setOnClickListener {

                val params = frame.params
                val articleId = frame.params.articleId
                // The extras mark the target screen as a more-category page and pass the category
                // name, which is null when there is no body.
                val bundle = Bundle().apply {
                    putBoolean("MY_NEWS_MORE_CATEGORY_EXTRA", true)
                    putString("PODCAST_CATEGORY_NAME", frame.params.body?.text)
                }
                // If there is no article id, the tap does nothing. Otherwise the id is used both
                // as the single screen id and as the current id.
                articleId?.let {
                    (frame.router as RouterImpl).goToScreenStartActivityForResult(itemView.context as Activity,
                        listOf(articleId),
                        articleId,
                        colorStyles,
                        "podcasts",
                        "subCategoryCollectionTheaterPodcast",
                        null,
                        bundle)
                }
            }
        }
    }

    class Factory : FrameFactory<NACategoryBodyFrameParam> {
        override fun make(context: Context, params: NACategoryBodyFrameParam): Frame<*> = NACategoryBodyFrame(context, params)
        /**
         * This is the type key that this factory answers to.
         */
        override fun typeKey(): String = "podcastCategory"
        override fun paramClass(): Class<NACategoryBodyFrameParam> = NACategoryBodyFrameParam::class.java
    }

    companion object {
        const val VIEW_TYPE_CATEGORY_BODY_FRAME = "NACategoryBodyFrame.VIEW_TYPE_WEATHER"
    }
}
