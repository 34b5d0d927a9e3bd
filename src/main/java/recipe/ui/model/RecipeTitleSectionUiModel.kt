/*
 * Pairs a title model with an id as a RecipeUiModel entry.
 */
package recipe.ui.model

data class RecipeTitleSectionUiModel(
    val uiModelId: String,
    val model: RecipeTitleSectionModel
) : RecipeUiModel()
