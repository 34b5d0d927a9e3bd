/*
 * Wraps a ContributorInfo as a recipe page UI model with its id.
 */
package recipe.ui.model

data class ContributorModel(
    val uiModelId: String,
    val model: ContributorInfo
) : RecipeUiModel()
