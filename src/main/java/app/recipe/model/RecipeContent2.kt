package app.recipe.model

import com.sylavel.torvitec.analytics.tracker.RecipeMetaData
import recipe.ui.model.ArticleModel
import recipe.ui.model.ContributorInfo
import recipe.ui.model.RecipeIntroTextSectionModel
import recipe.ui.model.RecipeMethodsSectionModel
import recipe.ui.model.RecipeNotesSectionModel
import recipe.ui.model.RecipeReviewsModel
import recipe.ui.model.RecipeSection
import recipe.ui.model.RecipeTitleSectionModel

/**
 * A whole recipe page as read from a story: one model per section of the page, with the analytics
 * fields every section's events carry.
 */
data class RecipeContent2(
    val titleSection: RecipeTitleSectionModel,
    val article: ArticleModel,
    val contributor: ContributorInfo,
    val intro: RecipeIntroTextSectionModel,
    val section: RecipeSection,
    val methods: RecipeMethodsSectionModel,
    val notes: RecipeNotesSectionModel,
    val reviews: RecipeReviewsModel,
    val recipeMetaData: RecipeMetaData,
    val keywords: String,
    val recipeContentType: String
)
