package model

/**
 * One page of a recipe search: the query and the filter it runs under, the page size and offset,
 * the field boosts and the sort order.
 */
data class SearchRequest(
    val query: String,
    val filter: String,
    val size: Int,
    val from: Int,
    val boost: String,
    val sort: String
)
