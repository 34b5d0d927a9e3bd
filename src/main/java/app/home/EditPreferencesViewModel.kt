/*
 * Holds the state of a screen where the user picks topics and journalists to follow, reorders them
 * and saves them. Stored sitemap sections, sports teams and authors feed the menu pages. The
 * current picks live in selectedSections, and pendingSelection mirrors them for the order dialog.
 * Two StateFlows carry the menu state and the order dialog state to the UI. On save, analytics are
 * sent first, and the picks are then written either to the local repository or through a remote
 * update, depending on the user's entitlement.
 */
package app.home

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthenticationApiHelper
import com.news.c3po.FacetType
import com.news.c3po.models.LocalAccess
import com.news.c3po.models.RemoteAccess
import com.news.c3po.UserFacetInput
import com.sylavel.api.config.filterByType
import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.authors.Author
import com.sylavel.handset.ui.states.EditPreferenceUiState
import com.sylavel.handset.ui.states.Failure
import com.sylavel.handset.ui.states.OrderDialogState
import com.sylavel.handset.ui.states.SaveInProgress
import com.sylavel.handset.ui.states.SectionPageState
import com.sylavel.handset.ui.states.Successful
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.handset.utils.filterFacetsBySections
import com.sylavel.handset.utils.toPreferenceAccess
import com.sylavel.handset.utils.toSectionItems
import com.sylavel.handset.utils.toSectionList
import com.sylavel.heraldsun.R
import app.content2.getStoredAuthors
import app.content2.getStoredSiteMap
import app.content2.getStoredTeams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui.util.filterByName
import app.ui.util.selectByIds
import app.ui.util.setSelectedById
import app.ui.util.syncParentSelection
import app.sports.model.CheckableMenuData
import app.preference.PreferenceRepository
import org.burnoutcrew.reorderable.ItemPosition as PositionMapper
import tracking.ArticleFeed

