/*
 * Holds an optional intro description as one RecipeUiModel section.
 */
package recipe.ui.model

data class RecipeIntroTextSectionModel(
    val description: String?
) : RecipeUiModel()
