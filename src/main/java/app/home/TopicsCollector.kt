/*
 * Stores each emitted recipe card list unfiltered and with no length limit as section state,
 * copies the sections into home content, then rebuilds the home state.
 */
package app.home

import app.recipes.RecipeCard
import kotlinx.coroutines.flow.FlowCollector

internal class TopicsCollector(private val homeViewModel: HomeViewModel) : FlowCollector<List<RecipeCard>> {
    override suspend fun emit(topics: List<RecipeCard>) {
        homeViewModel.sectionsState.value = topics
        homeViewModel.homeContent = homeViewModel.homeContent.copy(sections = homeViewModel.sectionsFlow.value)
        homeViewModel.buildHomeState()
    }
}
