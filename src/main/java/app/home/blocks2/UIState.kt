package app.home.blocks2

import com.sylavel.taldatia.common.viewmodel.UiIntentMarker

/**
 * Every field has a default, so UIState() is the initial state.
 */
data class UIState(
    val searchQuery: String = "",
    val allSectionsData: List<SearchResultItem> = emptyList(),
    val filteredAllSectionsData: List<SearchResultItem> = emptyList(),
) : UiIntentMarker
