/*
 * Drives a follow/unfollow button for one content section and reports follow changes as one-off
 * events. A coroutine started at construction combines the global preference store with the
 * premium flag and maps each pair through resolveState into uiState, which is exposed as state.
 * selectSection picks the section the button describes. followSection and unfollowSection branch
 * on the access mode: they either change the repository locally or call the server, resync, and
 * send a FacetFollowEvent. Remote paths need a profile thinkId and otherwise return without doing
 * anything.
 */
package com.sylavel.taldatia.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthenticationApiHelper
import com.news.c3po.FacetType
import com.news.c3po.models.LocalAccess
import com.news.c3po.models.RemoteAccess
import com.news.c3po.UserFacetInput
import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.authors.Author
import follow.AuthorSectionSource
import app.article.model2.FacetFollowEvent
import app.article.model2.FollowButtonGone
import app.article.model2.FollowButtonState
import app.article.model2.FollowButtonVisible
import app.article.model2.FollowDisabled
import app.article.model2.FollowEnabled
import follow.UiComponentAccess
import app.article.model2.UnfollowDisabled
import app.article.model2.UnfollowEnabled
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.selritia.util.toSortedSections
import app.preference.LoadedPreference
import app.preference.InitialPreference as PreferenceIdle
import app.preference.PreferenceRepository
import app.preference.PreferenceState
import app.preference.UserPreferenceStore

