package app.recipe.state

/** What the recipe page asks of RecipeViewModel. */
sealed interface RecipeUiEvent {
    data class LoadRecipe(val id: String) : RecipeUiEvent

    data class RefreshRecipe(val id: String) : RecipeUiEvent

    data object Dismiss : RecipeUiEvent
}
