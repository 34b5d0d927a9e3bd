package app.home2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home2.model.RecentViewedItem
import app.home2.model.SearchState
import app.recipe.mapper.AppInfo
import app.recipe.mapper.DateFormatter
import app.recipe.mapper.PreferencesStore
import app.recipe.mapper.isAtLeastSevenDays
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the search screen's state; recent searches and recently viewed items together never exceed
 * six entries.
 */
class SearchViewModel(
    private val preferenceManager: PreferencesStore,
    private val fapiRepo: FapiRepo,
    private val appInfo: AppInfo,
    private val torviTecAnalytics: TorviTecAnalytics
) :
    ViewModel() {

    /**
     * Mutable state flow of type SearchState
     */
    private val _uiState: MutableStateFlow<SearchState> = MutableStateFlow(SearchState())

    /**
     * State flow for UI to observe this flow
     */
    val uiStateFlow: StateFlow<SearchState> = _uiState.asStateFlow()

    /**
     * Mutable state flow of Boolean type for loading should be initialized as false
     */
    private val _loading = MutableStateFlow(false)

    /**
     * State flow for UI to observe this flow
     */
    val loadingFlow = _loading.asStateFlow()

    /**
     * Mutable state flow of String type for query
     */
    private val _query = MutableStateFlow("")

    /**
     * State flow for UI to observe this flow
     */
    val queryFlow = _query.asStateFlow()

    /**
     * Mutable state flow of List of String type for list of suggestions
     */
    private val _suggestions = MutableStateFlow<List<String>>(emptyList())

    /**
     * State flow for UI to observe this flow
     */
    val suggestionsFlow = _suggestions.asStateFlow()

    /**
     * Search terms collected from the FAPI repository
     */
    private var searchTerms = emptyList<String>()

    /**
     * Mutable state flow of List of String type for list of recent searches
     */
    private val _recentSearches = MutableStateFlow<List<String>>(emptyList())

    /**
     * State flow for UI to observe this flow
     */
    val recentSearchesFlow: StateFlow<List<String>> = _recentSearches.asStateFlow()

    /**
     * Mutable state flow of List of RecentViewedItem type for list of recent viewed items
     */
    private val _recentViewedItems = MutableStateFlow<List<RecentViewedItem>>(emptyList())

    /**
     * State flow for UI to observe this flow
     */
    val recentViewedItemsFlow: StateFlow<List<RecentViewedItem>> =
        _recentViewedItems.asStateFlow()

    /**
     * Mutable state flow of Boolean type for stale check
     */
    private val _stale = MutableStateFlow(false)

    /**
     * State flow for UI to observe this flow
     */
    val staleFlow = _stale.asStateFlow()

    /**
     * loadRecentSearches must run before the update below, because the update copies the current
     * list values once. The other way round, uiState would get empty lists. Later changes to those
     * flows do not reach uiState.
     */
    init {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime. Each emission replaces the whole list, and it
            // stays empty until the first emission arrives.
            fapiRepo.getDeliciousSearchTerms().collect {
                searchTerms = it
            }
        }
        loadRecentSearches()
        _uiState.update { searchState ->
            searchState.copy(
                recentSearches = _recentSearches.value,
                recentViewedItems = _recentViewedItems.value
            )
        }
        // A value of zero or less means no time was stored, so stale stays false and daysSince is
        // never called with it.
        if(preferenceManager.labelNewTime > 0) {
            _stale.value =
                isAtLeastSevenDays(DateFormatter.daysSince(preferenceManager.labelNewTime))
        }
        // Fires once per ViewModel instance, not each time the screen is shown again.
        trackSearchScreen()
    }

    /**
     * Update recent viewed method will be called to update the recently viewed items
     *
     * [recentViewed] is a list of Recently viewed items
     * [recentViewedRecipeId] is a list of viewed items recipe id
     */
    private fun updateRecentViewed(
        recentViewed: List<String>,
        recentViewedRecipeId: List<String>
    ) {
        // Combine title and recipe id and map them into recent viewed item list
        val recentViewedItems: List<RecentViewedItem> = recentViewed
            .mapIndexed { i: Int, s: String -> RecentViewedItem(recentViewedRecipeId[i], s) }
        // Each title is paired with the recipe id at the same index, so the id list needs at least
        // as many entries as the title list.
        _recentViewedItems.value = recentViewedItems
    }

    /**
     * Load user's recent searches based on saved searches on shared preferences, saved viewed items and saved recipe ids
     */
    private fun loadRecentSearches() {
        // Load recent search items, titles, and recipe ids from Preferences
        val recentSearched = preferenceManager.getList("recent_searched_items")
        // Titles and recipe ids are parallel lists: entry i of each describes the same viewed
        // item.
        val recentViewed = preferenceManager.getList("recent_searched_viewed_items")
        val recentViewedRecipeId = preferenceManager.getList("recent_searched_viewed_items_recipe_id")

        // If there are 3 or more recently searched items and 3 or more viewed items then we keep the first 3 of each
        if (recentSearched.size >= 3 && recentViewed.size >= 3) {
            // Three searches plus three viewed items fills all six slots.
            _recentSearches.value = recentSearched.take(3)

            // update recent viewed with 3 recent viewed items and viewed items recipe Id list
            updateRecentViewed(
                recentViewed.take(3),
                recentViewedRecipeId.take(3)
            )
        } else if (recentSearched.size < 3 && recentViewed.size < 3) {
            // If both recently searched items and viewed items are < 3 we'll save all
            _recentSearches.value = recentSearched

            // update recent viewed with all viewed items and recipe id list
            updateRecentViewed(recentViewed, recentViewedRecipeId)
        } else {
            // if there are more recent searched items or recent viewed items
            // we will update recently searched list to 6 - x where x is
            // number of viewed items and recent viewed to 6 - y where y is number of searched items
            if (recentSearched.size >= 3) {
                // There are fewer than three viewed items, so searches fill the rest of the six
                // slots. For example, 5 searches and 1 viewed item keeps 5 searches; with 0 viewed
                // items, up to 6 searches are kept.
                _recentSearches.value = recentSearched.take(6 - recentViewed.size)
                // Every viewed item is kept, since there are fewer than three.
                updateRecentViewed(recentViewed, recentViewedRecipeId)
            } else {
                // Titles and ids are trimmed by the same count so the pairs stay aligned. For
                // example, 2 searches and 7 viewed items keeps 4 viewed items.
                updateRecentViewed(
                    recentViewed.take(6 - recentSearched.size),
                    recentViewedRecipeId.take(6 - recentSearched.size),
                )
                // Every search is kept, since there are fewer than three.
                _recentSearches.value = recentSearched
            }
        }
    }

    /**
     *  Track the "search" screen with screen class "search flow"
     */
    private fun trackSearchScreen() {
        torviTecAnalytics.trackScreen("search", "search flow", params = hashMapOf())
    }
}
