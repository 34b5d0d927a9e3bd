package recipe.ui.model

import com.sylavel.torvitec.analytics.tracker.RecipeMetaData

/**
 * The head of a recipe page (title, lead image, contributor) with the analytics fields its clicks
 * carry. Its id is kept in uuid.
 */
data class RecipeDetailModel(
    val uuid: String,
    val titleSectionModel: RecipeTitleSectionUiModel,
    val leadImage: RecipeLeadImageSectionUiModel,
    val contributor: ContributorModel,
    val recipeMetaData: RecipeMetaData,
    val keywords: String,
    val recipeContentType: String
) : RecipeUiModel()
