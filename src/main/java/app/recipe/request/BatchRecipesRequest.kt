package app.recipe.request

/**
 * A batch of recipes by id, and which parts of each recipe to include.
 */
data class BatchRecipesRequest(
    val batchId: String,
    val withDetails: Boolean? = null,
    val withImages: Boolean? = null,
    val limit: Int? = null,
    val withNutrition: Boolean? = null,
    val withVideos: Boolean? = null,
)
