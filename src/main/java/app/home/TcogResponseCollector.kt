/*
 * Handles API results for the home feed. On success it filters the response's results down to news
 * stories and stores them in home content together with the response layout. Any other result
 * clears loading and shows browse through SetLoadingStateReducer.
 */
package app.home

import app.content2.ConfigMapper
import app.network.ApiResult
import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.flow.FlowCollector

internal class TcogResponseCollector(private val homeViewModel: HomeViewModel) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success2 -> {
                // A null value or null results leave home content unchanged.
                val response = result.value as TcogResponse?
                response?.results?.let { items ->
                    val news = ConfigMapper.filterNewsStories(items)
                    // filterNewsStories may return null, which also skips the update.
                    news?.let {
                        homeViewModel.homeContent = homeViewModel.homeContent.copy(topNews = news, layout = response.layout)
                    }
                }
            }
            else -> {
                homeViewModel.setState(SetLoadingStateReducer)
            }
        }
    }
}
