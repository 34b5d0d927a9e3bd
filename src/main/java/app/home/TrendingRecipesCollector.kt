/*
 * Stores emitted trending recipes as carousel state and copies the carousel into home content.
 * When the list is non-empty, it requests trending ids based on the first recipe.
 */
package app.home

import app.recipes.RecipeCard2
import kotlinx.coroutines.flow.FlowCollector

internal class TrendingRecipesCollector(private val homeViewModel: HomeViewModel) : FlowCollector<List<RecipeCard2>> {
    override suspend fun emit(recipes: List<RecipeCard2>) {
        homeViewModel.carouselsState.value = recipes
        homeViewModel.homeContent = homeViewModel.homeContent.copy(carousel = homeViewModel.carouselsFlow.value)
        // An empty list still updates the carousel but triggers no follow-up request.
        if (recipes.isNotEmpty()) {
            homeViewModel.getTrendingRecipesIds(recipes[0].id ?: "")
        }
    }
}
