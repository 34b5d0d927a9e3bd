/*
 * Backs a recipe search screen. Query and sort events reset the result offset and call
 * loadNextPage, which builds a SearchRequest and collects the repository flow into searchState and
 * the accumulated items list. Paging depends on loadedCount as the request offset and on hasMore,
 * which together decide whether another page is requested. Each emission records a search-results
 * analytics event, and non-empty queries are saved as recent searches.
 */
package app.home2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipe.mapper.AppInfo
import app.recipe.mapper.DateFormatter
import app.recipe.mapper.PreferencesStore
import app.recipe.mapper.buildLiveExpiryCookingFilter
import app.recipe.mapper.buildLiveExpiryFilter
import app.recipe.mapper.buildSearchQuery
import app.recipe.mapper.toDetailList
import app.search.SearchResultRecipeUiModel
import com.sylavel.torvitec.analytics.tracker.SearchMetaData
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.HashMap
import app.analytics.AnalyticsTracker
import model.DropdownOption
import model.SearchRequest
import state.LoadState
import state.SearchEvent
import state.SearchUiState

class RecipeSearchViewModel(
    private val repo: FapiRepo,
    private val preferenceManager: PreferencesStore,
    private val appInfo: AppInfo,
    private val analytics: TorviTecAnalytics
) : ViewModel() {
    /**
     * Holds the results shown by the UI; its items field is set to the same mutable list that each
     * page appends to.
     */
    private val searchState = MutableStateFlow(SearchUiState())
    val searchStateFlow: StateFlow<SearchUiState> = searchState.asStateFlow()

    private val query = MutableStateFlow("")
    val queryFlow: StateFlow<String> = query.asStateFlow()

    /**
     * Starts on the first option, "Relevance".
     */
    private val selectedSection = MutableStateFlow(SORT_OPTIONS[0].label ?: "")
    val selectedSectionFlow: StateFlow<String> = selectedSection.asStateFlow()

    private val selectedIndex = MutableStateFlow(0)
    val selectedIndexFlow: StateFlow<Int> = selectedIndex.asStateFlow()
    /**
     * Offset sent with the next request; both events reset it to 0, and each non-empty or
     * later-page emission advances it by 20 even when fewer recipes came back.
     */
    private var loadedCount by mutableStateOf(0)
    /**
     * True only when the last page came back full, with exactly 20 recipes.
     */
    var hasMore by mutableStateOf(false)
    var loadState by mutableStateOf(LoadState.IDLE)
    /**
     * Accumulates recipes across pages; it is cleared only when a first-page result with recipes
     * arrives.
     */
    private val items = mutableStateListOf<SearchResultRecipeUiModel>()
    /**
     * Null only until init runs; after that it is "" or an option id.
     */
    private var sortKey: String? = null
    private var searchJob: Job? = null
    var page: Int = 0

    companion object {
        private val SORT_OPTIONS = listOf(
            DropdownOption("Relevance", ""),
            DropdownOption("Top rated", "weightedRating"),
            DropdownOption("Time (prep + cook)", "cookingInfo.totalTime:asc"),
            DropdownOption("Latest", "live:desc")
        )
        val sortOptions get() = SORT_OPTIONS
    }

    init {
        matchSortKey()
    }
    /**
     * Lowercases the type, section and term; a null text field is sent as "" and a null number as
     * 0.
     */
    private fun trackSearchResults(data: SearchMetaData) {
        val data = HashMap<String, Any>().apply {
            put("search.type", data.type?.lowercase() ?: "")
            put("search.section", data.section?.lowercase() ?: "")
            put("search.term", data.term?.lowercase() ?: "")
            put("search.number", data.number ?: 0)
        }
        analytics.trackEvent("search", "search results", data = data)
    }

    /**
     * Blank queries are skipped; saving runs asynchronously in viewModelScope.
     */
    private fun saveRecentSearch(p: String) {
        if (p.isEmpty()) return
        viewModelScope.launch { preferenceManager.saveRecentItem(p, "recent_searched_items") }
    }

    /**
     * The position i is sent as a string inside the featureclick payload.
     */
    fun trackFeatureClick(i: Int, label: String, pageName: String, container: String) {
        val event = HashMap<String, Any>().apply {
            put(
                "featureclick", AnalyticsTracker.buildFeatureClick(
                    appInfo.appName,
                    "search",
                    container,
                    i.toString(),
                    label,
                    "search results",
                    pageName
                )
            )
        }
        analytics.trackClickEvent("featureclick", "search", "search results", event)
    }

    fun loadNextPage() {
        // PAGINATING is set only when a page is already loaded and more exist, so a first load
        // stays IDLE and relies on isLoading set by the caller.
        loadState = if (loadedCount > 0 && hasMore) LoadState.PAGINATING else LoadState.IDLE
        val publishedDate = DateFormatter.formatNow("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // Collapses whitespace runs, e.g. "  chicken   curry " becomes "chicken curry".
        val normalized = query.value.trim().replace("\\s+".toRegex(), " ")

        val statusFilter = normalized.buildSearchQuery()
        // The total-time sort (option index 2) needs its own expiry filter; every other sort uses
        // the plain one.
        val expiryFilter = if (sortKey == SORT_OPTIONS[2].id) publishedDate.buildLiveExpiryCookingFilter() else publishedDate.buildLiveExpiryFilter()
        // Relevance has an empty id, so "" or null falls back to score-then-rating ordering.
        val sort = sortKey?.takeIf { it.isNotEmpty() } ?: "_score:desc,rating:desc"
        val boost = "title.taste^50,customTitles.value^100,description.taste^1,keywords.taste^1,methodSteps.taste^1," +
                "recipeSections.ingredients.description.taste^1"
        // Requests 20 recipes starting at loadedCount.
        val req = SearchRequest(statusFilter, expiryFilter, 20, loadedCount, boost, sort)

        // A new search (offset 0) replaces any request still running for the previous one.
        if (loadedCount == 0) searchJob?.cancel()
        searchJob = viewModelScope.launch {
            repo.getRecipeSearch(req).collect { result ->
                if (result.recipes.isEmpty() && loadedCount == 0) {
                    searchState.update {
                        it.copy(
                            totalResults = null,
                            items = emptyList(),
                            isLoading = false,
                            isEmpty = true
                        )
                    }
                    trackSearchResults(
                        SearchMetaData(
                            SORT_OPTIONS[selectedIndex.value].label,
                            "recipe",
                            query.value,
                            number = 0
                        )
                    )
                } else {
                    if (loadedCount == 0) {
                        items.clear()
                    }
                    items.addAll(result.recipes.toDetailList())
                    searchState.update {
                        it.copy(
                            totalResults = result.total,
                            items = items,
                            isLoading = false,
                            isEmpty = false
                        )
                    }
                    loadState = LoadState.IDLE
                    // After two full pages the next offset is 40.
                    loadedCount += 20
                    // For example, 13 recipes returned sets hasMore to false, which stops further
                    // paging.
                    hasMore = result.recipes.size == 20

                    trackSearchResults(
                        SearchMetaData(
                            SORT_OPTIONS[selectedIndex.value].label,
                            "recipe",
                            query.value,
                            number = result.total
                        )
                    )
                }
            }
        }
    }

    fun onSearchEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.QueryChanged -> {
                page = 0
                query.value = event.query ?: ""
                loadedCount = 0
                // A query change re-picks the sort from the query text but leaves selectedSection
                // and selectedIndex as they were.
                matchSortKey()
                searchState.update { it.copy(isLoading = true) }
                saveRecentSearch(query.value)
                loadNextPage()
            }

            is SearchEvent.SectionSelected -> {
                page = 0
                // Takes the sort key from the event; the query is unchanged and not saved again.
                sortKey = event.sortKey
                loadedCount = 0
                selectedSection.value = event.section ?: ""
                selectedIndex.value = event.index ?: 0
                searchState.update { it.copy(isLoading = true) }
                loadNextPage()
            }
        }
    }

    /**
     * Only updates the text; no search starts until a QueryChanged event arrives.
     */
    fun setQuery(query: String) {
        this.query.value = query
    }

    // Uses the sort option whose label contains the current query, or no sort key if none matches.
    private fun matchSortKey() {
        // An empty query is contained in "relevance" and gives "", while "top" matches "Top rated"
        // and gives "weightedRating".
        sortKey = SORT_OPTIONS.firstOrNull {
            it.label?.lowercase().orEmpty().contains(query.value.trim().lowercase())
        }?.id ?: ""
    }
}
