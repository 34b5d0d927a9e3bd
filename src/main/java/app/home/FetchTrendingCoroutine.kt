/*
 * Delegates execute to the view model's loadFeaturedCarousels call and keeps no state of its own.
 */
package app.home

internal class FetchTrendingCoroutine(private val homeViewModel: HomeViewModel) {
    suspend fun execute() {
        homeViewModel.loadFeaturedCarousels()
    }
}
