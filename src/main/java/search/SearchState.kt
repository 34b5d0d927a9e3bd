package search

import app.home.UiState
import com.algolia.instantsearch.android.paging3.Paginator
import com.sylavel.handset.search.SearchResponse
import suggestions.SuggestionResponse

/**
 * What the news search screen shows under its search box, as SearchViewModel sets it.
 */
sealed interface SearchState : UiState {

    data class RecentSearches(val recentSearches: List<String>) : SearchState

    /** A search is running. */
    data object Idle : SearchState

    data class Suggestions(val suggestions: Paginator<SuggestionResponse.SuggestionHit>) : SearchState

    data class Results(val results: Paginator<SearchResponse.SearchResult>) : SearchState

    data class NoResults(val query: String) : SearchState

    data object Error : SearchState
}
