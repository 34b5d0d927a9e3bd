/*
 * Carries one recipe's review summary: id, slug, rating count, image, title and metadata. Unlike
 * the section models, it does not extend RecipeUiModel, and link defaults to an empty string.
 */
package recipe.ui.model

import com.sylavel.torvitec.analytics.tracker.RecipeMetaData

data class RecipeReviewsModel(
    val recipeId: String,
    val recipeSlug: String,
    val ratingCount: Int,
    val imageUrl: String,
    val recipeTitle: String,
    val recipeMetaData: RecipeMetaData,
    val keywords: String,
    val recipeContentType: String,
    val link: String = ""
)
