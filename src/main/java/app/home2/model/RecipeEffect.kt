package app.home2.model

/** What RecipeWebViewModel tells the recipe web views. */
sealed interface RecipeEffect {
    data object CoralTokenReady : RecipeEffect

    /** No effect yet: what the reviews screen starts from. */
    data object None : RecipeEffect

    /** The reviews need a logged-in reader: the reviews screen starts a login. */
    data object LoginRequired : RecipeEffect
}
