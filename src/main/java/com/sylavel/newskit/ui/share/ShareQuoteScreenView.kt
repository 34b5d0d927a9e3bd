/*
 * Loads an article screen and swaps its frames for a single share-quote frame built from the
 * template in the article's metadata and filled with the quote, author, title and share URL.
 * network gets the screen from the parent. addShareQuoteParams then builds the new screen.
 * networkNoCache goes through the same path. If the metadata or the template is missing, the
 * stream emits an error instead of a screen.
 */
package com.sylavel.newskit.ui.share

import android.content.Context
import android.os.Bundle

import com.news.screens.models.base.App
import com.news.screens.models.base.FrameList
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Height
import com.sylavel.newskit.data.api.model.ShareQuoteFrameParams
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.ui.article.ArticleScreenView

import io.reactivex.Observable

open class ShareQuoteScreenView(
    context: Context,
    screenId: String,
    theaterId: String,
    app: App<*>?,
    domain: String?,
    screenState: Bundle?,
    protected val quoteText: String
) : ArticleScreenView(context, screenId, theaterId, app, {}, {}, domain, screenState) {

    // Routes the uncached load through network so that this screen also gets the quote frame.
    override fun networkNoCache(): Observable<ArticleScreen<*>> {
        return network()
    }

    override fun network(): Observable<ArticleScreen<*>> {
        // A null result from addShareQuoteParams means the metadata or the template is missing,
        // and it becomes an IllegalArgumentException error.
        return super.network().flatMap { articleScreen ->
            addShareQuoteParams(articleScreen)?.let {
                Observable.just(it)
            } ?: Observable.error<ArticleScreen<*>>(IllegalArgumentException())
        }
    }

    protected open fun addShareQuoteParams(articleScreen: ArticleScreen<*>): ArticleScreen<*>? {
        val articleMetadata = articleScreen.metadata ?: return null
        val shareQuoteFrame = createShareQuoteFrame(articleMetadata) ?: return null
        val screen = ArticleScreen(articleScreen)
        // The list holds only the quote frame, so the article's other frames are not shown on this
        // screen.
        screen.frames = FrameList(mutableListOf(shareQuoteFrame))
        return screen
    }

    protected open fun createShareQuoteFrame(metadata: ArticleMetadata): FrameParams? {
        val frame = metadata.templateShareQuoteFrame ?: return null
        return ShareQuoteFrameParams(frame).apply {
            quote.text = quoteText
            // A missing author or title becomes empty text, and the safe call skips these elements
            // if the template lacks them.
            author?.text = metadata.author ?: ""
            title?.text = metadata.title ?: ""
            shareUrl = metadata.shareUrl
            height = Height("100ch")
        }
    }
}
