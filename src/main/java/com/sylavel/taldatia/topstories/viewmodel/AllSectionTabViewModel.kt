/*
 * Serves the all-sections tab: it loads the stored site map sections once, publishes them to the
 * UI state and filters them against a search query. A search event writes the query to the state
 * and to a flow. The flow waits 300 ms after the last change, skips repeated values, and then runs
 * the filter on the Default dispatcher before storing the results in the state. The public
 * tracking methods each build a pipe-separated action payload and a page key, then send a
 * NavigationButtonClickEvent through the article feed tracker.
 */
package com.sylavel.taldatia.topstories.viewmodel

import androidx.lifecycle.viewModelScope
import analytics.enums.AnalyticsEventData
import analytics.enums.AnalyticsEventType2
import app.analytics.event.NavigationButtonClickEvent
import app.analytics.payload.AnalyticsPayloadFactory
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import com.sylavel.taldatia.common.viewmodel.MviViewModel
import com.sylavel.taldatia.common.viewmodel.UiEventMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.videos.feed.assignMenuItemIds
import app.videos.feed.collectMatchingPaths
import app.videos.feed.getSubSectionItems
import app.videos.feed.toSectionItems
import app.home.data.AllSectionsData
import app.home.data.FilteredParentResult
import sectionmodels.MatchingPath
import sectionsearch.SearchEvent
import app.home.blocks2.UIState
import tracking.ArticleFeed

