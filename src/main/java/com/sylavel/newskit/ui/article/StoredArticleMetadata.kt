/*
 * Flattens article data from an API article, article frame parameters or an article screen into
 * one metadata record stored through StoredMetadata. Each constructor fills only the fields its
 * source offers and leaves the rest null. None of them fills excerpt, authors or theater.
 */
package com.sylavel.newskit.ui.article

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.local.metadata.StoredMetadata
import com.sylavel.newskit.data.api.model.Article
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen

open class StoredArticleMetadata : StoredMetadata {
    /**
     * Gson reads and writes this field under the JSON key "object".
     */
    @SerializedName("object")
    var obj: String? = null
    var title: String? = null
    var articleTypeKey: String? = null
    var excerpt: String? = null
    var label: String? = null
    var authors: List<String>? = null
    var thumbnailUrl: String? = null
    var shareUrl: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var theater: String? = null

    @Deprecated(message = "Since v0.19.10. Use constructor() instead")
    constructor(id: String?) : super(id)

    constructor() : super()

    constructor(params: ArticleFrameParams) : super() {
        id = params.articleId
        obj = "article"
        title = params.title?.text
        articleTypeKey = params.type
        label = params.label?.text
        thumbnailUrl = params.image?.url
        shareUrl = params.shareUrl
        // The frame's display date text becomes updatedAt, and createdAt stays null.
        updatedAt = params.date?.text
    }

    constructor(article: Article) : super() {
        id = article.id
        obj = article.obj
        title = article.title
        // The first entry of labels wins. A null or empty list falls back to label, so labels []
        // with label "News" gives "News".
        label = article.labels?.firstOrNull() ?: article.label
        thumbnailUrl = article.thumbnail?.url ?: article.thumbnailUrl
        shareUrl = article.shareUrl
        createdAt = article.createdAt
        updatedAt = article.updatedAt
    }

    constructor(screen: ArticleScreen<*>) : super() {
        id = screen.id
        obj = "article"
        // If the screen metadata is not ArticleMetadata, only id and obj are set.
        val metadata = screen.metadata as? ArticleMetadata
        title = metadata?.title
        thumbnailUrl = metadata?.thumbnail?.url
        shareUrl = metadata?.shareUrl
        createdAt = metadata?.createdAt
        updatedAt = metadata?.updatedAt
    }
}
