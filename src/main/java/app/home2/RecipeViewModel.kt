/*
 * Drives a recipe detail screen: it loads a recipe by id, turns it into five ordered section
 * models in uiState, keeps isSaved in step with the saved-id stream, and sends analytics events.
 * onEvent is the entry point. LoadRecipe, and RefreshRecipe once canUpdate is true, call
 * loadRecipe, which records the id, restarts the saved-ids collector, marks loading, and collects
 * the fetch with RecipeLoadCollector. That collector fills sections through mapSections, publishes
 * them with the recipe info, and sends a page view only on the first successful load. Every
 * tracking method first builds its field map through fillAnalyticsMap and then calls the analytics
 * interface.
 */
package app.home2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.content.ContentClient
import app.network.ApiResult
import app.recipe.model.RecipeContent2
import app.recipe.mapper.AppInfo
import app.recipe.mapper.PreferencesStore
import app.recipe.mapper.RecipeFeedSource
import app.recipe.mapper.getRecipeInfo
import app.recipe.mapper.toDetailModel
import app.recipe.mapper.toMediaModel
import app.recipe.mapper.toNoteModel
import app.recipe.mapper.toRecipeContent
import app.recipe.mapper.toSectionModel
import app.recipe.mapper.toVideoModel
import app.recipe.mapper.getBrightcovePlayerLabel
import app.recipe.state.RecipeUiEvent
import app.recipe.state.RecipeUiState
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.torvitec.analytics.tracker.RecipeMetaData
import com.sylavel.torvitec.analytics.tracker.TrackingRecipeEventMetaData
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import recipe.ui.model.RecipeUiModel
import java.util.UUID

