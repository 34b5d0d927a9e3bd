/*
 * Delegates execute to the view model's fetchTrendingTopics call and keeps no state of its own.
 */
package app.home

internal class FetchFeedCoroutine(private val homeViewModel: HomeViewModel) {
    suspend fun execute() {
        homeViewModel.fetchTrendingTopics()
    }
}
