/*
 * Holds an optional recipe note as one RecipeUiModel section.
 */
package recipe.ui.model

data class RecipeNotesSectionModel(
    val recipeNote: String?
) : RecipeUiModel()
