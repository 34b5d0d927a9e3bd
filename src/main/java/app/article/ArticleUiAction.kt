/*
 * Lists the one-off UI events an article screen can receive, as a sealed interface of singleton
 * objects for events without arguments and data classes for events that carry a model, a message
 * or an argument string.
 */
package app.article

import app.article.model.ArticleUiModel
import app.article.model.LongFormOrRealEstateArticleUIModel
import com.sylavel.taldatia.common.viewmodel.UiIntentMarker

sealed interface ArticleUiAction : UiIntentMarker {
    object ArticleRetry : ArticleUiAction
    object ArticleDismissed : ArticleUiAction
    data class Error(val error: String) : ArticleUiAction
    data class ArticleWithUrl(
        val longFormOrRealEstateArticleUIModel: LongFormOrRealEstateArticleUIModel?
    ) : ArticleUiAction

    data class ArticleDetailsRoute(
        val articleUiModels: List<ArticleUiModel>,
        val currentPosition: Int,
    ) : ArticleUiAction {
        /**
         * Returns articleUiModels itself, giving a second name for the same list.
         */
        val items: List<ArticleUiModel>
            get() = articleUiModels
    }

    data class ArticleDetailWithID(val articleModel: ArticleUiModel) : ArticleUiAction

    data class DeepLinkVideoArticle(val videoArguments: String) : ArticleUiAction
}
