/*
 * Takes a recipe gallery response, joins the ids of its first five items into one string, stores
 * that string in the view model and requests the matching recipes.
 */
package app.home

import app.recipes.RecipeGalleryResponse
import kotlinx.coroutines.flow.FlowCollector

internal class TagsCollector(private val homeViewModel: HomeViewModel) : FlowCollector<RecipeGalleryResponse> {
    override suspend fun emit(recipesIds: RecipeGalleryResponse) {
        val listIds = recipesIds.items.take(5).map { it.id }
        // Three ids a, b and c become "a,b,c", with no surrounding brackets or spaces.
        val ids = listIds.joinToString(separator = ",", prefix = "", postfix = "")
        homeViewModel.sectionValueState.value = ids
        homeViewModel.fetchRecipesByIds(ids)
    }
}
