/*
 * Delegates a non-suspending execute to the view model's fetchSiteMap call and keeps no state.
 */
package app.home

internal class RefreshStateCoroutine(private val homeViewModel: HomeViewModel) {
    fun execute() {
        homeViewModel.fetchSiteMap()
    }
}
