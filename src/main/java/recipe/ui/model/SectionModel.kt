/*
 * Wraps a RecipeSection as one recipe page row, keyed by uiModelId.
 */
package recipe.ui.model

data class SectionModel(
    val uiModelId: String,
    val model: RecipeSection
) : RecipeUiModel()
