package app.article2

import app.article.model.ArticleUiModel
import app.article.model.LongFormOrRealEstateArticleUIModel
import com.sylavel.taldatia.common.viewmodel.UiIntentMarker

/**
 * What the article screen shows: nothing yet, a load in progress, an error message, a list of
 * articles opened at one of them, a single article, a video player URL or an article that opens as
 * a web page.
 */
sealed class ArticleState : UiIntentMarker {
    object Idle : ArticleState()

    object Loading : ArticleState()

    data class ErrorMessage(val message: String) : ArticleState()

    data class ArticleListLoaded(
        val articleUiModels: List<ArticleUiModel>,
        val centerIndex: Int,
    ) : ArticleState()

    data class VideoLoaded(val articleUiModel: ArticleUiModel) : ArticleState()

    data class VideoUrlLoaded(val playerUrl: String) : ArticleState()

    data class ArticleWithUrl(
        val longFormOrRealEstateArticleUIModel: LongFormOrRealEstateArticleUIModel,
    ) : ArticleState()
}

/**
 * One step from the current article state to the next.
 */
interface StateReducer {
    fun reduce(state: ArticleState): ArticleState
}
