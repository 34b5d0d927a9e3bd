package app.recipe.model

/**
 * One recipe as the recipe service lists it (search, batch and collection answers): enough for a
 * card. totalHits is the search's total, the same on every card of one answer.
 */
data class RecipeCard(
    val recipeId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val rating: Double? = null,
    val ratingCount: Int? = null,
    val cookTime: Int? = null,
    val preparationTime: Int? = null,
    val isVideoContent: Boolean? = null,
    val isCreatedDateExpired: Boolean? = null,
    val totalHits: Int? = null,
    val tags: List<String>? = null
)
