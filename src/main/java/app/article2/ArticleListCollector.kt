/*
 * Turns each emitted ApiResult into a new article state on the view model. A success is cut to the
 * first selectedIndex results, narrowed to NewsStory items, searched for the selected article's
 * position, and published as ArticleListLoaded. Errors publish an ErrorMessage.
 */
package app.article2

import app.network.ApiResult
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for article list API results.
 */
class ArticleListCollector(
    private val viewModel: ArticleViewModel,
) : FlowCollector<ApiResult> {

    /**
     * Emission delegates to collect, so the collector can also be driven directly with one result.
     */
    override suspend fun emit(value: ApiResult) {
        collect(value)
    }

    suspend fun collect(result: ApiResult) {
        
        when (result) {
            is ApiResult.Success -> {
                // A null response gives an empty list at index 0 rather than an error.
                val response = result.value as TcogResponse?
                val rawResults = response?.results

                // Limit by selectedIndex and keep only NewsStory items
                val newsStories = rawResults?.let {
                    // The cap is applied before filtering, so with selectedIndex 3 and results
                    // [story, non-story, story] only two stories survive.
                    if (viewModel.selectedIndex > 0) it.take(viewModel.selectedIndex) else it
                }?.filterIsInstance<NewsStory>()

                // Find index of selected article
                var indexOfSelectedArticle = 0
                newsStories?.let { stories ->
                    val foundIndex = stories.indexOfFirst { article ->
                        article.id == viewModel.selectedArticleId
                    }

                    // An id not in the list leaves the index at 0, the first story.
                    if (foundIndex >= 0) {
                        indexOfSelectedArticle = foundIndex
                    }
                }

                viewModel.setState {
                    ArticleState.ArticleListLoaded(
                        newsStories?.let { viewModel.mapStoriesToUiFor(it) } ?: emptyList(),
                        indexOfSelectedArticle
                    )
                }
            }
            is ApiResult.GenericError -> {
                viewModel.setState {
                    ArticleState.ErrorMessage(result.error ?: "Unknown Error")
                }
            }
            is ApiResult.NetworkError -> {
                viewModel.setState { ArticleState.ErrorMessage("Network Error") }
            }
        }
    }
}
