/*
 * Holds one article's screen state: ordered content blocks, the source story, and optional extras
 * that all have defaults. The live coverage entry and the pending update response and count are
 * var, so they can change in place and still count in equals and hashCode.
 */
package app.article.model

import app.article.model2.MatchArticleData
import app.network.ApiResult
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.livecoverage.LiveCoverage

data class ArticleUIModel(
    val contentUiModels: List<ArticleBlock> = emptyList(),
    val story: NewsStory,
    var liveCoverageEntry: LiveCoverage.Entries? = null,
    var pendingUpdateResponse: ApiResult? = null,
    var pendingUpdateCount: Int = 0,
    val articleGalleryImage: List<Any> = emptyList(),
    val matchArticleData: MatchArticleData? = null,
    val isPremiumContentBlocked: Boolean = false,
    val mainSection: String? = null,
    val childSection: String? = null,
    val isArticleValid: Boolean = true,
    val deepLinkSlug: String? = null,
    val linksToAvoid: List<String> = emptyList(),
    val appBaseUrl: String? = null
)

/**
 * Lets code use either spelling of the class name.
 */
typealias ArticleUiModel = ArticleUIModel
