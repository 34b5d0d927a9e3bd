/*
 * Drives the my news screen by turning the stored preference and the entitlement into one UI
 * state, syncing preferences whenever the entitlement changes, and handling topic events. Events
 * enter through handleEvent, are dispatched by handleMyNewsEvent, and end in setState or setEffect
 * calls. The EmptyPreferenceState held in uiState carries the selected slugs, which toggleTopic,
 * onAddMoreTopicsClicked and onSaveAndExitClicked read. Candidate topics are defaultSections plus
 * defaultSports, both computed once at construction. Saving sets isLoading, chooses local or
 * remote storage from the current entitlement, and clears the flag on each path.
 */
package app.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.content2.getStoredSiteMap
import app.content2.getStoredTeams
import app.logging2.Logger2
import app.news.ConnectedSubscriber
import app.news.ContentSection
import app.news.LoggedInNonSubscriber
import app.news.UnconnectedSubscriber
import app.preference.LoadedPreference
import app.preference.PreferenceRepository
import app.preference.PreferenceState
import app.preference.UserPreferenceStore
import app.auth.AuthenticationApiHelper
import com.news.c3po.FacetType
import com.news.c3po.models.LocalAccess
import com.news.c3po.models.RemoteAccess
import com.news.c3po.UserFacetInput
import com.news.c3po.UserPreference
import com.sylavel.api.config.filterByType
import com.sylavel.api.config.model.Section
import com.sylavel.handset.BaseApplication
import app.analytics5.AnalyticsHelper
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.handset.utils.filterForDevice
import com.sylavel.handset.utils.toPreferenceAccess
import com.sylavel.handset.ui.states.AnonymousUserState
import com.sylavel.handset.ui.states.ConnectAccountState
import com.sylavel.handset.ui.states.EmptyPreferenceState
import com.sylavel.handset.ui.states.EssentialUserState
import com.sylavel.handset.ui.states.LoggedInNonSubscriberState
import com.sylavel.handset.ui.states.MyNewsEffect
import com.sylavel.handset.ui.states.MyNewsEvent
import com.sylavel.handset.ui.states.MyNewsState
import com.sylavel.handset.ui.states.MyNewsUiState
import com.sylavel.handset.ui.states.PreferenceCacheNotReady
import com.sylavel.handset.ui.states.SubscriberWithPreferenceState
import com.sylavel.heraldsun.R
import com.sylavel.taldatia.common.viewmodel.MviViewModel
import com.sylavel.taldatia.common.viewmodel.UiStateMarker
import app.selritia.util.toSortedSections
import prefs.hasPreferences
import app.preference.UserPreferenceMapper.isLocationPreference as isSuburbPrimary
import tracking.ArticleFeed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MyNewsViewModel2(
    app: Application,
    private val helper: AuthenticationApiHelper,
    private val c3poRepo: PreferenceRepository,
    private val trackingContextV2: ArticleFeed
) : MviViewModel<MyNewsState, UiStateMarker, MyNewsEffect>() {

    /**
     * The cast throws ClassCastException if the application is not a BaseApplication, so
     * construction fails before any other field is set.
     */
    private val app = app as BaseApplication

    /**
     * Applies filterByType four times with different type strings, making a mutable copy before
     * each call. A missing site map or missing sections list gives an empty list.
     */
    private val defaultSections: List<Section> = getStoredSiteMap(this.app)?.sections
        ?.toMutableList()?.filterByType("browser")
        ?.toMutableList()?.filterByType("webview")
        ?.toMutableList()?.filterByType("trending_recipes")
        ?.toMutableList()?.filterByType("recipe_gallery")
        ?.toList() ?: emptyList()

    /**
     * Missing teams give an empty list, so defaultSections + defaultSports is always a valid,
     * possibly empty, list of topic candidates.
     */
    private val defaultSports = this.app.getStoredTeams()?.sports ?: emptyList()

    init {
        // Listen for local preference changes and map UI state accordingly
        viewModelScope.launch {
            // combine emits only after both flows have emitted, then again whenever either one
            // emits. Each result goes through setEvent as InternalStateUpdate, so state changes
            // pass through the same handleEvent path as user events.
            combine(
                UserPreferenceStore.preference,
                EntitlementStore.entitlementFlow
            ) { preference, entitlement ->
                resolveUiState(preference, entitlement)
            }.collect { state ->
                setEvent(MyNewsEvent.InternalStateUpdate(state))
            }
        }

        // Listen for access changes and trigger remote preference sync if allowed
        viewModelScope.launch {
            // Reacts to every entitlement emission. This runs independently of the UI-state
            // collector above, so a sync can start before or after the matching UI state is
            // applied.
            EntitlementStore.entitlementFlow.collect {
                when (it) {
                    is ConnectedSubscriber -> {
                        // If there is no session manager or no token, the refresh still runs
                        // without a new token being set on the repository.
                        helper.sessionHolder.sessionManager?.getIdToken()?.let { t ->
                            c3poRepo.setToken(t)
                        }
                        refreshRemotePreference()
                    }

                    is UnconnectedSubscriber -> {
                        c3poRepo.notifyPreferenceChanged()
                    }

                    else -> {
                        Logger2.warn("Preference not fetched because user doesn't have access.")
                    }
                }
            }
        }
    }

    /**
     * Any event that is not a MyNewsEvent throws ClassCastException here.
     */
    override fun handleEvent(event: UiStateMarker) {
        handleMyNewsEvent(event as MyNewsEvent)
    }

    override fun createInitialState(): MyNewsState {
        // The screen shows the anonymous state until the combined flows first emit.
        return MyNewsState(AnonymousUserState)
    }

    fun handleMyNewsEvent(event: MyNewsEvent) = when (event) {
        is MyNewsEvent.TopicClicked -> toggleTopic(event.slug)
        MyNewsEvent.SaveAndExitClicked -> onSaveAndExitClicked()
        MyNewsEvent.ConnectAccountDenialClicked -> onConnectAccountDenied()
        MyNewsEvent.EditTopicsClicked -> onEditTopicsClicked()
        MyNewsEvent.AddMoreTopicsClicked -> onAddMoreTopicsClicked()
        is MyNewsEvent.InternalStateUpdate -> setState {
            copy(myNewsUiState = event.uiState)
        }
    }

    private fun resolveUiState(
        preferenceState: PreferenceState,
        contentSection: ContentSection
    ): MyNewsUiState = when {
        // Branch order matters. An essential subscription wins over every entitlement, so a
        // ConnectedSubscriber with that subscription type gets EssentialUserState. Only Connected
        // and Unconnected subscribers reach the preference checks, and a preference that has not
        // loaded yet gives PreferenceCacheNotReady.
        helper.sessionHolder.getSubscriptionType()
            ?.let { it == app.getString(R.string.essential) } == true ->
            EssentialUserState

        contentSection == LoggedInNonSubscriber ->
            LoggedInNonSubscriberState

        contentSection != UnconnectedSubscriber
                && contentSection != ConnectedSubscriber ->
            AnonymousUserState

        preferenceState is LoadedPreference ->
            if (hasPreferences(preferenceState.preference)) {
                SubscriberWithPreferenceState(
                    sections = buildLocalSection(preferenceState.preference)
                )
            } else if (contentSection is ConnectedSubscriber) {
                // Reuses the current EmptyPreferenceState, so the user's selectedSlugs survive
                // later emissions. A new state from the defaults is built only when the screen
                // shows something else.
                uiState.value.myNewsUiState as? EmptyPreferenceState
                    ?: EmptyPreferenceState(defaultSections + defaultSports)
            } else {
                // An unconnected subscriber with no preferences is asked to connect an account.
                ConnectAccountState
            }

        else -> PreferenceCacheNotReady
    }

    /**
     * Maps the given sections to facet inputs in their order, keeping layout, device and
     * follow url of the matching followed facet.
     */
    private fun mapToUserFacetInputs(sections: List<Section>): List<UserFacetInput> {
        // The preference is read once, at mapping time. A section matching an already followed
        // facet keeps that facet's layoutId, device and followedFacetUrl. Otherwise the device
        // defaults to "mobile".
        val currentPreference = c3poRepo.preference
        // order is the list position. For sections [a, b], a gets order 0 and b gets order 1. name
        // falls back to the slug when the title is null.
        return sections.mapIndexed { index, section ->
            val facet = currentPreference.facets
                .firstOrNull { it.facetId == section.slug }

            UserFacetInput(
                facetId = section.slug,
                type = FacetType.route,
                name = section.title ?: section.slug,
                followedFromDomain = app.getString(R.string.label_website),
                order = index,
                layoutId = facet?.layoutId,
                device = facet?.device ?: "mobile",
                followedFacetUrl = facet?.followedFacetUrl
            )
        }
    }

    /**
     * Fetches the latest preference from the server for [RemoteAccess],
     * or refreshes the local preference for [LocalAccess].
     */
    private fun refreshRemotePreference() {
        // Uses the entitlement value at call time, not the one that triggered the caller. A
        // missing profile sends an empty thinkId to the sync.
        when (val access = EntitlementStore.entitlementFlow.value.toPreferenceAccess()) {
            is RemoteAccess ->
                viewModelScope.launch {
                    val thinkId = helper.profileData.value?.thinkId.orEmpty()
                    c3poRepo.syncPreferenceFromServer(thinkId)
                }

            is LocalAccess -> c3poRepo.notifyPreferenceChanged()
            else -> Logger2.warn("Preference(C3PO) fetch failed due to access issue.")
        }
    }

    /**
     * Returns the ids of the followed facets for this device whose facet id is not in [slugs].
     */
    private fun facetIdsFor(
        slugs: List<String>
    ): List<String> {
        // Returns each facet's id, not its facetId. For followed facets a and c with slugs [a, b],
        // only c's id is returned, and saveRemote uses it as the unfollow list.
        val followedFacets =
            c3poRepo.preference.facets.filterForDevice(app)
        return followedFacets
            .filter { it.facetId !in slugs }
            .map { it.id }
    }

    private fun onAddMoreTopicsClicked() {
        uiState.value.myNewsUiState.let {
            if (it is EmptyPreferenceState) {
                // Navigates only when a selection state is showing; otherwise the click does
                // nothing.
                setEffect { MyNewsEffect.NavigateToEdit(it.selectedSlugs.toList()) }
            }
        }
    }

    private fun onConnectAccountDenied() {
        // Replaces the current state with a fresh selection from the defaults, discarding any
        // slugs selected earlier.
        EmptyPreferenceState(defaultSections + defaultSports).let { state ->
            setState { copy(myNewsUiState = state) }
        }
    }

    private fun onEditTopicsClicked() {
        val slugs = (uiState.value.myNewsUiState as? EmptyPreferenceState)
            ?.selectedSlugs?.toList() ?: emptyList()
        // Unlike onAddMoreTopicsClicked, this always navigates, passing an empty list when no
        // selection state is showing.
        setEffect { MyNewsEffect.NavigateToEdit(slugs) }
    }

    private fun onSaveAndExitClicked() {
        uiState.value.myNewsUiState.let {
            // Nothing is saved or tracked when the selection is empty.
            if (it is EmptyPreferenceState && it.selectedSlugs.isNotEmpty()) {
                // The order follows the defaults, not the order of selection. With defaults [news,
                // sport] and the selection {sport, news}, the result is [news, sport]. A slug that
                // appears in both lists is kept twice.
                val checkedSections =
                    (defaultSections + defaultSports).filter { section ->
                        it.selectedSlugs.contains(section.slug)
                    }
                trackMyNewsSave(checkedSections)
                persistSelection(checkedSections)
            }
        }
    }

    private fun toggleTopic(slug: String) {
        uiState.value.myNewsUiState.let {
            if (it is EmptyPreferenceState) {
                // Toggles on a mutable copy, then installs it via copy, so the set in the previous
                // state is not modified.
                val selection = it.selectedSlugs.toMutableSet()
                if (selection.contains(slug)) {
                    selection.remove(slug)
                } else {
                    selection.add(slug)
                }
                it.copy(selectedSlugs = selection).let { updated ->
                    setState { copy(myNewsUiState = updated) }
                }
            }
        }
    }

    private fun persistSelection(sections: List<Section>) {
        // isLoading is set before the access check, and each branch below is responsible for
        // clearing it.
        setState { copy(isLoading = true) }
        val entitlement = EntitlementStore.entitlementFlow.value
        val access = entitlement.toPreferenceAccess()
        when (access) {
            LocalAccess -> saveLocal(sections)
            RemoteAccess -> saveRemote(sections)
            else -> setState { copy(isLoading = false) }
        }
    }

    private fun saveLocal(sections: List<Section>) {
        c3poRepo.replaceFollowedFacets(
            followedFacets = mapToUserFacetInputs(sections)
        )
        // Notifies only after the facets have been replaced, so the notification follows the new
        // followed list.
        c3poRepo.notifyPreferenceChanged()
        setState { copy(isLoading = false) }
    }

    private fun saveRemote(sections: List<Section>) {
        // Without a profile thinkId, loading is cleared and the save is dropped.
        val thinkId = helper.profileData.value?.thinkId ?: run {
            setState { copy(isLoading = false) }
            return
        }
        viewModelScope.launch {
            val userFacets = mapToUserFacetInputs(sections)
            val presetSlugs = sections.map { it.slug }
            val ids = facetIdsFor(slugs = presetSlugs)
            c3poRepo.updateFacetFollows(
                followList = userFacets,
                unFollowList = ids,
                userId = thinkId,
            ) { success, synced, _ ->
                if (success && synced) {
                    refreshRemotePreference()
                }

                setState { copy(isLoading = false) }
            }
        }
    }

    private fun buildLocalSection(preference: UserPreference): List<Section> {
        // Followed facets come first in sorted order. A local section is added at index 0 when the
        // suburb is neither blank nor the literal string "null".
        val result = preference.facets.toSortedSections().toMutableList()
        preference.suburb?.takeIf { it.isNotBlank() && it != "null" }?.let { suburb ->
            val displayName = if (isSuburbPrimary(preference)) preference.suburb
            else app.getString(R.string.my_local)

            Section(displayName ?: "", "", false).apply {
                // Builds the suburb key by lowercasing and replacing spaces, so "Box Hill" becomes
                // "box-hill".
                this.suburb = preference.suburb?.lowercase()?.replace(" ", "-")
                setMyLocalSection(true)
                result.add(0, this)
            }
        }
        return result
    }

    private fun trackMyNewsSave(sections: List<Section>) {
        val prefix = app.getString(R.string.analytics_page_name_prefix)
        // With prefix P and titles "Sport" and "AFL", this gives "P|my
        // news|my-news|2|add-topics-sport,afl|index|onboarding". A null title falls back to the
        // slug, and to an empty string when both are null.
        val pageName =
            "$prefix|my news|my-news|2|add-topics-${
                sections.joinToString(",") { (it.title ?: it.slug ?: "").lowercase() }
            }|index|onboarding"
        AnalyticsHelper.track(
            this.trackingContextV2,
            prefix,
            "my news",
            pageName
        )
    }

    companion object
}