class EditPreferencesViewModel(
    val app: Application,
    private val c3poRepo: PreferenceRepository,
    private val helper: AuthenticationApiHelper,
    private val trackingContextV2: ArticleFeed,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts from the stored sitemap's sections and passes them through filterByType once for each
     * of four type strings. A missing sitemap gives an empty list.
     */
    private val featuredSections: List<Section> = getStoredSiteMap(app)?.sections?.toMutableList()?.filterByType(
        "browser"
    )?.toMutableList()?.filterByType("webview")?.toMutableList()?.filterByType(
        "trending_recipes"
    )?.toMutableList()?.filterByType("recipe_gallery")
        ?.toList() ?: listOf()
    private val sports: List<Section> = getStoredTeams(app)?.sports ?: listOf()
    private val authors: List<Author> = getStoredAuthors(app)?.authors ?: listOf()
    /**
     * Starts from the followed facets stored in the repository, then adds any featured or sports
     * section whose slug appears in the saved "extra_selected_topics" list. Slugs that match
     * nothing are skipped, and since this is a set, a section already present stays in it once.
     */
    private val selectedSections: MutableSet<Section> by lazy {
        val selectedSet =
            c3poRepo.preference.facets.toSectionList(app).toMutableSet()
        savedStateHandle.get<List<String>>("extra_selected_topics")
            ?.forEach { slug ->
                (featuredSections + sports).firstOrNull { it.slug == slug }?.let { selectedSet.add(it) }
            }
        selectedSet
    }
    /**
     * A copy of selectedSections, so changes to one do not reach the other until resetSelection or
     * revertSelection copies across. toMutableSet keeps insertion order, and the order dialog
     * relies on that order.
     */
    private val pendingSelection: MutableSet<Section> = selectedSections.toMutableSet()
    /**
     * These summaries are taken at construction, so trackChanges can tell whether the picks differ
     * from those the screen opened with.
     */
    private val initialTopics = topicsSummary()
    private val initialJournalists = authorNamesSummary()

    /**
     * Declared after the section lists and the selection because property initialisers run in
     * order, and createUiState reads them all.
     */
    private val uiStateFlow = MutableStateFlow(createUiState())
    val uiState: StateFlow<EditPreferenceUiState> = uiStateFlow.asStateFlow()
    private val orderStateFlow = MutableStateFlow(OrderDialogState(pendingSelection.toSet()))
    val orderDialogState: StateFlow<OrderDialogState> = orderStateFlow.asStateFlow()

    fun saveChanges() {
        trackChanges()
        when (EntitlementStore.entitlementFlow.value.toPreferenceAccess()) {
            LocalAccess -> saveLocally()
            RemoteAccess -> saveRemotely()
            // Without preference access (not a subscriber) there is nowhere to save.
            null -> Unit
        }
    }

    /**
     * Replaces all followed facets with the current picks, then reports success at once.
     */
    private fun saveLocally() {
        c3poRepo.replaceFollowedFacets(mapToFacetInputs(selectedSections))
        uiStateFlow.value = uiStateFlow.value.copy(saveState = Successful)
    }

    /**
     * Without a thinkId in the profile data nothing is sent, and saveState stays unchanged.
     */
    private fun saveRemotely() {
        helper.profileData.value?.thinkId?.let { thinkId ->
            viewModelScope.launch {
                val newFacets = mapToFacetInputs(selectedSections)
                // Gives the ids of stored facets whose facetId is not among the selected slugs,
                // which means the facets the user has dropped.
                val deletedFacetIds = mapToFacetIds(selectedSections.map { it.slug })
                c3poRepo.updateFacetFollows(
                    newFacets,
                    deletedFacetIds,
                    thinkId
                ) { hasError, isSuccess, error ->
                    uiStateFlow.value = uiStateFlow.value.copy(
                        saveState = if (hasError && isSuccess) Successful else Failure(error)
                    )
                }
            }
            // Set after the coroutine is launched. The repository callback later replaces it with
            // Successful or Failure.
            uiStateFlow.value = uiStateFlow.value.copy(saveState = SaveInProgress)
        }
    }

    /**
     * A page view is sent for topics, and another for journalists, only when that summary is
     * non-empty and differs from its value at construction. Two topics, News and Sport, give
     * "...edit topics-topics-news,sport|index|topics".
     */
    private fun trackChanges() {
        val sitePagePrefix = app.getString(R.string.analytics_page_name_prefix)
        topicsSummary().let { topics ->
            if (topics.isNotEmpty() && topics != initialTopics) {
                val pageName =
                    "$sitePagePrefix|my news|my-news|3|edit topics-topics-$topics|index|topics"
                AnalyticsHelper.trackPageView(
                    trackingContextV2,
                    sitePagePrefix,
                    "my news",
                    pageName
                )
            }
        }

        authorNamesSummary().let { journalists ->
            if (journalists.isNotEmpty() && journalists != initialJournalists) {
                val pageName =
                    "$sitePagePrefix|my news|my-news|4|edit topics-journalists-$journalists|index|topics"
                AnalyticsHelper.trackPageView(
                    trackingContextV2,
                    sitePagePrefix,
                    "my news",
                    pageName
                )
            }
        }
    }

    /**
     * Makes the order dialog show the current picks again, dropping any reordering not yet copied
     * back.
     */
    fun resetSelection() {
        pendingSelection.clear()
        pendingSelection.addAll(selectedSections)
        orderStateFlow.value = OrderDialogState(pendingSelection.toSet())
    }

    /**
     * Copies the order from the dialog back into the real selection, so the next save uses that
     * order.
     */
    fun revertSelection() {
        selectedSections.clear()
        selectedSections.addAll(pendingSelection)
    }

    /**
     * Each section's position in the set becomes its order value, so the first section gets 0.
     * layoutId, device and followedFacetUrl come from the stored facet with the same facetId. When
     * there is none, device falls back to "mobile" and the others are null. The name uses the
     * author's name for an Author and the title for other sections, then the slug if that is null.
     */
    private fun mapToFacetInputs(sections: Set<Section>): List<UserFacetInput> {
        val preference = c3poRepo.preference
        return sections.mapIndexed { index, section ->
            val fallbackFacet = preference.facets.firstOrNull { it.facetId == section.slug }
            UserFacetInput(
                facetId = section.slug,
                type = resolveFacetType(section),
                name = (if (section is Author) section.name else section.title) ?: section.slug,
                followedFromDomain = app.getString(R.string.label_website),
                order = index,
                layoutId = fallbackFacet?.layoutId,
                device = fallbackFacet?.device ?: "mobile",
                followedFacetUrl = fallbackFacet?.followedFacetUrl,
            )
        }
    }

    /**
     * A section counts as an author only when some stored author has the same slug. Every other
     * section is a route.
     */
    private fun resolveFacetType(section: Section): FacetType {
        return if (authors.any { it.slug == section.slug }) {
            FacetType.author
        } else {
            FacetType.route
        }
    }

    /**
     * For example, stored facets with facetIds a, b and c, and ids [a, c], give the id of b alone.
     */
    private fun mapToFacetIds(ids: List<String>): List<String> {
        return c3poRepo.preference.facets.filterFacetsBySections(
            app
        ).filter { facet -> !ids.any { id -> id == facet.facetId } }.map { it.id }
    }

    private fun createUiState() = EditPreferenceUiState(
        refreshMenuData(),
        selectedCount = selectedSections.size,
    )

    /**
     * Builds fresh pages on each call, with featured sections followed by sports under Topics and
     * authors under Journalists, so callers can mark them without touching the current UI state.
     */
    private fun buildSectionPages(): List<SectionPageState> = listOf(
        SectionPageState(
            "Topics",
            featuredSections.toSectionItems() + sports.toSectionItems()
        ),
        SectionPageState("Journalists", authors.toSectionItems()),
    )

    /**
     * Unlike refreshMenuData, this does not sync parent selection on the filtered items.
     */
    private fun filterMenuData(query: String): List<SectionPageState> {
        val result: List<SectionPageState> = buildSectionPages()
        result.forEach { pageState ->
            pageState.menuData = pageState.menuData.filterByName(query)
            pageState.menuData.selectByIds(selectedSections.map { it.slug })
        }
        return result
    }

    private fun refreshMenuData(): List<SectionPageState> {
        val result: List<SectionPageState> = buildSectionPages()
        result.forEach { pageState ->
            pageState.menuData.selectByIds(selectedSections.map { it.slug })
            pageState.menuData.syncParentSelection()
        }
        return result
    }

    /**
     * A comma-joined, lowercased list of the titles of selected featured and sports sections, each
     * falling back to its slug and then to "". For example, News and Sport give "news,sport".
     */
    private fun topicsSummary(): String = selectedSections.filter {
        featuredSections.any { it2 -> it2.slug == it.slug }
                || sports.any { it2 -> it2.slug == it.slug }
    }.joinToString(",") { (it.title ?: it.slug ?: "").lowercase() }

    /**
     * Uses the stored author's name when found, then the section title, then the slug.
     */
    private fun authorNamesSummary() = selectedSections.filter { sec ->
        authors.any { it.slug == sec.slug }
    }.joinToString(",") { sec ->
        authors.firstOrNull { it.slug == sec.slug }?.name?.lowercase()
            ?: sec.title?.lowercase() ?: sec.slug.orEmpty()
    }

    fun onSectionToggled(isChecked: Boolean, data: CheckableMenuData) {
        // The items are changed on copies, so the new state differs from the old one and is emitted.
        val sectionPages = uiStateFlow.value.sectionPages.map { page -> page.copy(menuData = page.menuData.deepCopy()) }
        // The id is marked on every page, so an item found on more than one page stays in step.
        sectionPages.forEach { sectionPageState ->
            sectionPageState.menuData.setSelectedById(isChecked, data.id)
        }
        uiStateFlow.value = uiState.value.copy(
            sectionPages = sectionPages,
            selectedCount = selectedSections.size
        )
    }

    /**
     * Swaps the two positions instead of shifting the items between them. For example, moving from
     * 0 to 2 in [A, B, C] gives [C, B, A]. Both indexes must lie inside the list, or the access
     * throws.
     */
    fun onOrderMoved(from: PositionMapper, to: PositionMapper) {
        val list = orderStateFlow.value.followedList.toMutableList()
        val tmp = list[to.index]
        list[to.index] = list[from.index]
        list[from.index] = tmp
        pendingSelection.clear()
        pendingSelection.addAll(list)
        orderStateFlow.value = OrderDialogState(pendingSelection.toSet())
    }

    /**
     * Builds a new state instead of copying the current one, so any field not passed here takes
     * the constructor default. A blank query restores the full menu.
     */
    fun onSearchQueryChanged(query: String) {
        uiStateFlow.value = EditPreferenceUiState(
            if (query.isBlank()) refreshMenuData() else filterMenuData(query),
            selectedCount = selectedSections.size,
            searchQuery = query
        )
    }

    fun onSectionSelectionChanged(isSelected: Boolean, data: CheckableMenuData) {
        // At the limit a new selection is ignored, but the menu and order state are still refreshed
        if (this.selectedSections.size != maxItems || !isSelected) {
            // Items that carry no Section in additionalData change nothing and skip the refresh
            // below.
            val sec = data.additionalData as? Section ?: return
            if (!isSelected) {
                // Sections for which isSitemapContentAuthor holds are matched by
                // sitemapContentType.value instead of by slug. The same key is used when the menu
                // is re-marked below.
                val id = if (sec.isSitemapContentAuthor()) {
                    sec.sitemapContentType.value
                } else {
                    sec.slug
                }
                selectedSections.firstOrNull { it.slug == id }?.let(
                    selectedSections::remove
                )
            } else {
                selectedSections.add(sec)
            }
            pendingSelection.clear()
            pendingSelection.addAll(selectedSections)
        }

        uiStateFlow.value.sectionPages.forEach { pageState ->
            pageState.menuData.selectByIds(selectedSections.map {
                if (it.isSitemapContentAuthor()) {
                    it.sitemapContentType.value
                } else {
                    it.slug
                }
            })
        }
        orderStateFlow.value = OrderDialogState(pendingSelection)
        uiStateFlow.value = uiStateFlow.value.copy(
            // The menu list is drawn again only when handed other items (Compose skips a call with the
            // same ones), so the pages go out with copies of their re-marked items.
            sectionPages = uiStateFlow.value.sectionPages.map { page -> page.copy(menuData = page.menuData.map { it.copy() }) },
            selectedCount = selectedSections.size,
            isLimitReached = selectedSections.size == maxItems
        )
    }

    companion object {
        /**
         * The cap on picks. Once it is reached, further selections are ignored and isLimitReached
         * is set.
         */
        private const val maxItems = 50
    }
}

/**
 * Copies each item together with its submenu at every depth. The recursion ends at items whose
 * subMenu is empty.
 */
private fun List<CheckableMenuData>.deepCopy(): List<CheckableMenuData> = map { it.copy(subMenu = it.subMenu.deepCopy()) }
