/*
 * Wraps the methods model with an id, RecipeMetaData, keywords and a content-type string;
 * data-class equality compares all five.
 */
package recipe.ui.model

import com.sylavel.torvitec.analytics.tracker.RecipeMetaData

data class RecipeMethodsSectionUiModel(
    val uiModelId: String,
    val model: RecipeMethodsSectionModel,
    val recipeMetaData: RecipeMetaData,
    val keywords: String,
    val recipeContentType: String,
) : RecipeUiModel()