class UserFacetViewModel(
        private val c3poRepo: PreferenceRepository,
        private val helper: AuthenticationApiHelper,
        private val isPremiumUserFlow: Flow<Boolean>,
        private val preferenceAccess: UiComponentAccess,
        private val followedFromDomain: String,
        private val authorSections: AuthorSectionSource,
) : ViewModel() {

    /**
     * Latest premium flag seen by the init combine, kept so selectSection can recompute the state
     * without waiting for a new emission; false until the first pair arrives.
     */
    private var cacheReady = false

    /**
     * Section the button state describes; while null, the lookup key in resolveState is null.
     */
    private var currentSection: Section? = null

    /**
     * Recomputed on every read, so buildFacetInput sees the repository's current facets.
     */
    private val facets get() = c3poRepo.preference.facets.toSortedSections()

    private val uiState = MutableStateFlow<FollowButtonState>(FollowButtonGone)

    /**
     * Stops collecting upstream five seconds after the last subscriber leaves; starts with the
     * button hidden.
     */
    val state = uiState.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            FollowButtonGone
    )

    /**
     * Each event is received by one collector; sends suspend only once the buffer is full.
     */
    private val events = Channel<FacetFollowEvent>(Channel.BUFFERED)

    val eventFlow = events.receiveAsFlow()


    init {
        viewModelScope.launch {
            // combine emits only after both flows have emitted once, then again on every change of
            // either.
            UserPreferenceStore.preference.combine(isPremiumUserFlow) { preference, isPremium ->
                cacheReady = isPremium
                resolveState(preference, isPremium)
            }.collect { state -> uiState.value = state }
        }
    }

    fun followSection(section: Section) {
        when (preferenceAccess.get()) {
            LocalAccess -> addLocalFacet(section)
            RemoteAccess -> addRemoteFacet(section)
        }
    }

    fun unfollowSection(section: Section) {
        when (preferenceAccess.get()) {
            LocalAccess -> removeLocalFacet(section)
            RemoteAccess -> removeRemoteFacet(section)
        }
    }

    /**
     * Recomputes the button immediately from the store's current value, then starts a server sync
     * only when a thinkId is available.
     */
    fun selectSection(section: Section) {
        currentSection = section
        uiState.value = resolveState(UserPreferenceStore.preference.value, cacheReady)
        val thinkId = helper.profileData.value?.thinkId ?: return
        viewModelScope.launch { c3poRepo.syncPreferenceFromServer(thinkId) }
    }

    private fun addLocalFacet(section: Section) {
        c3poRepo.followFacet(buildFacetInput(section))
    }

    private fun addRemoteFacet(section: Section) {
        val thinkId = helper.profileData.value?.thinkId ?: return
        // Disables the button while the request runs; it is re-enabled only when resolveState
        // later assigns a new value.
        uiState.value = FollowButtonVisible(FollowDisabled)
        val facetInput = buildFacetInput(section)
        viewModelScope.launch {
            val success = c3poRepo.followFacets(thinkId, listOf(facetInput))
            c3poRepo.syncPreferenceFromServer(thinkId)
            // A null or empty result is treated as failure, and no event is sent.
            if (!success.isNullOrEmpty()) {
                val facetsByOrder = sortedFacets()
                val topics = facetsByOrder.map { it.name }
                // If the synced facets already contain the new facet, its name is already in
                // topics; otherwise it is appended. For example, synced [A, B] without C gives [A,
                // B, C].
                val followedTopic = if (facetsByOrder.any { it.facetId == facetInput.facetId }) {
                    emptyList()
                } else {
                    listOf(facetInput.name)
                }
                events.send(FacetFollowEvent.Followed(facetInput.name, topics + followedTopic))
            }
        }
    }

    private fun removeLocalFacet(section: Section) {
        c3poRepo.unfollowFacet(buildFacetInput(section))
    }

    private fun removeRemoteFacet(section: Section) {
        val thinkId = helper.profileData.value?.thinkId ?: return
        uiState.value = FollowButtonVisible(UnfollowDisabled)
        viewModelScope.launch {
            // Requires a LoadedPreference; the cast throws otherwise.
            val pref = UserPreferenceStore.preference.value as LoadedPreference
            // Uses the same key rule as resolveState, so it finds the facet the button showed as
            // followed.
            val facetId = if (section.isSitemapContentAuthor) section.sitemapContentType?.value else section.slug
            val facet = pref.preference.facets.find { it.facetId == facetId } ?: return@launch
            // Unfollows by the facet's id, not by its facetId.
            val result = c3poRepo.unfollowFacets(thinkId, listOf(facet.id))
            c3poRepo.syncPreferenceFromServer(thinkId)
            // Only a first result of true counts as success.
            if (result?.firstOrNull() == true) {
                val topics = sortedFacets().filter { it.facetId != facet.facetId }.map { it.name }
                events.send(FacetFollowEvent.Unfollowed(facet.name, topics))
            }
        }
    }

    private fun buildFacetInput(section: Section): UserFacetInput {
        // An existing facet matched by slug supplies the layoutId, device and URL to carry over;
        // without a match they are null, and device defaults to "mobile".
        val existingFacet = c3poRepo.preference.facets.find { it.facetId == section.slug }
        return UserFacetInput(
                facetId = if (facetTypeOf(section) == FacetType.author) {
                    section.sitemapContentType?.value ?: section.slug
                } else {
                    section.slug
                },
                type = facetTypeOf(section),
                name = if (section is Author) section.name ?: section.slug else section.title ?: section.slug,
                followedFromDomain = followedFromDomain,
                order = (facets.lastOrNull()?.order ?: 0) + 1,
                layoutId = existingFacet?.layoutId,
                device = existingFacet?.device ?: "mobile",
                followedFacetUrl = existingFacet?.followedFacetUrl,
        )
    }

    private fun sortedFacets() = c3poRepo.preference.facets.sortedBy { it.order }

    private fun facetTypeOf(section: Section): FacetType {
        val isAuthor = authorSections.sections().find { it.slug == section.slug }
        // A section is an author if the author source lists its slug or its own isAuthor flag is
        // set; otherwise it is a route.
        return if (isAuthor == null && !section.isAuthor) FacetType.route else FacetType.author
    }

    /**
     * The follow button is hidden for non-premium users and while the preference cache is idle.
     * Once the cache is ready, it reflects whether the current section is already followed.
     */
    private fun resolveState(preference: PreferenceState, isPremium: Boolean): FollowButtonState =
        if (!isPremium) FollowButtonGone
        else when (preference) {
            is LoadedPreference -> {
                // Sitemap content authors are keyed by content type and other sections by slug,
                // matching how facet ids are stored.
                val key: String? = when {
                    currentSection?.isSitemapContentAuthor == true -> currentSection?.sitemapContentType?.value
                    else -> currentSection?.slug
                }
                val isFollowed = preference.preference.facets.any { it.facetId == key }
                if (isFollowed) FollowButtonVisible(UnfollowEnabled)
                else FollowButtonVisible(FollowEnabled)
            }
            // An idle cache hides the button even for premium users.
            PreferenceIdle -> FollowButtonGone
        }
}
