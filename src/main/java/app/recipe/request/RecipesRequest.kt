package app.recipe.request

/**
 * A recipe search: the text, the page wanted and the filters; a null filter is not applied.
 */
data class RecipesRequest(
    val query: String? = null,
    val locale: String? = null,
    val page: Int? = null,
    val pageSize: Int? = null,
    val category: String? = null,
    val diet: String? = null,
    val vegan: Boolean? = null,
    val hasPhotos: Boolean? = null,
    val minRating: Int? = null,
    val quickOnly: Boolean? = null,
    val isPublic: Boolean? = null,
    val sortOrder: String? = null,
)
