/*
 * Handles network results for trending topics. A success stores the response's items as the
 * trending topics in home content. Any other result is only logged and leaves home content as it
 * was, with no change to the UI state.
 */
package app.home

import app.logging2.Logger2
import com.sylavel.commonapi.model.TrendingTopicResponse
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkResult

internal class TrendingTopicsCollector(private val homeViewModel: HomeViewModel) : FlowCollector<NetworkResult<*>> {
    override suspend fun emit(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.Success2 -> {
                // The cast expects the success value to be a non-null TrendingTopicResponse.
                val topics = result.value as TrendingTopicResponse
                homeViewModel.homeContent = homeViewModel.homeContent.copy(trendingTopics = topics.items)
            }
            else -> {
                Logger2.forest.log("Trending topics fetch failed")
            }
        }
    }
}
