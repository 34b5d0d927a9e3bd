/*
 * Groups an untyped, nullable ingredients list under an optional title; not a RecipeUiModel.
 */
package recipe.ui.model

data class RecipeSectionsItemModel(
    val ingredients: List<*>?,
    val title: String?,
)
