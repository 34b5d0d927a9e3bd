package state

/**
 * What the recipe search screen asks of RecipeSearchViewModel: a new query, or a sort/section choice
 * from the drop-down.
 */
sealed interface SearchEvent {
    data class QueryChanged(val query: String?) : SearchEvent

    data class SectionSelected(val sortKey: String?, val section: String?, val index: Int?) : SearchEvent
}
