package model

import app.recipe.model.RecipeCard

/**
 * One page of recipe search results. total is the number of hits of the whole search, carried on
 * each card; null for a page with no recipes.
 */
data class SearchPage(
    val pageNumber: Int? = 1,
    val recipes: List<RecipeCard>
) {
    val total: Int? get() = recipes.firstOrNull()?.totalHits
}