class RecipeViewModel(
    private val fapiRepo: FapiRepo,
    private val preferenceManager: PreferencesStore,
    private val analytics: TorviTecAnalytics,
    private val contentRepo: ContentClient,
    private val appInfo: AppInfo
) : ViewModel() {


    /**
     * Declaration order sets the screen order: mapSections walks values() in this order, and the
     * LinkedHashMap keeps that insertion order for the list in uiState.
     */
    enum class RecipeSection {
        RECIPE_HEADER,
        INTRO_TEXT,
        INGREDIENTS,
        METHODS,
        RECIPE_NOTES
    }

    /**
     * Only saveFeature and removeFeature assign it in this class, and both set it to true. After
     * the first save or remove, every RefreshRecipe event reloads the recipe.
     */
    var canUpdate = false
    private val _uiState = MutableStateFlow(RecipeUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Reused across loads. Each successful load overwrites all five keys, so the map always holds
     * the latest recipe's models in enum order.
     */
    private var sections = LinkedHashMap<RecipeSection, RecipeUiModel>()

    /**
     * Holds the title of the last successfully loaded recipe, or an empty string when that recipe
     * has no title.
     */
    private val _recipeFlow = MutableStateFlow("")
    val recipeFlow = _recipeFlow.asStateFlow()

    /**
     * Set to the requested id before the fetch starts, so it shows the latest request even if that
     * fetch fails.
     */
    private val _queryFlow = MutableStateFlow("")
    val queryFlow = _queryFlow.asStateFlow()

    /**
     * Keeps only one saved-ids collector alive; observeRecipeFlow cancels it and replaces it on
     * each load.
     */
    private var savedIdsJob: Job? = null

    /**
     * Set to true by saveFeature and back to false either by Dismiss or by the timer that
     * saveFeature starts.
     */
    private val _isRecipeSaveLoading = MutableStateFlow(false)
    val isRecipeSaveLoading = _isRecipeSaveLoading.asStateFlow()

    // Page view is tracked only for the first successful load
    private var isFirstLoaded = false

    /**
     * LoadRecipe always fetches. RefreshRecipe fetches only when canUpdate is true, and otherwise
     * it is ignored.
     */
    fun onEvent(event: RecipeUiEvent) {
        when (event) {
            is RecipeUiEvent.LoadRecipe -> {
                loadRecipe(event.id)
            }

            RecipeUiEvent.Dismiss -> {
                // Clears only the indicator; any pending five-second timer from saveFeature still
                // runs and sets the same false value.
                _isRecipeSaveLoading.value = false
            }

            is RecipeUiEvent.RefreshRecipe -> if (canUpdate) loadRecipe(event.id)
        }
    }

    fun removeFeature(recipeId: String) {
        // Removes the id from the store. The isSaved flag changes only when the saved-ids stream
        // emits again.
        preferenceManager.removeRecipeId(recipeId)
        canUpdate = true
    }

    fun saveFeature(recipeId: String) {
        _isRecipeSaveLoading.value = true
        preferenceManager.addRecipeId(recipeId)
        // Clear the saving indicator after five seconds
        viewModelScope.launch {
            // Each save starts its own timer. With saves at 0 s and 3 s, the first timer clears
            // the indicator at 5 s, only 2 s after the second save.
            delay(5_000)
            _isRecipeSaveLoading.value = false
        }
        canUpdate = true
    }

    fun trackCommentingShow(
        data: RecipeMetaData?,
        keyword: String,
        route: String,
        pageInfoContentType: String
    ) {
        val map = hashMapOf<String, Any>()
        fillAnalyticsMap(data, keyword, pageInfoContentType, map)
        // Sends a click event with the recipe fields and no extra keys.
        analytics.trackClickEvent("commentingshow", route,pageInfoContentType, map)
    }

    fun trackVideoView(id: String,
        sectionName: String?,
        videoType: String?,
        playerName: String?,
        keyword: String,
        videoTitle: String?,
        recipeMetaData: RecipeMetaData,
        pageInfoContentType: String) {
        val map: HashMap<String, Any> = HashMap()
        // A null player name is passed on as an empty string. This key is written before the
        // recipe fields are added.
        map["media.playername"] = getBrightcovePlayerLabel(
            playerName ?: ""
        )
        fillAnalyticsMap(recipeMetaData, keyword, pageInfoContentType, map)
        // Uses the fixed section "recipes" instead of a route; a null section name or title
        // becomes an empty string.
        analytics.trackVideoView("recipes", sectionName.orEmpty(), id, videoTitle.orEmpty(), map)
    }

    fun trackReadMore(data: RecipeMetaData?, keyword: String, route: String, pageInfoContentType: String) {
        val map: HashMap<String, Any> = HashMap()
        fillAnalyticsMap(data, keyword, pageInfoContentType, map)
        analytics.trackClickEvent("recipeReadmore", route,pageInfoContentType, map)
    }

    fun trackFeatureRemove(
        data: RecipeMetaData?,
        keyword: String,
        route: String,
        featureId: String?,
        pageInfoContentType: String
    ) {
        val map: HashMap<String, Any> = HashMap()
        fillAnalyticsMap(data, keyword, pageInfoContentType, map)
        analytics.trackClickEvent("featureremove", route, pageInfoContentType,  map)
    }

    fun trackFeatureSave(
        data: RecipeMetaData?,
        keyword: String,
        route: String,
        featureId: String?,
        pageInfoContentType: String
    ) {
        val map: HashMap<String, Any> = HashMap()
        fillAnalyticsMap(data, keyword, pageInfoContentType, map)
        analytics.trackClickEvent("featuresave", route, pageInfoContentType, map)
    }

    fun trackSocialShare(data: RecipeMetaData?, keyword: String, route: String, pageInfoContentType: String) {
        val map: HashMap<String, Any> = HashMap()
        fillAnalyticsMap(data, keyword, pageInfoContentType, map)
        map["socialmediaplatform"] = "socialmediaplatform"
        analytics.trackClickEvent("socialshare", route, pageInfoContentType, map)
    }


    fun trackFeatureClick(
        data: RecipeMetaData?,
        featureName: String?,
        keyword: String,
        route: String,
        pageInfoContentType: String,
        position: Int
    ) {
        val map: HashMap<String, Any> = HashMap()
        fillAnalyticsMap(
            data, keyword, pageInfoContentType, map)
        // Only the recipe data, keyword, feature name and position are filled; the other slots
        // stay null. The position is passed as text, so 3 becomes "3".
        val eventMetaData = TrackingRecipeEventMetaData(
            null,
            null,
            data,
            keyword,
            null,
            featureName,
            null,
            null,
            null,
            position.toString()
        )
        // featureClickValue builds the "featureclick" value from the app name and the event
        // metadata.
        val featureClickText: String = AnalyticsTracker.featureClickValue(appInfo.appName, eventMetaData)
        map["featureclick"] = featureClickText
        analytics.trackClickEvent("featureclick", route, pageInfoContentType, map)
    }

    /**
     * RecipeLoadCollector calls this with the recipe title in the route slot and the recipe
     * keywords in the keyword slot.
     */
    private fun trackRecipePageView(
        data: RecipeMetaData?,
        route: String,
        keyword: String,
        pageInfoContentType: String
    ) {
        val map: HashMap<String, Any> = HashMap()
        fillAnalyticsMap(
            data, keyword, pageInfoContentType,  map)
        analytics.trackPageView("recipes",
            pageInfoContentType,
            route, map)
    }

    private fun fillAnalyticsMap(
        data: RecipeMetaData?,
        keyword: String,
        pageInfoContentType: String,
        map: HashMap<String, Any>
    ) {
        // Each missing field, or all of them when data is null, falls back to an empty string, so
        // addRecipeFields always receives a value for every field.
        val id = data?.id ?: ""
        val name = data?.name ?: ""
        val source = data?.source ?: ""
        val pubdate = data?.pubdate ?: ""
        val contentData = data?.data ?: ""
        val rebrand = data?.rebrand ?: ""
        val author = data?.author ?: ""
        AnalyticsTracker.addRecipeFields(
            id,
            name,
            source,
            pubdate,
            contentData,
            keyword,
            rebrand,
            author,
            pageInfoContentType,
            map
        )
    }

    /**
     * Starts observing saved ids for this id before the fetch. This way isSaved follows the new
     * recipe even while loading, or when the fetch fails.
     */
    private fun loadRecipe(recipeId: String) {
        _queryFlow.value = recipeId
        observeRecipeFlow(recipeId)
        _uiState.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch {
            // Every emission of the fetch flow goes through the collector, which reads and writes
            // this view model's state.
            contentRepo.fetchArticle(recipeId).collect(RecipeLoadCollector())
        }
    }

    /**
     * An inner class so that it can update uiState, recipeFlow, sections and isFirstLoaded
     * directly.
     */
    private inner class RecipeLoadCollector : FlowCollector<ApiResult> {
        override suspend fun emit(value: ApiResult) {

            when (value) {
                is ApiResult.Success -> {
                    // The content API answers with a TcogResponse; one whose first result is not a
                    // NewsStory only clears isLoading.
                    val newsStory = (value.value as? TcogResponse)?.results?.firstOrNull() as? NewsStory

                    if (newsStory != null) {
                        val recipeData = newsStory.let { item ->
                            item.toRecipeContent()
                        }
                        // A recipe with no title publishes an empty string here.
                        _recipeFlow.value = recipeData.titleSection.recipeTitle ?: ""
                        // Must run before the uiState update below, because that update reads the
                        // sections map that this call fills.
                        mapSections(recipeData)
                        _uiState.update {
                            it.copy(
                                sections = sections.filterSectionValues(),
                                isLoading = false,
                                recipeInfo = recipeData.getRecipeInfo()
                            )
                        }
                        // isFirstLoaded becomes true after any success. If load A succeeds and a
                        // later refresh succeeds, only load A sends a page view.
                        if (!isFirstLoaded)
                            trackRecipePageView(
                                recipeData.recipeMetaData,
                                recipeData.titleSection.recipeTitle ?: "",
                                recipeData.keywords,
                                recipeData.recipeContentType
                            )
                        isFirstLoaded = true
                    } else {
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                    }
                }

                is ApiResult.GenericError -> {
                    // Errors only clear isLoading. The copy leaves sections, recipe info and
                    // isSaved from any earlier load unchanged.
                    _uiState.update {
                        it.copy(isLoading = false)
                    }
                }

                is ApiResult.NetworkError -> {
                    _uiState.update {
                        it.copy(isLoading = false)
                    }
                }
            }
        }

    }

    private fun LinkedHashMap<RecipeSection, RecipeUiModel>.filterSectionValues(): List<RecipeUiModel> {
        // Returns a new list of the map's values in insertion order, which is the RecipeSection
        // order.
        return this.values.filterIsInstance<RecipeUiModel>()
    }

    // Marks the recipe as saved when its id is among the emitted saved ids
    private inner class RecipeIdCollector(private val recipeId: String) : FlowCollector<String> {
        /**
         * The emitted value is one string, and the check is a plain substring match against the
         * recipe id. A fresh stateId makes every emission produce a distinct state, even when
         * isSaved does not change.
         */
        override suspend fun emit(value: String) {
            _uiState.update {
                it.copy(
                    isSaved = value.contains(recipeId),
                    stateId = UUID.randomUUID()
                )
            }
        }

    }

    private fun observeRecipeFlow(recipeId: String) {

        // Cancelling first stops an older collector, tied to a previous id, from overwriting
        // isSaved for the current recipe.
        savedIdsJob?.cancel()
        savedIdsJob = viewModelScope.launch {
            RecipeFeedSource.savedRecipeIds.collect(
                RecipeIdCollector(recipeId)
            )
        }

    }

    /**
     * Maps the header to the detail model, intro text to the video model, ingredients to the
     * section model, methods to the media model, and notes to the note model. Each entry replaces
     * the one from the previous load.
     */
    private fun mapSections(content: RecipeContent2) {
        RecipeSection.values().forEach { recipeSection ->
            when (recipeSection) {
                RecipeSection.RECIPE_HEADER -> {
                    sections[recipeSection] = content.toDetailModel()
                }

                RecipeSection.INTRO_TEXT -> {
                    sections[recipeSection] = content.toVideoModel()
                }

                RecipeSection.INGREDIENTS -> {
                    sections[recipeSection] = content.toSectionModel()
                }

                RecipeSection.METHODS -> {
                    sections[recipeSection] = content.toMediaModel()
                }

                RecipeSection.RECIPE_NOTES -> {
                    sections[recipeSection] = content.toNoteModel()
                }
            }
        }
    }
}
