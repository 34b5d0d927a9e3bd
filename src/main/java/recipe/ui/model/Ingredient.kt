package recipe.ui.model

/**
 * One ingredient line of a recipe section, as the ingredient list shows it.
 */
data class Ingredient(val name: String?)
