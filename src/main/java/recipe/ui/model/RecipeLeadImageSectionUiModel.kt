/*
 * Pairs an ArticleModel with an id as the lead-image section entry.
 */
package recipe.ui.model

data class RecipeLeadImageSectionUiModel(
    val uiModelId: String,
    val model: ArticleModel
) : RecipeUiModel()
