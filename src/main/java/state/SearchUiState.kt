package state

import app.search.SearchResultRecipeUiModel

/**
 * The recipe search screen: the results so far, their total, and whether it is loading or found
 * nothing.
 */
data class SearchUiState(
    val totalResults: Int? = null,
    val items: List<SearchResultRecipeUiModel> = emptyList(),
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false
)
