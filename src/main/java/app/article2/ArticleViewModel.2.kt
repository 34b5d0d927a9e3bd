package app.article2

import androidx.lifecycle.ViewModel
import app.analytics.OptimizelyAnalytics
import app.article.model.LongFormOrRealEstateArticleUIModel
import app.experiment.ExperimentTrackingInfo
import app.logging2.Logger2
import app.network.ApiResult
import app.newsmap.filterExcludedVideos
import app.subscription.SubscriptionRepository
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ArticleViewModel internal constructor(
    internal val subscriptionRepository: SubscriptionRepository,
    internal val preferenceManager: PreferenceManager,
    internal val optimizelyAnalytics: OptimizelyAnalytics,
    internal val authApiHelper: AuthApiHelper,
) : ViewModel() {

    /**
     * Every reducer here ignores the incoming state and replaces it outright.
     */
    object IdleStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(state: ArticleState): ArticleState =
            ArticleState.Idle
    }

    class LoadedStateReducer(
        private val url: String,
        private val userIdToken: String,
    ) : (ArticleState) -> ArticleState {
        override fun invoke(state: ArticleState): ArticleState =
            ArticleState.ArticleWithUrl(
                LongFormOrRealEstateArticleUIModel(
                        url = url,
                        userIdToken = userIdToken
                    )
            )
    }

    object NetworkErrorStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(state: ArticleState): ArticleState =
            ArticleState.ErrorMessage("Network error")
    }

    class ExceptionStateReducer(
        private val exception: Exception,
    ) : (ArticleState) -> ArticleState {
        override fun invoke(state: ArticleState): ArticleState =
            ArticleState.ErrorMessage(exception.message ?: "An error occurred")

    }

    object NoContentStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(state: ArticleState): ArticleState =
            ArticleState.ErrorMessage("No content available")
    }

    class GenericErrorStateReducer(private val error: ApiResult.GenericError) : (ArticleState) -> ArticleState {
        override fun invoke(state: ArticleState): ArticleState =
            ArticleState.ErrorMessage(error.message ?: "")
    }

    object ResetStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(state: ArticleState): ArticleState =
            ArticleState.Idle
    }

    class ErrorStateReducer(private val exception: Exception) : (ArticleState) -> ArticleState {
        override fun invoke(state: ArticleState): ArticleState =
            ArticleState.ErrorMessage(exception.message ?: "An error occurred")
    }



    class ListStateReducer(
        private val stories: List<NewsStory>?,
        private val viewModel: ArticleViewModel,
        private val centerIndex: Int,
    ) : (ArticleState) -> ArticleState {
        override fun invoke(state: ArticleState): ArticleState {
            val articles =
                stories?.let { viewModel.mapStoriesToUiFor(it) } ?: emptyList()
            return ArticleState.ArticleListLoaded(articleUiModels = articles, centerIndex = centerIndex)
        }
    }


    inner class ArticleFetchCollector : FlowCollector<ApiResult<TcogResponse?>> {
        override suspend fun emit(value: ApiResult<TcogResponse?>) {
            handleFetchResult(value)
        }

        /**
         * Handles the emitted result from the API call.
         *
         * @param result The result object emitted (_ApiResult_).
         */
        internal suspend fun handleFetchResult(result: ApiResult<TcogResponse?>) {
            when (result) {
                is ApiResult.Success -> {
                    val response = result.value
                    Logger2.forest.verbose(
                        "ComposeUpdate Success fetchArticleByRoute. Total Results: ${response?.results?.size}"
                    )

                    // If the response itself is null, both checks see null, so a missing body also
                    // ends as "No content available". Either results or layout alone is enough to
                    // go on.
                    if (response?.results == null && response?.layout == null) {
                        Logger2.forest.verbose("ComposeUpdate Error: No results or layout received.")
                        setState(NoContentStateReducer)
                        return
                    }

                    val selectedStories = response?.results?.let { results ->
                        val tabContents = when {
                            // A positive selectedIndex keeps only the first selectedIndex results
                            // and skips the video filter. For example, selectedIndex 3 with 10
                            // results keeps 3. Otherwise excluded videos are dropped only when
                            // firebaseConfig is present.
                            selectedIndex > 0 -> results.take(selectedIndex)
                            else -> {
                                firebaseConfig?.let { config ->
                                    results.filterExcludedVideos(config)
                                } ?: results
                            }
                        }
                        // Items that are not NewsStory are dropped, so the list can be shorter
                        // than the results.
                        tabContents.toMutableList().filterIsInstance<NewsStory>()
                    }

                    // Falls back to 0 when the selected article is not in the list or there is no
                    // list.
                    val centerIndex = selectedStories?.indexOfFirst { story -> story.id == selectedArticleId }
                        ?.takeIf { it >= 0 }
                        ?: 0

                    setState(
                        ListStateReducer(
                            stories = selectedStories,
                            viewModel = this@ArticleViewModel,
                            centerIndex = centerIndex
                        )
                    )
                }

                is ApiResult.GenericError -> {
                    Logger2.forest.verbose("ComposeUpdate GenericError fetchArticleByRoute ${result.message}")
                    setState(GenericErrorStateReducer(result))
                }

                is ApiResult.NetworkError -> {
                    setState(NetworkErrorStateReducer)
                }

                else -> {
                }
            }
        }
    }



    private suspend fun saveItem(
        mutableList: MutableList<String>,
        articleId: String,
        phoenixArchiveEnabled: Boolean,
    ) {
        // A duplicate id returns without writing preferences.
        if (articleId in mutableList) {
            return
        } else if (!phoenixArchiveEnabled) {
            // Add the articleId to the mutableList.
            mutableList.add(articleId)
            // Save the mutableList using preferenceManager.
            preferenceManager.saveSavedArticles(mutableList)
        } else {
            // With the archive enabled, an id is saved only for subscribers or users with save
            // access. Otherwise nothing is saved.
            if (subscriptionRepository.isSubscriber()) {
                // Add the articleId to the mutableList.
                mutableList.add(articleId)
                // Save the mutableList using preferenceManager.
                preferenceManager.saveSavedArticles(mutableList)
            } else {
                if (subscriptionRepository.hasSaveAccess()) {
                    // Add the articleId to the mutableList.
                    mutableList.add(articleId)
                    // Save the mutableList using preferenceManager.
                    preferenceManager.saveSavedArticles(mutableList)
                }
            }
        }
    }

    private val trackedIds = mutableSetOf<String>()

    private suspend fun trackExperiment(info: ExperimentTrackingInfo?) {
        val t = info?.experimentTracking ?: return
        // Only an explicit true enables tracking; null counts as disabled.
        if (t.enabled != true) return

        val events = t.events ?: return

        val raw = events.exposureEvent
            ?.takeIf { it.isNotBlank() } ?: return

        fun String?.safeUid() = this
            ?.takeUnless { it.isBlank() }

        val optToken = info?.optToken.safeUid()
        // An exception while reading an attribute is treated the same as an absent id.
        val firebaseId = runCatching { t.attributes.firebaseId }.getOrNull().safeUid()
        val marketUserId = runCatching { t.attributes.marketUserId }.getOrNull().safeUid()

        // Blank or missing parts are left out before joining. For example, optToken "a", no
        // firebaseId, marketUserId "m" and event "e" give "a|m|e".
        val identifier = listOf(optToken, firebaseId, marketUserId, raw)
            .filterNotNull().joinToString("|")

        // The event is tracked only once per identifier.
        if (!trackedIds.add(identifier)) return

        val userId = authApiHelper.currentUser.userId
            .takeIf { !it.isNullOrBlank() } ?: return

        val properties = t.attributes.properties
        optimizelyAnalytics.trackEvent(
            userId,
            properties,
            raw,
            mapOf("\$opt_event_properties" to properties)
        )
    }

    /**
     * This does not check the enabled flag or trackedIds, so every call sends an event when the
     * event name and user id are present.
     */
    private suspend fun trackDetailView(info: ExperimentTrackingInfo?) {
        val t = info?.experimentTracking ?: return

        val events = t.events ?: return

        val raw = events.detailViewEvent
            ?.takeIf { it.isNotBlank() } ?: return

        val userId = authApiHelper.currentUser.userId
            .takeIf { !it.isNullOrBlank() } ?: return

        val properties = t.attributes.properties
        optimizelyAnalytics.trackEvent(
            userId,
            properties,
            raw,
            mapOf("\$opt_event_properties" to properties)
        )
    }

    private fun setGiftingAllowed(enabled: Boolean) {
        // copy keeps every other field of the current state.
        articleState.value = articleState.value.copy(giftingAllowed = enabled)
    }
}
