package model

/**
 * A page of a recipe collection: the collection to read (query), the page size and offset, and the
 * section asking for it.
 */
data class RecipeRequest(
    val query: String? = null,
    val size: Int? = null,
    val from: Int? = null,
    val source: String? = null
)
