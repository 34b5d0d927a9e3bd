package app.recipe.request

/**
 * Which optional parts of one recipe to include; a null part is left to the service.
 */
data class RecipeDetailRequest(
    val withNutrition: Boolean? = null,
    val withVideos: Boolean? = null,
)
