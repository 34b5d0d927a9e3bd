package com.nlm.fapi.model.collections

import app.recipe.model.RecipeCard

/**
 * The body of a recipe collection (gallery) response, as the gallery repository caches it: the
 * collection, null when the service has none under the id asked for.
 */
class GalleryApiResponse(
    val collection: RecipeCollection? = null
) {
    /** One recipe collection: its id, title and recipes. */
    class RecipeCollection(
        val id: String? = null,
        val title: String? = null,
        val recipes: List<RecipeCard>? = null
    )
}
