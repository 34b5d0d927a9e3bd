/*
 * Defines the closed set of article requests as a sealed interface of data classes, each carrying
 * only the arguments its handler needs, so a when over ArticleAction can be checked for
 * exhaustiveness. The fetch variants differ in how the article is located: by one id, by a list of
 * ids plus a position, or by an ArticleMetaData, with several also taking a useCache flag.
 */
package app.article

import app.article3.ArticleMetaData
import tracking.ExperimentTrackingInfo
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.common.viewmodel.UiStateMarker

sealed interface ArticleAction : UiStateMarker {

    /**
     * useCache defaults to true, so a caller must pass false explicitly to skip the cache, while
     * the slug and canonical link are optional and default to null.
     */
    data class FetchArticleById(
        val articleID: String,
        val useCache: Boolean = true,
        val deepLinkSlug: String? = null,
        val canonicalLink: String? = null
    ) : ArticleAction


    data class FetchStoryInCoral(val articleID: String?) : ArticleAction

    data class OnShareArticleClick(val story: NewsStory?, val deepLinkSlug: String?) : ArticleAction

    data class ToggleSaveArticle(val story: NewsStory?) : ArticleAction

    data class TrackReadArticle(val story: NewsStory?) : ArticleAction


    data class FetchArticleByIds(
        val articleIds: List<String>,
        val currentPosition: Int,
    ) : ArticleAction

    data class FetchArticleByLocal(
        val articleMetaData: ArticleMetaData,
        val useCache: Boolean
    ) : ArticleAction

    data class TrackPersonalizedContentView(
        val ids: List<String>?,
        val tracking: ExperimentTrackingInfo?
    ) : ArticleAction

    data class FetchArticleByRouteAndDomain(val articleMetaData: ArticleMetaData, val useCache: Boolean) :
        ArticleAction

    data class FetchArticleByRoute(val articleMetaData: ArticleMetaData, val useCache: Boolean) :
        ArticleAction

    data class FetchArticleByAuthorId(val articleMetaData: ArticleMetaData) :
        ArticleAction

    data class TrackPersonalizedItemClickEvent(
        val trackingInfo: ExperimentTrackingInfo?
    ) : ArticleAction
}
