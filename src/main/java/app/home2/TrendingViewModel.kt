/*
 * Loads recipe cards for an index screen through two paths, one that queries recipe collections by
 * offset and one that fetches trending recipe ids in batches and then the recipes for each batch.
 * A site map event picks the path, and lozenge events reset paging before starting one. Each
 * response is added to a shared `recipeList`, which is pushed into `uiState`. Paging flags (load
 * state, has-more, can-load-more) are held in Compose state and read through getters. Click events
 * build analytics maps and send them through `torviTecAnalytics`.
 */
package app.home2

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.recipe.mapper.AppInfo
import app.recipe.mapper.DateFormatter
import app.recipe.mapper.PreferencesStore
import app.recipe.mapper.toCardItem
import app.recipe.mapper.toCardList
import app.recipe.mapper.isAtLeastSevenDays
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import app.model.Content
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.HashMap
import app.torvitec.index.state.IndexUiState
import app.torvitec.index.state.RecipeEvent
import model.RecipeRequest
import model.SubSectionItem
import state.LoadState

class TrendingViewModel(
    private val fapiRepo: FapiRepo,
    private val appInfo: AppInfo,
    preferenceManager: PreferencesStore,
    private val app: Application,
    private val sectionName: String?,
    private val torviTecAnalytics: TorviTecAnalytics,
) : ViewModel() {
    private val queryState = MutableStateFlow("")
    private val query: StateFlow<String> = queryState.asStateFlow()
    private var job: Job? = null
    /**
     * Index of the next id batch in `recipeIds`, used only by the trending path.
     */
    private val pageCounter = mutableIntStateOf(0)
    private var totalCount = 0
    /**
     * The same list object goes into every `uiState` copy, so later clears and additions show
     * through state that was already emitted.
     */
    private val recipeList = mutableStateListOf<Any>()
    private val uiStateFlow = MutableStateFlow(IndexUiState())
    val uiState: StateFlow<IndexUiState> = uiStateFlow.asStateFlow()
    private var selectedIndex = 0

    private val galleryListFlow = MutableStateFlow<List<SubSectionItem>>(emptyList())
    private val galleriesFlow: StateFlow<List<SubSectionItem>> = galleryListFlow.asStateFlow()
    /**
     * Offset for the query path, sent as `from` and raised by 100 after each response.
     */
    private val pageCounterState = mutableStateOf(0)

    private val pageCount: Int get() = pageCounterState.value
    private val hasMoreState = mutableStateOf(false)

    private val loadStateFlow = mutableStateOf(LoadState.IDLE)
    private var lastQuery = ""
    private var lastTrendingId = ""
    private var sourceName: String? = "trending recipes"

    private val noInternetState = MutableStateFlow(false)
    private val noInternetFlow: StateFlow<Boolean> = noInternetState.asStateFlow()

    private val canLoadMoreState = mutableStateOf(true)

    /**
     * Each inner list is one page of recipe ids for the trending path.
     */
    private var recipeIds: List<List<String>> = emptyList()

    init {
        // A stored time of 0 counts as unset, so the first launch records the current time and
        // later launches keep it.
        if (preferenceManager.labelNewTime == 0L) {
            preferenceManager.labelNewTime = java.time.Instant.now().toEpochMilli()
        }
        // `noInternetState` is the negation of `isAtLeastSevenDays` applied to the days counted
        // since that stored time.
        noInternetState.value = !isAtLeastSevenDays(
            DateFormatter.daysSince(
                preferenceManager.labelNewTime
            )
        )
    }



    /**
     * Every emission of the site map replaces the gallery list and starts a load. A matching entry
     * starts the query path and anything else starts the trending path, so several emissions give
     * several loads.
     */
    private fun loadSiteMap(cardWithColor: Content?) {

        viewModelScope.launch {
            fapiRepo.fetchSiteMap().collect {
                galleryListFlow.value = it

                if (cardWithColor != null) {
                    val index =
                        it.firstOrNull { it.content?.value == cardWithColor.value && cardWithColor.type != "trending_recipes" }
                    if (index != null) {
                        // Stores the matched entry's position, for example 2 when it is the third
                        // entry.
                        setTotalCount(it.indexOf(index))
                        lastQuery = index.content?.value ?: ""
                        sourceName = index.name ?: ""

                        trackTrendingClick(lastQuery, index.name ?: "")

                        loadRecipes(lastQuery)
                    } else {
                        trackTrendingClick(
                            "del-trending-mr-recipes.json",
                            "trending_recipes"
                        )

                        // Uses the first site map entry; an empty list falls back to an empty id.
                        loadTrendingRecipesIds(it.firstOrNull()?.id ?: "")
                    }
                } else {

                    trackTrendingClick(
                        "del-trending-mr-recipes.json",
                        "trending_recipes"
                    )

                    loadTrendingRecipesIds(it.firstOrNull()?.id ?: "")
                }
            }
        }
    }


    private fun loadTrendingRecipesIds(id: String) {
        // Marks the trending path as paged, where `loadNextPage` moves through id batches. The
        // query path sets this to false instead.
        setCanLoadMore(true)
        if (pageCount == 0) {
            uiStateFlow.update { it.copy(isLoading = true) }
        }
        viewModelScope.launch {
            fapiRepo.getTrendingRecipesIds(id).collect { gallery ->
                recipeIds = gallery.galleries.map { it.ids }.takeLast(20)
                loadNextPage()
            }
        }
    }

    fun loadNextPage() {
        // With no ids, or the counter past the last batch, the list is cleared, `isEmpty` is set
        // and no request is made.
        if (recipeIds.isEmpty() || pageCounter.intValue >= recipeIds.size) {
            recipeList.clear()
            uiStateFlow.update { it.copy(recipes = recipeList, isLoading = false, isEmpty = recipeList.isEmpty())
            }
            setLoadState(LoadState.IDLE)
            return
        }
        // The current batch becomes one comma-joined string, so ["a","b"] gives "a,b".
        val paginatedIds = recipeIds[pageCounter.intValue].joinToString(",")
        // PAGINATING is reported only after the first page and while more batches remain.
        val loadState = if (pageCounter.intValue > 0 && getHasMore()) {
            LoadState.PAGINATING
        } else {
            LoadState.IDLE
        }
        setLoadState(loadState)
        viewModelScope.launch {
            fapiRepo.fetchRecipeByIds(paginatedIds).collect { recipes ->
                if (pageCounter.intValue == 0) {
                    recipeList.clear()
                }
                recipeList.addAll(recipes.toCardList())
                uiStateFlow.update { it.copy(recipes = recipeList, isLoading = false, isEmpty = recipeList.isEmpty()) }
                setLoadState(LoadState.IDLE)

                // The counter moves on only after a response arrives. With 20 batches, `hasMore`
                // turns false after the 20th response.
                pageCounter.intValue += 1
                setHasMore(recipeIds.size != pageCounter.intValue)
            }
        }
    }

    private fun loadRecipes(query: String) {
        setCanLoadMore(false)
        // Cancels an unfinished earlier query so its late response cannot add to the new list.
        job?.let { if (it.isActive) it.cancel() }
        // set loading state
        if (pageCount == 0) {
            uiStateFlow.update { it.copy(isLoading = true) }
        }
        val loadState = if (pageCount > 0 && getHasMore()) {
            LoadState.PAGINATING
        } else {
            LoadState.IDLE
        }
        setLoadState(loadState)
        //  collect recipe response
        val recipeRequest = RecipeRequest(
            query = query,
            size = 100,
            from = pageCount,
            source = sectionName
        )

        // Keeps the job so the next call can cancel it.
        job = viewModelScope.launch {
            fapiRepo.fetchRecipeCollectionGallery(recipeRequest).collect { recipes ->
                if (pageCount == 0) {
                    recipeList.clear()
                }
                for (item in recipes) {
                    // recipes tagged this way are not shown in the app
                    if( item.tags?.contains("/del/display/exclude-from-app") == true) continue
                    recipeList.add(item.toCardItem())
                }
                uiStateFlow.update { it.copy(recipes = recipeList, isLoading = false, isEmpty = recipeList.isEmpty()) }
                setLoadState(LoadState.IDLE)
                // The offset goes 0, 100, 200 as responses arrive.
                pageCounterState.value = pageCount + 100
                // `hasMore` depends only on whether the raw response had items, before excluded
                // recipes are skipped.
                setHasMore(recipes.isNotEmpty())
                // When every item was excluded or none came back, the next offset is retried.
                // Starting from 0 this asks for 0, 100 and 200, then stops once the offset reaches
                // 300.
                if (recipeList.isEmpty() && pageCount < 300) {
                    reload()
                }
            }
        }
    }




    /**
     * Sends a recipe card click with the 1-based position, so position 0 is reported as "1".
     */
    private fun trackRecipeClick(position: Int, indexName: String, recipePosition: String) {

        val serialMap = HashMap<String, Any>()

        serialMap["featureclick"] = AnalyticsTracker.buildFeatureClick(
            appInfo.appName,
            "recipes",
            "recipe index",
            (position+1).toString(),
            "recipe card",
            "index",
            recipePosition
        )

        torviTecAnalytics.trackClickEvent(
            "featureclick",
            "recipes",
            "index",
            serialMap
        )
    }

    /**
     * Sends a gallery view event with the gallery id and a lowercased total and no third label.
     */
    private fun trackTrendingClick(galleryId: String, galleryTotal: String) {

        val serialMap = HashMap<String, Any>()

        serialMap["galleryId"] = galleryId
        serialMap["galleryTotal"] = galleryTotal.lowercase()

        torviTecAnalytics.trackClickEvent(
            "recipes",
            "index",
            null,
            serialMap
        )

    }

    /**
     * Sends a lozenge click with the gallery id, lowercased total and a feature-click string, and
     * stores the name as `sourceName`.
     */
    private fun trackGalleryClick(
        position: Int,
        name: String,
        recipePosition: String,
        recipeFeatureClick: String,
        recipeSection: String,
        id: String,
        galleryTotal: String
    ) {

        sourceName = name

        val serialMap = HashMap<String, Any>()

        serialMap["galleryId"] = id
        serialMap["galleryTotal"] = galleryTotal.lowercase()

        serialMap["featureclick"] = AnalyticsTracker.buildFeatureClick(
            appInfo.appName,
            recipeSection,
            recipeFeatureClick,
            (position+1).toString(),
            name,
            "gallery",
            recipePosition
        )

        torviTecAnalytics.trackClickEvent(
            "featureclick",
            recipeSection,
            "gallery",
            serialMap
        )
    }

    fun getCanLoadMore(): Boolean = canLoadMoreState.value
    fun setHasMore(hasMore: Boolean) = run {
        hasMoreState.value = hasMore
    }
    fun setTotalCount(tc: Int) {
        totalCount = tc
    }
    fun setLoadState(loadState: LoadState) {
        loadStateFlow.value = loadState
    }
    fun setCanLoadMore(flag: Boolean) {
        canLoadMoreState.value = flag
    }
    /**
     * Runs the query path again with the last query at the current offset, so it fetches the next
     * page rather than starting over.
     */
    fun reload() = loadRecipes(lastQuery)
    fun getSelectedIndex(): Int = selectedIndex
    fun setSelectedIndex(i: Int) {
        selectedIndex = i
    }

    fun getHasMore(): Boolean = hasMoreState.value
    fun getTotalCount(): Int = totalCount
    fun getLoadState(): LoadState = loadStateFlow.value
    fun getGalleriesFlow(): StateFlow<List<SubSectionItem>> = galleriesFlow
    fun getNoInternet(): StateFlow<Boolean> = noInternetFlow
    /**
     * Lozenge events reset paging and start a load. SiteMap lets the site map choose the path, and
     * RecipeClick only records analytics.
     */
    fun onEvent(event: RecipeEvent) {
        when (event) {
            is RecipeEvent.Lozenge -> {

                trackGalleryClick(
                    event.position,
                    event.name,
                    event.name,
                    "recipe index lozenges",
                    "recipes",
                    event.id,
                    event.name
                )

                // Both counters and the selection are reset before loading so the first response
                // replaces the list instead of appending to it.
                pageCounterState.value = 0
                pageCounter.intValue = 0
                selectedIndex = 0
                // The lozenge id becomes the query, so `reload` keeps using it.
                lastQuery = event.id
                loadRecipes(lastQuery)
            }
            is RecipeEvent.TrendingLozenge -> {

                trackGalleryClick(
                    0,
                    "trending",
                    "trending recipes",
                    "recipe index lozenges",
                    "recipes",
                    event.galleryId,
                    event.galleryTotal
                )

                pageCounterState.value = 0
                pageCounter.intValue = 0
                selectedIndex = 0
                // Stored for the trending path. `reload` uses `lastQuery`, not this id.
                lastTrendingId = event.trendingId
                loadTrendingRecipesIds(lastTrendingId)
            }
            is RecipeEvent.SiteMap -> {
                loadSiteMap(event.content)
            }
            is RecipeEvent.RecipeClick -> {
                trackRecipeClick(event.position, event.indexName, event.recipePosition)
            }
        }
    }

}
