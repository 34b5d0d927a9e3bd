/*
 * Wraps the intro text model with an id, RecipeMetaData, keywords and a content-type string;
 * data-class equality compares all five.
 */
package recipe.ui.model

import com.sylavel.torvitec.analytics.tracker.RecipeMetaData

data class RecipeIntroTextSectionUiModel(
    val uiModelId: String,
    val model: RecipeIntroTextSectionModel,
    val recipeMetaData: RecipeMetaData,
    val keywords: String,
    val recipeContentType: String
) : RecipeUiModel()
