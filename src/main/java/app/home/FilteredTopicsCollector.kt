/*
 * Collects recipe card lists, drops cards marked for exclusion, keeps at most the first five in
 * the view model's section state, copies the sections into home content, then rebuilds the home
 * state.
 */
package app.home

import app.recipes.RecipeCard
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredTopicsCollector(private val homeViewModel: HomeViewModel) : FlowCollector<List<RecipeCard>> {
    override suspend fun emit(topics: List<RecipeCard>) {
        val filteredTopics = topics.filterNot {
            // Cards with null tags are kept, because a null comparison does not equal true.
            it.tags?.contains("/del/display/exclude-from-app") == true
        }
        homeViewModel.sectionsState.value = filteredTopics.take(5)
        homeViewModel.homeContent = homeViewModel.homeContent.copy(sections = homeViewModel.sectionsFlow.value)
        homeViewModel.buildHomeState()
    }
}
