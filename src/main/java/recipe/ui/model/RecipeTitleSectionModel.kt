/*
 * Holds title, rating, count, times and serving value, all nullable except the required
 * serving-or-making label.
 */
package recipe.ui.model

data class RecipeTitleSectionModel(
    val recipeTitle: String?,
    val rating: Double?,
    val ratingCount: Int?,
    val prepTime: String?,
    val cookTime: String?,
    val servesOrMakes: String?,
    val servingOrMakingLabel: String
) : RecipeUiModel()
