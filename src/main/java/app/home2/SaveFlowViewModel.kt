/*
 * Turns a comma-separated list of saved ids into loaded story items published as SaveUiState, and
 * sends save-related clicks to analytics. At construction it starts collecting
 * RecipeFeedSource.savedRecipeIds, while handleEvent(Save) reads the ids from the preferences
 * store instead. Both paths mark the state as loading and call fetchStories, or cancel the fetch
 * and set hasError when there are no ids. The tracking methods build a feature-click payload with
 * AnalyticsTracker and pass it to torviTecAnalytics.
 */
package app.home2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.content.ContentClient
import app.network.ApiResult
import app.recipe.mapper.AppInfo
import app.recipe.mapper.PreferencesStore
import app.recipe.mapper.RecipeFeedSource
import app.recipe.mapper.toDetailModel
import app.recipe.mapper.toRecipeContent
import app.saveflow.SaveEvent
import app.saveflow.SaveUiState
import com.sylavel.api.content.model.NewsStory
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SaveFlowViewModel(
    private val contentRepo: ContentClient,
    private val appInfo: AppInfo,
    private val preferenceManager: PreferencesStore,
    private val torviTecAnalytics: TorviTecAnalytics
    ) : ViewModel() {

        /**
         * Holds the fetch coroutine now running. Cancelling it before each new launch stops an
         * older, slower fetch from overwriting items loaded from a newer id list.
         */
        private var job: Job? = null

    private val mutableState = MutableStateFlow(SaveUiState())
    val state: StateFlow<SaveUiState> = mutableState.asStateFlow()

    init {
        // Collection starts here, so state can change before any SaveEvent is handled.
        observeSaveEvents()
    }



    var saveStarted = false


    // Loads every saved id concurrently; ids that yield no story are dropped from the result.
    private fun fetchStories(ids: String) {
        // A new id list replaces the old one. The previous fetch is cancelled rather than left to
        // finish.
        job?.cancel()
        job = viewModelScope.launch {
            // For example, "a,,b" splits to "a", "", "b". The empty entry is dropped, so two
            // lookups run in parallel, and awaitAll keeps their results in id order.
            val limitedStories = ids.split(",").filter { it.isNotEmpty() }.map {
                async {
                     var out: Any? = null
                    // The coroutine waits until fetchArticle's flow completes. Each Success
                    // holding a NewsStory overwrites out, so the last one wins. Other results
                    // leave out null, and that id is then filtered away.
                    contentRepo.fetchArticle(it).collect { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                val data = result.value
                                if (data is NewsStory) {
                                    out = data.toRecipeContent().toDetailModel()

                                }
                            }
                            else -> Unit
                        }
                    }
                    out
                }
            }.awaitAll().filterNotNull()

                mutableState.update {
                    // isEmpty is true only when real ids were given but none produced a story. For
                    // example, "a,b" with both lookups failing gives an empty items list and
                    // isEmpty true. hasError keeps whatever value the caller set.
                    it.copy(items = limitedStories.toList(), isLoading = false, isEmpty = limitedStories.isEmpty() && ids.split(",").filter { it.isNotEmpty() }.isNotEmpty())
                }

        }
    }


    private fun updateSaveStatus() {
        val ids = preferenceManager.savedRecipeId
        // When the preference is null or empty, this branch leaves items and isLoading as they
        // were. The collector's empty branch clears both.
        if (!ids.isNullOrEmpty()) {
            mutableState.update {
                it.copy(
                    isLoading = true,
                    isEmpty = false,
                    hasError = false,
                )
            }
            fetchStories(ids)
        } else {
            // Cancelling here stops a pending fetch from later replacing the error state with
            // items.
            job?.cancel()
            mutableState.update {
                it.copy(
                    isEmpty = false,
                    hasError = true,
                )
            }
        }
    }

    private fun observeSaveEvents() {
        viewModelScope.launch {
            // Each emission starts a fresh fetch, and fetchStories cancels the one before it.
            RecipeFeedSource.savedRecipeIds.collect { ids ->
                if (ids.isNotEmpty()) {
                    mutableState.update {
                        it.copy(
                            isLoading = true,
                            isEmpty = false,
                            hasError = false
                        )
                    }
                    fetchStories(ids)
                } else {
                    job?.cancel()
                    mutableState.update {
                        it.copy(
                            items = emptyList(),
                            isLoading = false,
                            isEmpty = false,
                            hasError = true
                        )
                    }
                }
            }
        }
    }


    fun handleEvent(event: SaveEvent) {
        when (event) {
            is SaveEvent.Save -> updateSaveStatus()
        }
    }

    fun trackSaveFeature(selectedTabIndex: Int, label: String, pageName: String) {
        // Tab index 1 maps to "news" and every other index maps to "recipes".
        val appName = "save|" + if (selectedTabIndex == 1) "news" else "recipes"
        val featureClick = AnalyticsTracker.buildFeatureClick(
            appInfo.appName,
            "save",
            "tab navigation",
            selectedTabIndex.toString(),
            label,
            "save flow",
            pageName
        )

        torviTecAnalytics.trackClickEvent(
            "featureclick",
            appName,
            "save flow",
            hashMapOf<String, Any?>(
                "featureclick" to featureClick
            ))
    }

    fun trackRecipeSave(index: Int, label: String, pageName: String) {
        // The position is sent one-based, so index 0 is reported as "1". The call runs in
        // viewModelScope and is dropped if the ViewModel is cleared first.
        viewModelScope.launch {  val featureClick = AnalyticsTracker.buildFeatureClick(
            appInfo.appName,
            "save",
            "save recipe content",
            (index + 1).toString(),
            label,
            "recipe",
            pageName
        )

            torviTecAnalytics.trackClickEvent(
                "featureclick",
                "save",
                "recipe",
                hashMapOf<String, Any?>(
                    "featureclick" to featureClick
                ))
        }
    }

    fun trackSaveTab(selectedTabIndex: Int) {
        // Here index 0 maps to "news" and every other index maps to "recipes".
        val appName = "save|" + if (selectedTabIndex == 0) "news" else "recipes"
    // Sends only the tab name and the fixed "save flow" label, with no feature-click payload.
    torviTecAnalytics.trackClickEvent( appName,"save flow", data = null)
    }


}
