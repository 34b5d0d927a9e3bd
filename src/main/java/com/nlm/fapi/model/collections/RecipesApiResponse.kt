package com.nlm.fapi.model.collections

import app.recipe.model.RecipeCard

/**
 * The body of a recipe search response, as the recipe repository caches it: the page read, the
 * number of hits of the whole search, and the recipes of the page.
 */
class RecipesApiResponse(
    val page: Int? = null,
    val totalHits: Int? = null,
    val recipes: List<RecipeCard>? = null
)
