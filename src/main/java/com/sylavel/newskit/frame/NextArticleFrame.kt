/*
 * Ends an article with a teaser for the next one and routes to that article when the teaser or its
 * button is tapped. NextArticleFrame styles the five text params and calls the router with the
 * article id. Factory builds frames for the "nextArticle" type key, and ViewHolderFactory lays out
 * seven views in a fixed vertical order. ViewHolder reads those views back by index. On every bind
 * it sets the divider's height and color, shows or hides each optional view, and attaches one
 * click listener to both the row and the button.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.news.screens.util.extensions.dpToPx
import com.sylavel.newskit.data.api.model.NextArticleFrameParams

/**
 * Frame at the end of an article that leads to the next one: a divider, label, image, title,
 * headline, byline and a button; tapping it opens the next article.
 */
open class NextArticleFrame(context: Context, params: NextArticleFrameParams) : Frame<NextArticleFrameParams>(context, params) {

    override val viewType: String
        get() = VIEW_TYPE_NEXT_ARTICLE

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.buttonText, textStyles)
        applyTextStylesToText(params.label, textStyles)
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.headline, textStyles)
        applyTextStylesToText(params.byline, textStyles)
    }

    /**
     * Passes a one-item list holding only the same article id and opens it in ARTICLE_THEATER. The
     * container's title and domain are passed when containerInfo is present and null otherwise.
     * The router's result is returned unchanged.
     */
    open fun openNextArticle(context: Context): Boolean = router.goToArticle(
        params.articleId,
        context,
        listOf(params.articleId),
        colorStyles,
        containerInfo?.title,
        ARTICLE_THEATER,
        containerInfo?.domain
    )

    open class Factory : FrameFactory<NextArticleFrameParams> {
        override fun make(context: Context, params: NextArticleFrameParams) = NextArticleFrame(context, params)
        override fun paramClass() = NextArticleFrameParams::class.java
        override fun typeKey() = "nextArticle"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_NEXT_ARTICLE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
            val context = parent.context
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The divider starts at zero height. bind sets its real height from the params, so
                // without a divider it takes no space.
                addView(View(context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
                addView(TextView(context))
                addView(ImageView(context).apply { adjustViewBounds = true })
                addView(TextView(context))
                addView(TextView(context))
                addView(TextView(context))
                // This order is the contract with ViewHolder: divider, label, image, title,
                // headline, byline and button at indices 0 to 6.
                addView(Button(context))
            }
            return ViewHolder(layout)
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<NextArticleFrame>(itemView) {
        private val layout = itemView as ViewGroup
        protected val dividerView: View = layout.getChildAt(0)
        protected val labelView: TextView = layout.getChildAt(1) as TextView
        protected val imageView: ImageView = layout.getChildAt(2) as ImageView
        protected val titleView: TextView = layout.getChildAt(3) as TextView
        protected val headlineView: TextView = layout.getChildAt(4) as TextView
        protected val bylineView: TextView = layout.getChildAt(5) as TextView
        protected val button: Button = layout.getChildAt(6) as Button

        override fun bind(frame: NextArticleFrame) {
            super.bind(frame)
            val params = frame.params
            params.divider.let { divider ->
                dividerView.layoutParams.height = divider?.let { itemView.context.dpToPx(it.width) } ?: 0
                // The color comes from colorStyleHelper, using the divider's color and colorID
                // with the frame's color styles. When that yields null, the background is left as
                // it was.
                divider?.let { colorStyleHelper.obtainColor(it.color, it.colorID, colorStyles) }
                    ?.let { dividerView.setBackgroundColor(it) }
            }
            bindOptional(labelView, params.label)
            bindOptional(titleView, params.title)
            bindOptional(headlineView, params.headline)
            bindOptional(bylineView, params.byline)
            // Button is a TextView, so the same helper hides it when there is no button text.
            bindOptional(button, params.buttonText)
            val image = params.image
            imageView.visibility = if (image != null) View.VISIBLE else View.GONE
            image?.let { frame.imageLoader.loadInto(it, imageView) }
            // One listener serves both the whole item and the button, so either tap routes to the
            // same article.
            val open = View.OnClickListener { frame.openNextArticle(it.context) }
            itemView.setOnClickListener(open)
            button.setOnClickListener(open)
        }

        private fun bindOptional(view: TextView, text: Text?) {
            view.visibility = if (text != null) View.VISIBLE else View.GONE
            text?.let { bindTextView(view, it) }
        }

        override fun unbind() {
            // Both listeners are cleared so a recycled holder cannot route to the previous frame's
            // article.
            itemView.setOnClickListener(null)
            button.setOnClickListener(null)
            super.unbind()
        }
    }

    companion object {
        const val VIEW_TYPE_NEXT_ARTICLE = "NextArticleFrame.VIEW_TYPE_NEXT_ARTICLE"

        /**
         * The theater the next article opens in.
         */
        const val ARTICLE_THEATER = "default-article"
    }
}
