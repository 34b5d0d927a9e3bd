package app.home2.model

/** What RecipeWebViewModel tells the recipe web views. */
sealed interface RecipeEffect {
    data object CoralTokenReady : RecipeEffect
}
