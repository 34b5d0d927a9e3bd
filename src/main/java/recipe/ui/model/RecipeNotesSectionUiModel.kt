/*
 * Pairs a notes model with an id as another RecipeUiModel entry.
 */
package recipe.ui.model

data class RecipeNotesSectionUiModel(
    val uiModelId: String,
    val model: RecipeNotesSectionModel
) : RecipeUiModel()
