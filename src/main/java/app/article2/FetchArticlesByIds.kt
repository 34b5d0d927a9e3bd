package app.article2

import app.network.ApiResult
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import app.logging2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

/**
 * Helper to fetch multiple articles by IDs concurrently.
 */
suspend fun CoroutineScope.fetchArticlesByIds(
    ids: List<String>,
    viewModel: ArticleViewModel,
): List<NewsStory> {
    // Every id gets its own IO coroutine before any is awaited. awaitAll keeps the ids order,
    // minus the failed ones. An exception thrown by a fetch makes the whole call throw.
    return ids.map { id ->
        async(Dispatchers.IO) {
            // Only the first emission of each flow is used. The content service answers with a
            // TcogResponse whose results hold the story; a success without one is dropped without logging.
            when (val result = viewModel.contentRepository.fetchArticle(id).first()) {
                is ApiResult.Success -> (result.value as? TcogResponse)?.results?.firstNotNullOfOrNull { it as? NewsStory }
                is ApiResult.GenericError -> {
                    Logger2.forest.error("fetchArticlesByIds: skipping id=$id error=${result.error}")
                    null
                }
                is ApiResult.NetworkError -> {
                    Logger2.forest.error("fetchArticlesByIds: network error for id=$id, skipping")
                    null
                }
            }
        }
    }.awaitAll().filterNotNull()
}
