/*
 * Renders a quote card and lets the user share it as an image. The card shows the quote, an
 * optional title and author, and a colored container. The frame factory builds the frame from
 * parsed params, the view holder factory inflates the layout, and the view holder binds the params
 * to views. When a ShareQuoteEvent arrives, the view holder captures the container as a bitmap
 * through an injected BitmapSaver. If a URI comes back, it passes the URI, the title and the share
 * URL to the article share flow, but only while a frame with container info is bound.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.screens.events.Event
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.util.bitmaps.BitmapSaver
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.ShareQuoteFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.events.ShareQuoteEvent
import com.sylavel.newskit.ui.ArticleShareContent
import javax.inject.Inject
import kotlinx.coroutines.launch

open class ShareQuoteFrame(context: Context, params: ShareQuoteFrameParams) :
    Frame<ShareQuoteFrameParams>(context, params) {

    override val viewType: String
        get() = VIEW_TYPE

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.quote, textStyles)
        applyTextStylesToText(params.author, textStyles)
        applyTextStylesToText(params.title, textStyles)
    }

    open class Factory : FrameFactory<ShareQuoteFrameParams> {
        override fun make(context: Context, params: ShareQuoteFrameParams): ShareQuoteFrame =
            ShareQuoteFrame(context, params)

        override fun paramClass(): Class<ShareQuoteFrameParams> = ShareQuoteFrameParams::class.java

        override fun typeKey(): String = SHARE_QUOTE_FRAME
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): ViewHolder {
            val view: View = inflater.inflate(R.layout.frame_share_quote, parent, false)
            return ViewHolder(view)
        }

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE)
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<ShareQuoteFrame>(itemView) {

        /**
         * Injection runs in the initializer, so bitmapSaver is ready before any share can happen;
         * the application context must implement HasNewsKitComponent or construction fails on the
         * cast.
         */
        private val injected = Injected().apply {
            (itemView.context.applicationContext as HasNewsKitComponent)
                .newsKitComponent.inject(this)
        }

        protected val bitmapSaver: BitmapSaver
            get() = injected.bitmapSaver

        protected val quote: TextView = itemView.findViewById(R.id.quote)
        protected val author: TextView = itemView.findViewById(R.id.author)
        protected val title: TextView = itemView.findViewById(R.id.title)
        protected val container: View = itemView.findViewById(R.id.container_quote)

        /**
         * Built once per view holder from the superclass entries plus keys for the three text
         * views; on a key clash, map plus keeps the right-hand value, so these entries win.
         */
        private val viewToAccessibilityMap: Map<String, (AccessibilityItem) -> Unit> =
            super.getViewToAccessibilityMap() + mapOf(
                "quote" to assignAccessibility(quote),
                "author" to assignAccessibility(author),
                "title" to assignAccessibility(title)
            )

        override fun getViewToAccessibilityMap(): Map<String, (AccessibilityItem) -> Unit> {
            return viewToAccessibilityMap
        }

        override fun bind(frame: ShareQuoteFrame) {
            super.bind(frame)
            val frameParams = frame.params

            bindTextView(quote, frameParams.quote)

            // View holders are reused, so the GONE branches are what hide a title or author left
            // visible by an earlier binding.
            if (frameParams.title != null) {
                bindTextView(title, frameParams.title)
                title.visibility = View.VISIBLE
            } else {
                title.visibility = View.GONE
            }

            if (frameParams.author != null) {
                bindTextView(author, frameParams.author)
                author.visibility = View.VISIBLE
            } else {
                author.visibility = View.GONE
            }

            // Uses the color resolved from containerBackgroundColorId against the frame's color
            // styles, falling back to 0 when nothing resolves.
            container.setBackgroundColor(
                colorStyleHelper.obtainColor(
                    null,
                    frameParams.containerBackgroundColorId,
                    colorStyles
                ) ?: 0x000000
            )
        }

        /**
         * Only ShareQuoteEvent starts work; every other event is ignored, and needsEvents returns
         * true to ask for event delivery.
         */
        override fun onEvent(event: Event) {
            when (event) {
                is ShareQuoteEvent -> shareQuote()
            }
        }

        override fun needsEvents(): Boolean = true

        protected open fun shareQuote() {
            // The save runs in a coroutine launched on this view holder, so capturing the bitmap
            // does not block the caller; a null URI from saveViewAsBitmap means nothing is shared.
            launch {
                bitmapSaver.saveViewAsBitmap(container, "images")?.let { imageUri ->
                    share(imageUri)
                }
            }
        }

        protected open fun share(imageUri: Uri) {
            // Returns early if the holder was unbound before the save finished or the frame has no
            // container info, because the share builder needs that container info.
            val theFrame = frame ?: return
            val containerInfo = theFrame.containerInfo ?: return
            val params = theFrame.params

            // The share carries the title text, which may be null, as title, the share URL as text
            // and the saved image; create builds the content and startShare launches it.
            val shareContentBuilder = ArticleShareContent.Builder(itemView.context, containerInfo)
                .setTitle(params.title?.text)
                .setText(params.shareUrl)
                .setImageUri(imageUri)
                .create()

            shareContentBuilder.startShare()
        }

        override fun unbind() {
            super.unbind()
            container.setOnClickListener(null)
        }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    class Injected {
        @Inject lateinit var bitmapSaver: BitmapSaver
    }

    companion object {
        private const val SHARE_QUOTE_FRAME = "shareQuote"
        private const val VIEW_TYPE = "ImageQuoteFrame.VIEW_TYPE"
    }
}
