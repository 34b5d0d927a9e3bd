package com.nlm.fapi.model.collections

import app.recipe.model.RecipeCard

/**
 * The body of a batch recipes response, as the batch repository caches it: the recipes asked for.
 */
class BatchRecipesApiResponse(
    val recipes: List<RecipeCard>? = null
)
