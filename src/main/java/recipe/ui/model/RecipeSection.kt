package recipe.ui.model

/**
 * The ingredients of a recipe, grouped into titled sections, with an optional note shown below them.
 */
data class RecipeSection(
    val id: String?,
    val sections: List<RecipeSectionsItemModel?>?,
    val isVisible: Boolean,
    val contentType: String?,
    val note: String? = null
)
