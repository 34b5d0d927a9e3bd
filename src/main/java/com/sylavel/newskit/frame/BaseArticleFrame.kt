/*
 * Article teaser frames get their non-view dependencies by field injection from the application's
 * NewsKit component. The ViewHolder reads the frame's params on each bind. bind sets each optional
 * view's visibility from whether its param is present, wires the bookmark button to toggleBookmark
 * and the whole item to openArticle, and unbind clears both listeners. toggleBookmark and
 * openArticle both need the params' articleId; without one they do nothing and return false. The
 * offline fetch that toggleBookmark starts is added to the frame's disposable container, so its
 * lifetime follows that container.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.util.config.ConfigProvider
import com.news.screens.util.extensions.dpToPx
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.data.repository.repositories.ArticleRepository
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.collection.BookmarkManager
import com.sylavel.newskit.util.Utils
import javax.inject.Inject
import timber.log.Timber

/**
 * Base of the frames that show an article teaser: image, label, title, date, byline, summary and
 * divider. A tap opens the article; when the params ask for it, a bookmark button saves the article,
 * with an offline copy, or removes it.
 */
abstract class BaseArticleFrame<P : ArticleFrameParams>(
    context: Context,
    params: P
) : Frame<P>(context, params) {

    /**
     * Declared above the init block so it already exists when init injects into it; Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    protected val injected = ArticleFrameInjected()

    /**
     * The cast requires the application object to implement HasNewsKitComponent; otherwise
     * constructing any article frame throws ClassCastException.
     */
    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(injected)
    }

    override val viewType: String
        get() = VIEW_TYPE_ARTICLE

    /**
     * Applies the frame's text styles to all five teaser texts; the image and divider are styled
     * elsewhere in bind.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.label, textStyles)
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.date, textStyles)
        applyTextStylesToText(params.byline, textStyles)
        applyTextStylesToText(params.summary, textStyles)
    }

    /**
     * Saves the article's metadata and fetches the article, so the bookmarked article can be read
     * offline; a saved article is removed instead. Returns whether the article is saved now.
     */
    open fun toggleBookmark(): Boolean {
        // Without an article id there is nothing to store or fetch, so the method reports not
        // saved.
        val articleId = params.articleId ?: return false
        val bookmarkManager = injected.bookmarkManager
        // With the id already stored, the tap removes the bookmark and reports false; the metadata
        // save and the fetch below only run for a new bookmark.
        if (bookmarkManager.isStored(articleId)) {
            bookmarkManager.delete(articleId)
            return false
        }
        // Metadata is stored before the fetch starts, so the bookmark counts as saved even if the
        // fetch later fails; that failure is only logged.
        bookmarkManager.add(StoredArticleMetadata(params))
        // The fetched value is ignored and only success or failure is logged. Adding the
        // subscription to disposable ties the running fetch to the frame's container.
        disposable.add(
            injected.articleRepository
                .get(articleId, null, injected.configProvider.defaultRepositoryDomain)
                .subscribeOn(injected.schedulersProvider.highPriorityScheduler())
                .subscribe({ Timber.d("Saved article %s for offline reading", articleId) },
                    { Timber.e(it, "Failed to save article %s for offline reading", articleId) })
        )
        // True is returned as soon as the fetch is subscribed, not when it completes.
        return true
    }

    /**
     * Opens the article in the default article theater.
     */
    open fun openArticle(context: Context): Boolean {
        // Returns false without routing when the params have no article id.
        val articleId = params.articleId ?: return false
        // The article list holds only this article. The container's title and domain are passed as
        // null when containerInfo is null.
        return router.goToArticle(
            articleId,
            context,
            listOf(articleId),
            colorStyles,
            containerInfo?.title,
            DEFAULT_ARTICLE_THEATER,
            containerInfo?.domain
        )
    }

    /**
     * Filled by the NewsKit component's inject(ArticleFrameInjected) in the frame's init; all
     * fields are lateinit, so reading one before that throws.
     */
    class ArticleFrameInjected {
        @Inject
        lateinit var bookmarkManager: BookmarkManager

        @Inject
        lateinit var articleRepository: ArticleRepository

        @Inject
        lateinit var schedulersProvider: SchedulersProvider

        @Inject
        lateinit var configProvider: ConfigProvider
    }

    /**
     * Looks up the teaser's views by id; a layout may leave any of them out.
     */
    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<BaseArticleFrame<*>>(itemView) {

        /**
         * Each lookup may yield null, and bind skips a view that is absent.
         */
        protected val imageView: ImageView? = itemView.findViewById(R.id.article_frame_image)
        protected val labelView: TextView? = itemView.findViewById(R.id.article_frame_label)
        protected val headlineView: TextView? = itemView.findViewById(R.id.article_frame_headline)
        protected val dateView: TextView? = itemView.findViewById(R.id.article_frame_date)
        protected val bylineView: TextView? = itemView.findViewById(R.id.article_frame_byline)
        protected val summaryView: TextView? = itemView.findViewById(R.id.article_frame_summary)
        protected val dividerView: View? = itemView.findViewById(R.id.article_frame_divider)
        protected val bookmarkView: ImageView? = itemView.findViewById(R.id.article_frame_bookmark)

        /**
         * Every branch below sets visibility explicitly, so nothing from an earlier bind of this
         * holder stays visible.
         */
        override fun bind(frame: BaseArticleFrame<*>) {
            super.bind(frame)
            val params = frame.params

            // Hidden without an image; otherwise shown and loaded through the frame's imageLoader.
            imageView?.let { view ->
                val image = params.image
                view.visibility = if (image != null) View.VISIBLE else View.GONE
                image?.let { frame.imageLoader.loadInto(it, view) }
            }

            // bindOptionalText hides a view whose text is null and binds it otherwise.
            bindOptionalText(labelView, params.label)
            bindOptionalText(headlineView, params.title)
            // The date is shown relative to now ("2h ago") on a copy, so the params keep the
            // timestamp for later binds.
            bindOptionalText(dateView, params.date?.let { date ->
                Text(date).apply { text = Utils.getRelativeDateString(date.text, frame.appConfig.dateFormat) }
            })
            bindOptionalText(bylineView, params.byline)
            bindOptionalText(summaryView, params.summary)

            // The divider appears only when dividerConfiguration is present. Its width param,
            // passed through dpToPx, becomes the view's height.
            dividerView?.let { view ->
                val divider = params.dividerConfiguration
                if (divider == null) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    view.layoutParams.height = view.context.dpToPx(divider.width)
                    // When no color resolves, the background is left as it was.
                    colorStyleHelper.obtainColor(divider.color, divider.colorID, colorStyles)
                        ?.let { view.setBackgroundColor(it) }
                }
            }

            // Hidden when the params don't ask for a bookmark or there is no article id, since
            // toggleBookmark needs that id.
            bookmarkView?.let { view ->
                val articleId = params.articleId
                if (!params.isShowBookmark || articleId == null) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    // The initial icon reflects the stored state. After a tap, the icon shows
                    // whatever toggleBookmark returned, so icon and store stay in step.
                    showBookmarkState(view, frame.injected.bookmarkManager.isStored(articleId))
                    view.setOnClickListener { showBookmarkState(view, frame.toggleBookmark()) }
                }
            }

            // Routing uses the clicked view's context, not the context the frame was constructed
            // with.
            itemView.setOnClickListener { frame.openArticle(it.context) }
        }

        /**
         * A missing view is skipped. A null text hides the view; otherwise the view is shown and
         * bound through bindTextView.
         */
        protected fun bindOptionalText(view: TextView?, text: Text?) {
            view ?: return
            if (text == null) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                bindTextView(view, text)
            }
        }

        /**
         * The saved state uses ic_bookmark with the remove_bookmark text, and the unsaved state
         * uses ic_bookmark_border with the bookmark text, so the description changes with each
         * toggle.
         */
        private fun showBookmarkState(view: ImageView, saved: Boolean) {
            view.setImageResource(if (saved) R.drawable.ic_bookmark else R.drawable.ic_bookmark_border)
            view.contentDescription = view.context.getString(if (saved) R.string.remove_bookmark else R.string.bookmark)
        }

        /**
         * Listeners are cleared before super.unbind, so a click on a detached holder can no longer
         * reach the old frame.
         */
        override fun unbind() {
            itemView.setOnClickListener(null)
            bookmarkView?.setOnClickListener(null)
            super.unbind()
        }
    }

    companion object {
        /**
         * Returned as viewType by every BaseArticleFrame and declared by
         * ArticleFrame.ViewHolderFactory, which pairs these frames with their holder.
         */
        const val VIEW_TYPE_ARTICLE = "ArticleFrame.VIEW_TYPE_ARTICLE"
        /**
         * The theater name that openArticle passes to router.goToArticle.
         */
        const val DEFAULT_ARTICLE_THEATER = "default-article"
    }
}
