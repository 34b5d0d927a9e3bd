package app.recipe.db

/**
 * A recipe card as the recipe index keeps and shows it.
 */
data class RecipeCardEntity(
    val isCreatedDateExpired: Boolean? = null,
    val recipeId: String? = null,
    val rating: Double? = null,
    val ratingCount: Int? = null,
    val cookTime: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val preparationTime: Int? = null,
    val isVideoContent: Boolean? = null
)
