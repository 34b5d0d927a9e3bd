package app.analytics

/**
 * The recipe fields an analytics event about one recipe carries; times are in minutes.
 */
data class RecipeAnalyticsEvent(
    val recipeId: String?,
    val rating: Double?,
    val ratingCount: Int?,
    val cookTime: Int?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val preparationTime: Int?,
    val isVideoContent: Boolean?
)
