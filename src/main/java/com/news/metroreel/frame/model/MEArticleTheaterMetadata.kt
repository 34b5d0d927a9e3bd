package com.news.metroreel.frame.model

import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import java.io.Serializable

/**
 * Metadata of an [MEArticleTheater]; the kill-list theater lists saved articles that are no longer valid.
 */
open class MEArticleTheaterMetadata(
    val killList: List<KillListItem>?
) : ArticleMetadata() {

    class KillListItem(
        val articleId: String,
        val isValid: Boolean
    ) : Serializable
}
