package app.home2.model

/** The recipe search screen before a query: recent searches and recently viewed recipes (six at most together). */
data class SearchState(
    val recentSearches: List<String> = emptyList(),
    val recentViewedItems: List<RecentViewedItem> = emptyList()
)
