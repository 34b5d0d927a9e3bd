/*
 * Maps each emitted ApiResult into view-model state and logs under label. A success with neither
 * results nor layout becomes an ErrorMessage. Otherwise the results are capped by selectedIndex,
 * or, when applyConfigFilter is set and a remote config exists, stripped of excluded videos. They
 * are then narrowed to NewsStory items and published as ArticleListLoaded with the selected
 * article's position.
 */
package app.article2

import app.network.ApiResult
import app.logging2.Logger2
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.flow.FlowCollector
import app.newsmap.filterExcludedVideos

/**
 * FlowCollector for compose update results.
 */
class ComposeUpdateCollector(
    private val label: String,
    private val viewModel: ArticleViewModel,
    private val applyConfigFilter: Boolean,
) : FlowCollector<ApiResult> {

    override suspend fun emit(value: ApiResult) {
        collect(value)
    }

    suspend fun collect(result: ApiResult) {
        
        when (result) {
            is ApiResult.Success -> {
                val response = result.value as TcogResponse?

                Logger2.forest.verbose("ComposeUpdate Success $label. Total Results: ${response?.results?.size}")

                // Check if response has content
                if (response?.results == null && response?.layout == null) {
                    // The return keeps the list state from being set after the error. A
                    // layout-only response passes this check and yields an empty list.
                    viewModel.setState { ArticleState.ErrorMessage("No content available") }
                    return
                }

                // Filter and cast results
                val newsStories = response?.results?.let {
                    // The branches are exclusive: a positive selectedIndex caps the list and skips
                    // the video filter even when applyConfigFilter is true.
                    when {
                        viewModel.selectedIndex > 0 -> it.take(viewModel.selectedIndex)
                        applyConfigFilter -> viewModel.firebaseConfig?.let { config ->
                            it.filterExcludedVideos(config)
                        } ?: it
                        else -> it
                    }
                }?.filterIsInstance<NewsStory>()

                // Find index of selected article
                var indexOfSelectedArticle = 0
                newsStories?.let { stories ->
                    val foundIndex = stories.indexOfFirst { article ->
                        article.id == viewModel.selectedArticleId
                    }

                    // With no match the index stays 0; for example, a selected id that is third
                    // among the stories gives 2.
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
                Logger2.forest.verbose("ComposeUpdate GenericError $label ${result.error}")
                // A null error message yields an ErrorMessage with empty text.
                viewModel.setState { ArticleState.ErrorMessage(result.error ?: "") }
            }
            is ApiResult.NetworkError -> {
                viewModel.setState { ArticleState.ErrorMessage("Network error") }
            }
        }
    }
}