class AllSectionTabViewModel(
    private val preferenceManager: AppPreferenceManager,
    private val trackingContextV2: ArticleFeed
) : MviViewModel<UIState, SearchEvent, UiEventMarker>() {

    /**
     * The list is computed on first access and reused by every later filter, so the site map is
     * read and converted only once per ViewModel. Kotlin's default lazy is synchronized, so an
     * access from updateAllSectionData and one from performFilter on the Default dispatcher do not
     * compute it twice.
     */
    private val cachedAllSectionsData by lazy {
        getAllSectionsData()
    }

    /** Search query typed by the user; debounced before filtering */
    private val searchQuery = MutableStateFlow("")

    init {
        // Load all data once when ViewModel initializes
        updateAllSectionData()
        // The flow starts with "", so after 300 ms the collector filters that blank query, which
        // sets filteredAllSectionsData to an empty list.
        observeSearchQuery()
    }

    override fun createInitialState(): UIState = UIState()

    override fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.QueryChanged -> {
                // The state gets the query at once, for example so the text field can show it,
                // while the filtered results follow only after the debounce.
                setState { copy(searchQuery = event.query) }
                searchQuery.value = event.query
            }
        }
    }

    /**
     * For example, with the query "sport", a parent titled "Sport" with no matching children gives
     * FilteredParentResult(parent, []). A parent "News" with a level-1 child "Sport" gives a
     * result whose list holds MatchingPath([Sport]) plus any deeper paths. A blank query returns
     * no results at all.
     */
    private fun filterAllSectionsData(
        sections: List<AllSectionsData>,
        query: String
    ): List<FilteredParentResult> {
        if (query.isBlank()) return emptyList()

        return sections.mapNotNull { parent ->
            val parentMatches = parent.titleMatches(query)
            // The paths from every level-1 item are flattened into one list per parent: first the
            // item itself if its title matches, then the paths that collectMatchingPaths returns
            // beneath it.
            val subMatchLists = parent.getSubSectionItems().flatMap { level1 ->
                val level1Path = if (level1.title.orEmpty().contains(query, ignoreCase = true)) {
                    listOf(MatchingPath(listOf(level1)))
                } else emptyList()

                val deeperPaths = level1.collectMatchingPaths(predicate = { node ->
                    node.title.orEmpty().contains(query, ignoreCase = true)
                }).map { MatchingPath(it) }

                level1Path + deeperPaths
            }

            // A parent is kept if its own title matches or any descendant path matched, and
            // mapNotNull drops it otherwise.
            if (parentMatches || subMatchLists.isNotEmpty()) {
                FilteredParentResult(parent, subMatchLists)
            } else null
        }
    }

    private fun AllSectionsData.titleMatches(query: String) =
        title.orEmpty().contains(query, ignoreCase = true)

    /**
     * A missing site map or missing sections gives an empty list, so both the tab and every search
     * then show nothing.
     */
    private fun getAllSectionsData(): List<AllSectionsData> {
        // Load the sections of the stored site map
        val rawSectionItem = preferenceManager.getSiteMap()?.sections
            ?: return emptyList()

        // Assign menu item ids to the sections
        rawSectionItem.assignMenuItemIds()

        // Convert to AllSectionsData
        return rawSectionItem.toSectionItems()
    }

    private fun observeSearchQuery() {
        viewModelScope.launch {
            // For example, typing "a", "ab" and "abc" quickly runs only one filter, for "abc",
            // once 300 ms pass with no change. distinctUntilChanged skips a filter when the
            // settled query equals the previous one. collect handles one query at a time, so a
            // slow filter delays the next.
            searchQuery
                .debounce(300)
                .distinctUntilChanged()
                .collect { query -> performFilter(query) }
        }
    }

    private suspend fun performFilter(query: String) {
        val filteredData = withContext(Dispatchers.Default) {
            filterAllSectionsData(cachedAllSectionsData, query)
        }

        setState {
            copy(
                searchQuery = this.searchQuery,
                filteredAllSectionsData = filteredData
            )
        }
    }

    /**
     * Reading cachedAllSectionsData inside this coroutine is what triggers the first load of the
     * site map.
     */
    private fun updateAllSectionData() {
        viewModelScope.launch {
            setState {
                copy(
                    allSectionsData = cachedAllSectionsData
                )
            }
        }
    }

    /**
     * A click of this screen: [action] (the pipe-separated action payload) under the page
     * [pageKey], in [section], of [contentType].
     */
    private fun clickEventData(pageKey: String, action: String, section: String, contentType: String) =
        AnalyticsEventData(
            eventType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
            eventName = "feature.click",
            pageName = pageKey,
            webPageName = pageKey,
            pageInteractionName = action,
            interactionType = "other",
            pageInfoSection = section,
            contentType = contentType,
        )

    /* Analytics
    */
    fun trackOnArrowClickEvent(
        masthead: String,
        section: String,
        action: String,
        container: String = "section-list",
        order: Int = 1,
        contentType: String = "index",
        pageName: String = "all sections"
    ) {
        // For example, masthead "m", section "news" and action "expand" with the defaults give
        // "m|all sections|section-list|1|news-expand|index|all sections". The page key below uses
        // the fixed "all sections" whatever pageName is passed.
        val actionPayload = "$masthead|$pageName|$container|$order|${section}-$action|$contentType|$pageName"
        val analyticsPageKey = AnalyticsPayloadFactory.buildPageKey(
            masthead = masthead,
            pageName = "all sections",
            contentType = "index"
        )
        val eventData = clickEventData(
            analyticsPageKey,
            actionPayload,
            "all sections",
            "index"
        )
        trackingContextV2.trackEvent(
            NavigationButtonClickEvent(eventData)
        )
    }

    fun trackOnParentSectionLabelClickEvent(
        masthead: String,
        section: String,
        container: String = "all sections list",
        order: Int = 1,
        contentType: String = "index",
        pageName: String = "all sections"
    ) {
        // Unlike the other tracking methods, this one passes pageName to both the page key and the
        // event's section.
        val actionPayload = "$masthead|$section|$container|$order|$section|$contentType|$pageName"
        val analyticsPageKey = AnalyticsPayloadFactory.buildPageKey(
            masthead = masthead,
            pageName = pageName,
            contentType = "index"
        )
        val eventData = clickEventData(
            analyticsPageKey,
            actionPayload,
            pageName,
            "index"
        )
        trackingContextV2.trackEvent(
            NavigationButtonClickEvent(eventData)
        )
    }

    fun trackOnSearchClickEvent(
        masthead: String,
        section: String = "all sections",
        container: String = "search",
        order: Int = 1,
        label: String = "search-typing",
        contentType: String = "index"
    ) {
        // The section fills both the second and the last field of the payload, the same fields
        // where the other methods put the page name.
        val actionPayload = "$masthead|$section|$container|$order|$label|$contentType|$section"
        val analyticsPageKey = AnalyticsPayloadFactory.buildPageKey(
            masthead = masthead,
            pageName = "all sections",
            contentType = "index"
        )
        val eventData = clickEventData(
            analyticsPageKey,
            actionPayload,
            "all sections",
            "index"
        )
        trackingContextV2.trackEvent(
            NavigationButtonClickEvent(eventData)
        )
    }

    fun trackOnSubSectionLabelClickEvent(
        masthead: String,
        parentSection: String,
        container: String = "all sections sub-section list",
        order: Int = 1,
        subSectionLabel: String,
        contentType: String = "index",
        pageName: String = "all sections"
    ) {
        // The sub-section label fills the fifth field, where trackOnArrowClickEvent puts
        // "section-action".
        val actionPayload = "$masthead|$parentSection|$container|$order|$subSectionLabel|$contentType|$pageName"
        val analyticsPageKey = AnalyticsPayloadFactory.buildPageKey(
            masthead = masthead,
            pageName = "all sections",
            contentType = "index"
        )
        val eventData = clickEventData(
            analyticsPageKey,
            actionPayload,
            "all sections",
            "index"
        )
        trackingContextV2.trackEvent(
            NavigationButtonClickEvent(eventData)
        )
    }
}
