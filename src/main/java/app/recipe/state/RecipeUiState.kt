package app.recipe.state

import recipe.ui.model.RecipeReviewsModel
import recipe.ui.model.RecipeUiModel
import java.util.UUID

/**
 * The recipe page: its sections in page order, the recipe's summary for the bottom bar, and whether
 * it is saved. stateId changes on every saved-state update.
 */
data class RecipeUiState(
    val isLoading: Boolean = false,
    val sections: List<RecipeUiModel> = emptyList(),
    val recipeInfo: RecipeReviewsModel? = null,
    val isSaved: Boolean = false,
    val stateId: UUID? = null
)
