/*
 * Delegates execute to the view model's loadTvHubCarousel call and keeps no state of its own.
 */
package app.home

internal class FetchLatestCoroutine(private val homeViewModel: HomeViewModel) {
    suspend fun execute() {
        homeViewModel.loadTvHubCarousel()
    }
}
