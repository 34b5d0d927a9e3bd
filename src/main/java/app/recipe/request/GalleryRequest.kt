package app.recipe.request

/**
 * A page of a recipe collection (gallery), with its filters; a null filter is not applied.
 */
data class GalleryRequest(
    val id: String,
    val page: Int? = null,
    val pageSize: Int? = null,
    val featured: Boolean? = null,
    val popular: Boolean? = null,
    val offset: Int? = null,
    val vegetarian: Boolean? = null,
    val glutenFree: Boolean? = null,
    val sort: String? = null,
    val version: String? = null,
)
