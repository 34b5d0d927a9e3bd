/*
 * Runs the article screen as an MVI view model. handleEvent turns each ArticleAction into work in
 * viewModelScope, and fetches refresh the reader's subscription first. API results then go to
 * FlowCollector classes that pick a reducer, a function from the old ArticleState to the new one,
 * which setState applies. A second StateFlow carries the bottom bar's comment metadata, saved flag
 * and gifting flag. The Firebase config arrives asynchronously from the config store and, once
 * present, filters fetched lists, drives the audio player flag and configures recommendations.
 * Video stories take a separate path that builds an ad-tagged player address on the IO dispatcher
 * and sets state back on the main dispatcher.
 */
package app.article2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.article.ArticleAction
import app.analytics.OptimizelyAnalytics
import app.article.model.ArticleQuasaRelUIModel
import app.article.model.ArticleUiModel
import app.selritia.util.toAudioTranscriptInfo
import app.article.model.LongFormOrRealEstateArticleUIModel
import app.article.model2.ArticleBottomBarData
import app.comments3.CommentLoader
import app.content.ContentClient
import app.logging2.Logger2
import app.network.ApiResult
import app.newsmap.buildVideoPlayerUrl
import app.newsmap.filterExcludedVideos
import app.subscription.SubscriptionRepository
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus
import com.sylavel.api.content.model.VideoStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.coraltalk.model.CommentMetaData
import com.sylavel.handset.R
import com.sylavel.handset.utils.getEnvironmentKey
import com.sylavel.taldatia.common.viewmodel.MviViewModel
import com.sylavel.taldatia.common.viewmodel.UiEventMarker
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.taldatia.repo.model.config.isPersonalisationEnabled
import com.sylavel.taldatia.repo.model.config.resolveServingConfigIdForEnv
import com.sylavel.handset.utils.AppPreferences
import app.article.model.RelatedListBlock
import app.article.model2.MoreCoverageData
import com.sylavel.videos.util.AdUrlBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import personalisation.RecommendationFetcher
import personalisation.RecommendationParams
import app.subscription2.ConfigStore
import articleanalytics.ArticleAnalyticsListener
import tracking.ExperimentTrackingInfo
import androidx.compose.runtime.ProvidedValue
import selritia.ui.design.LocalPlayerConfig
import selritia.ui.design.LocalSelriTiaCornerRadius
import selritia.ui.design.LocalSelriTiaDimens
import selritia.ui.design.LocalSelriTiaFontSizes
import selritia.ui.design.RecipesRemoteSource
import selritia.ui.design.SelriTiaDesignDefaults

/**
 * ViewModel for the article screen.
 */
class ArticleViewModel(
    private val application: Application,
    internal val contentRepository: ContentClient,
    internal val subscriptionRepository: SubscriptionRepository,
    internal val preferenceManager: PreferenceManager,
    internal val optimizelyAnalytics: OptimizelyAnalytics,
    internal val authApiHelper: AuthApiHelper,
    private val localConfigStorage: ConfigStore,
    private val recommendationsUseCase: RecommendationFetcher,
    private val commentLoader: CommentLoader?,
) : MviViewModel<ArticleState, ArticleAction, UiEventMarker>() {

    /**
     * Set by the collector started in init and null until the store first emits. Every reader here
     * treats null as no config: fetched lists skip the video exclusion, the audio model gets a
     * null player flag, and no recommendations are requested.
     */
    internal var firebaseConfig: FirebaseConfig? = null

    /**
     * The article the list opens at; a fetched list is centred on it.
     */
    internal var selectedArticleId: String? = null

    /**
     * When positive, only this many results of a fetched list are kept (the item count the
     * caller asked for).
     */
    internal var selectedIndex: Int = 0

    /**
     * What the bottom bar shows for the current article: comment counts, saved state, gifting.
     */
    private val articleState = MutableStateFlow(ArticleBottomBarData())

    /**
     * Recommended story ids per placement key, kept in arrival order; "others_you_may_like" is the
     * only key written or read here. showRecommendations adds each result's ids and
     * loadRecommendations sends them back as event data, so the set grows across articles for the
     * life of the view model.
     */
    private var sectionArticleIds: MutableMap<String, LinkedHashSet<String>> = mutableMapOf()

    /** Where the screen's analytics go; the host that opens the articles hands it on. */
    var analyticsListener: ArticleAnalyticsListener? = null

    /** Ids of the stories whose personalised view was already tracked. */
    internal val recommendedStoryIds = mutableSetOf<String>()

    /**
     * The collection lasts as long as viewModelScope, so each config the store emits replaces
     * firebaseConfig. Code that runs before the first emission sees null.
     */
    init {
        viewModelScope.launch {
            localConfigStorage.observe(FirebaseConfig::class.java).collect { config ->
                firebaseConfig = config
            }
        }
    }

    /**
     * Nothing is shown until the first fetch sets Loading.
     */
    override fun createInitialState(): ArticleState = ArticleState.Idle

    /**
     * Fetches load the article, or the list it opens in (by ids, or the route's list as the section
     * shows it), through contentRepository; the tracking
     * actions send the experiment events, a read or a share goes to analyticsListener; the save
     * button's toggle saves or unsaves the article; the Coral fetch loads the article's comment
     * count through commentLoader. The other actions are not handled here.
     */
    override fun handleEvent(event: ArticleAction) {
        when (event) {
            is ArticleAction.FetchArticleById -> fetchArticleByIdFor(event.articleID)
            is ArticleAction.FetchArticleByIds -> viewModelScope.launch {
                // Here Loading is set inside the coroutine, while the id and route fetches set it
                // before launching. Either way it comes before refreshAccess, so progress shows
                // during the subscription check.
                setState { ArticleState.Loading }
                // Runs before the stories are fetched, so readerSubscribed is current for any
                // article models built from them.
                refreshAccess()
                val stories = fetchArticlesByIds(event.articleIds, this@ArticleViewModel)
                // A video story opened alone goes to its player, as one opened by link does.
                (stories.singleOrNull() as? VideoStory)?.let {
                    // Returning keeps the list reducer below from overwriting the state that
                    // VideoStoryCollector sets. prepareVideoPlayback may set that state later,
                    // from its own coroutine.
                    VideoStoryCollector(this@ArticleViewModel, false, "").emit(ApiResult.Success(it))
                    return@launch
                }
                // Any other outcome reaches the list reducer with the position the action carried.
                // That covers zero stories, two or more stories, or a single story that is not a
                // VideoStory.
                val reducer = StoriesLoadedReducer(this@ArticleViewModel, stories, event.currentPosition)
                setState { reducer.reduce(this) }
            }
            is ArticleAction.FetchArticleByRoute -> event.articleMetaData.articleDetailsMetadata?.let { metadata ->
                selectedArticleId = metadata.articleId
                // Reached only when the action has articleDetailsMetadata. Without it, the state
                // and selectedArticleId stay as they were.
                setState { ArticleState.Loading }
                viewModelScope.launch {
                    refreshAccess()
                    // A null route is sent as an empty string. Each emission of the flow, cached
                    // or fresh, goes through ArticleListCollector, which centres the list on the
                    // selectedArticleId set above.
                    contentRepository.fetchRouteMaybeCached(metadata.route.orEmpty(), getEnvironmentKey(application), event.useCache)
                        .collect(ArticleListCollector(this@ArticleViewModel))
                }
            }
            is ArticleAction.TrackPersonalizedContentView -> viewModelScope.launch {
                // The ids are recorded even when trackExperiment then returns early for a disabled
                // or incomplete experiment.
                event.ids?.let { recommendedStoryIds.addAll(it) }
                trackExperiment(event.tracking)
            }
            is ArticleAction.TrackPersonalizedItemClickEvent -> viewModelScope.launch { trackDetailView(event.trackingInfo) }
            is ArticleAction.TrackReadArticle -> event.story?.let {
                // A null story does nothing. The view is tracked at once. The saved flag and the
                // recommendations each run in their own coroutine, so a slow recommendation
                // request does not hold back the saved flag, and the two may finish in either
                // order.
                openArticle(it)
                viewModelScope.launch { showSaved(it.id) }
                viewModelScope.launch { showRecommendations(it) }
            }
            is ArticleAction.OnShareArticleClick -> event.story?.let { trackArticleShare(it) }
            is ArticleAction.ToggleSaveArticle -> event.story?.id?.let { id -> viewModelScope.launch { toggleSaved(id) } }
            // The bar's comment count: the article's comment metadata from the comment service.
            is ArticleAction.FetchStoryInCoral -> event.articleID?.let { id ->
                commentLoader?.fetchCommentCount(id, "") { metaData, error ->
                    CommentMetaDataCallback(this, id)(metaData ?: CommentMetaData(-1, false), error as? Exception)
                }
            }
            else -> Unit
        }
    }

    /**
     * Loads one article by id; the state becomes a list of it, opened at that article (a video story: its
     * player's address).
     */
    fun fetchArticleByIdFor(id: String) {
        // Stored first, so that refetchArticle can repeat this load and list centring finds this
        // id.
        selectedArticleId = id
        setState { ArticleState.Loading }
        viewModelScope.launch {
            refreshAccess()
            contentRepository.fetchArticle(id).collect { result ->
                // A video story goes to VideoStoryCollector (its player, or its article without a playable video).
                val video = ((result as? ApiResult.Success)?.value as? TcogResponse)?.results?.singleOrNull() as? VideoStory
                // Only a success holding a TcogResponse with exactly one result, that result a
                // VideoStory, takes the video path. Errors, zero or several results, or a single
                // non-video story go to ComposeUpdateCollector unchanged.
                if (video != null) VideoStoryCollector(this@ArticleViewModel, false, "").emit(ApiResult.Success(video))
                else ComposeUpdateCollector("fetchArticleById", this@ArticleViewModel, false).emit(result)
            }
        }
    }

    /** Loads the article the list opened at once more (after a failed or stale load). */
    fun refetchArticle() {
        // Does nothing until fetchArticleByIdFor, or a route fetch with metadata, has set
        // selectedArticleId. A fetch by ids leaves the earlier value in place.
        selectedArticleId?.let { fetchArticleByIdFor(it) }
    }

    fun trackArticleImpression() {
        // Each tracking method here does nothing while analyticsListener is null.
        analyticsListener?.trackUserInteraction()
    }

    fun trackArticleShare(story: NewsStory) {
        // A story without a primary section is reported with an empty route.
        analyticsListener?.trackSocialShare(story, story.primarySection?.route ?: "")
    }

    /** The link a share or gift of the story hands on: the story's own web link. */
    fun getShareLink(story: NewsStory): String = story.link.orEmpty()

    /** GUESS at the event names: a like or its undoing goes out as a custom event of the story's section. */
    fun trackArticleLike(liked: Boolean, story: NewsStory) {
        analyticsListener?.trackCustomEvent(story, story.primarySection?.route ?: "", if (liked) "article_like" else "article_unlike")
    }

    fun openArticle(story: NewsStory) {
        // TrackReadArticle calls this before it starts its saved-flag and recommendation
        // coroutines.
        analyticsListener?.trackArticleView(story)
    }

    fun trackFacetSelected(story: NewsStory, facetName: String, followedFacetNames: List<String>, isFollowed: Boolean) {
        // Sends the facet the reader toggled, its new followed state and the full list of followed
        // facet names together.
        analyticsListener?.trackFacetFollow(story, story.primarySection?.route ?: "", facetName, followedFacetNames, isFollowed)
    }

    /**
     * Maps one to one and keeps the order, so a centre index into the stories still points at the
     * same story among the models. Every model is built with autoPlay false and an empty source.
     */
    fun mapStoriesToUiFor(stories: List<NewsStory>): List<ArticleUiModel> =
        stories.map { buildArticleUiModelFor(it, autoPlay = false, source = "") }

    /**
     * The story with its body blocks, an MREC ad among them; a story with an audio version opens with
     * its player when the config enables the player.
     */
    fun buildArticleUiModelFor(story: NewsStory, autoPlay: Boolean, source: String): ArticleUiModel =
        ArticleUiModel(contentUiModels = listOfNotNull(story.toAudioTranscriptInfo(firebaseConfig?.enableBWPlayer)?.let { ArticleQuasaRelUIModel(it) }) +
            StoryMapper.toBlocks(story, includeMrec = true, embedSourceId = null), story = story,
            isPremiumContentBlocked = story.paidStatus == PaidStatus.PREMIUM && !readerSubscribed)

    /** Whether the reader had a subscription at the last fetch: without one a premium story shows the roadblock. */
    private var readerSubscribed = false

    /** Reads the reader's subscription before a fetch; gifting is open to subscribers (AuthManager.isGiftingEnabled). */
    private suspend fun refreshAccess() {
        // Assigned before the fetch that follows, so models built from that fetch read the current
        // value. For example, a PREMIUM story with readerSubscribed false gets
        // isPremiumContentBlocked true; with true it gets false. Until the first call the flag
        // stays false.
        readerSubscribed = subscriptionRepository.isSubscriber()
        // Gifting follows the subscription flag: the bar allows gifting exactly when the reader is
        // a subscriber.
        setGiftingAllowed(readerSubscribed)
    }

    fun updateCommentMetaData(id: String, commentMetaData: CommentMetaData) {
        // Copying into a new map leaves the current value's map untouched. StateFlow drops a value
        // equal to the current one, so the fresh map and fresh copy make the change visible to
        // collectors. A later update for the same id replaces the earlier metadata.
        val metaData = HashMap<Any?, Any?>(articleState.value.commentsMetaData)
        metaData[id] = commentMetaData
        articleState.value = articleState.value.copy(commentsMetaData = metaData)
    }

    /**
     * Hands out the bar's flow typed as read-only: collectors see every update but cannot set it.
     */
    fun getArticleArgsFlow(): StateFlow<ArticleBottomBarData> = articleState

    /** The live blog's colours, font sizes, padding and corner radius, as SelriTiaFragment is handed them. */
    fun selriTiaPriroVan(): ProvidedValue<*> = LocalPlayerConfig provides SelriTiaDesignDefaults.playerConfig()

    /**
     * Each of these pairs a composition local with its value for a CompositionLocalProvider. The
     * value expression is evaluated again on every call.
     */
    fun selriTiaFontSizes(): ProvidedValue<*> = LocalSelriTiaFontSizes provides SelriTiaDesignDefaults.fontSizes()

    fun selriTiaScreenPadding(): ProvidedValue<*> = LocalSelriTiaDimens provides SelriTiaDesignDefaults.screenPadding()

    /**
     * The corner-radius local is given a new RecipesRemoteSource instance on each call.
     */
    fun selriTiaCornerRadius(): ProvidedValue<*> = LocalSelriTiaCornerRadius provides RecipesRemoteSource()

    /**
     * Calls recommendationsUseCase with the config's personalisation consent, the tag values
     * turned into strings, and the event data built from the section title. The result is whatever
     * the use case returns; showRecommendations treats null as no result.
     */
    private suspend fun loadRecommendations(
        params: RecommendationParams,
        config: FirebaseConfig,
        tags: Map<String, Any>,
        sectionTitle: String
    ) = coroutineScope {
        // The event data is the title followed by the earlier recommended ids in arrival order.
        // For example, a title "Sport" and stored ids [x, y] give ["Sport", "x", "y"].
        recommendationsUseCase(
            params = params,
            isCmpConsentGranted = config.isPersonalisationEnabled(),
            consentForStorage = tags.mapValues { it.value.toString() },
            eventData = listOf(sectionTitle) + (sectionArticleIds["others_you_may_like"]?.toList() ?: emptyList())
        )
    }

    /**
     * The stories the recommendation service offers the reader of [story], for the config's article
     * placement (GUESS: the enabled personalisation config of page type "article"), shown after the
     * story's body as its related-stories block under the placement's name.
     */
    private suspend fun showRecommendations(story: NewsStory) {
        // Each guard here returns without touching state. That happens when no config has arrived,
        // no enabled personalisation config has page type "article", or that config has no
        // placement.
        val config = firebaseConfig ?: return
        val page = config.personalisationConfigs?.firstOrNull { it.enabled == true && it.pageType == "article" } ?: return
        val placement = page.placement ?: return
        val userId = authApiHelper.currentUser.userId
        // The environment name is the embed_analytics_env entry at the index
        // AppPreferences.getEnvMode returns. The same name chooses the serving config id below.
        val env = application.resources.getStringArray(R.array.embed_analytics_env)[AppPreferences.getEnvMode(application)]
        // A null or blank user id gives hasUserId false. isSubscriber is the flag from the last
        // refreshAccess, and isTablet is always false here. The serving config id depends on the
        // environment and on (flags and FLAG_DEBUGGABLE) != 0, which is true for a debuggable
        // build.
        val params = RecommendationParams(
            pcsId = userId, hasUserId = !userId.isNullOrBlank(), isSubscriber = readerSubscribed, env = env,
            publication = application.getString(R.string.analytics_brand_name),
            site = application.getString(R.string.analytics_page_name_prefix), pageId = story.id, pageType = page.pageType,
            section = story.primarySection?.route, isTablet = false, placementModel = placement.model,
            placementName = placement.name, servingConfigId = placement.resolveServingConfigIdForEnv(env,
                application.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0),
            contentType = placement.contentType, displaySize = placement.articleCounts, collectionId = placement.collectionId,
        )
        // Tags are passed empty, so consentForStorage is empty. The section caption, or an empty
        // string, heads the event data. A null result ends the call with no state change.
        val result = loadRecommendations(params, config, emptyMap(), story.primarySection?.caption.orEmpty()) ?: return
        // The ids are stored before the state check below, so later requests send them even when
        // this block cannot be shown.
        sectionArticleIds.getOrPut("others_you_may_like") { LinkedHashSet() }.addAll(result.stories.mapNotNull { it.id })
        // The block is named after the placement, or is empty when the name is null. Each entry
        // keeps the recommended story's id, link and headline.
        val block = RelatedListBlock(placement.name.orEmpty(),
            result.stories.map { MoreCoverageData(it.id, it.link, null, it.headline) }, true, result.experimentTrackingInfo)
        // The block is added only while a loaded list is on screen. If a newer fetch has meanwhile
        // set Loading or an error, the block is dropped.
        val current = uiState.value as? ArticleState.ArticleListLoaded ?: return
        // Only models whose story id matches get the block, appended after their existing content;
        // other models stay as they were. ArticleListUpdate works from the snapshot read above.
        val items = current.articleUiModels.map { if (it.story.id == story.id) it.copy(contentUiModels = it.contentUiModels + block) else it }
        setState { ArticleListUpdate(current, items).reduce(this) }
    }

    /**
     * These reducers ignore the incoming state and return a fixed one. The three clear reducers
     * all reset to Idle.
     */
    internal object ClearStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState = ArticleState.Idle
    }

    internal object ClearLoadingStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState = ArticleState.Idle
    }

    internal object ClearErrorStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState = ArticleState.Idle
    }

    /**
     * Shows the error text, or "Unknown Error" when it is null. GenericErrorStateReducer falls
     * back to an empty string instead.
     */
    internal class SetGenericErrorStateReducer(
        private val result: ApiResult.GenericError
    ) : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState =
            ArticleState.ErrorMessage(result.error ?: "Unknown Error")
    }

    internal object SetNetworkErrorStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState =
            ArticleState.ErrorMessage("Network error")
    }

    /**
     * Shows the exception's message, or the fixed text when the message is null.
     */
    internal class SetExceptionStateReducer(
        private val exception: Exception
    ) : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState =
            ArticleState.ErrorMessage(exception.message ?: "An error occurred")
    }

    /**
     * Built by ArticleListCollector. A null list gives an empty ArticleListLoaded at the given
     * index. Mapping happens when the reducer runs, so it uses readerSubscribed and firebaseConfig
     * as they are at that moment.
     */
    internal class SetArticleListStateReducer(
        private val viewModel: ArticleViewModel,
        private val list: List<NewsStory>?,
        private val index: Int
    ) : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState {
            val mappedList = list?.let { viewModel.mapStoriesToUiFor(it) } ?: emptyList()
            return ArticleState.ArticleListLoaded(mappedList, index)
        }
    }

    internal class SetPlaybackUrlStateReducer(
        private val story: NewsStory,
        private val playbackUrl: String?
    ) : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState {
            // A null playbackUrl is passed on as "", and a null player URL becomes "".
            // VideoUrlLoaded therefore always gets a string, which may be empty.
            val playerUrl = story.buildVideoPlayerUrl(playbackUrl ?: "") ?: ""
            return ArticleState.VideoUrlLoaded(playerUrl)
        }
    }

    /**
     * Both video failures, generic and network, show the same "Network error" text.
     */
    internal object VideoFetchErrorStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState =
            ArticleState.ErrorMessage("Network error")
    }

    internal object VideoNetworkErrorStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState =
            ArticleState.ErrorMessage("Network error")
    }

    internal class SetVideoDataStateReducer(
        private val videoData: ArticleUiModel
    ) : (ArticleState) -> ArticleState {
        /**
         * Holds the article model of a story that reached the video collector without a playable
         * video.
         */
        override fun invoke(setState: ArticleState): ArticleState =
            ArticleState.VideoLoaded(videoData)
    }

    internal class CommentMetaDataCallback(
        private val viewModel: ArticleViewModel,
        private val id: String
    ) : (CommentMetaData, Exception?) -> Unit {
        override fun invoke(commentMetaData: CommentMetaData, exception: Exception?) {
            // The exception is never read, so metadata is recorded whatever happened. A failed
            // fetch therefore stores the CommentMetaData(-1, false) that the handler supplies for
            // null metadata.
            viewModel.updateCommentMetaData(id, commentMetaData)
        }
    }

    /**
     * AdvertisingIdClient.getAdvertisingIdInfo must not run on the main thread, so
     * VideoStoryCollector launches this on Dispatchers.IO. Each state change is switched back to
     * Main.
     */
    private suspend fun prepareVideoPlayback(story: NewsStory) {
        try {
            val applicationContext = application.applicationContext
            // Where the lookup fails (no Play services), the video plays without an ID.
            val adIdInfo = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(applicationContext) }.getOrNull()
            val advertisingId = adIdInfo?.id
            // Without advertising ID info, the URL gets a null ID and limit-ad-tracking false.
            val isLimitAdTrackingEnabled = adIdInfo?.isLimitAdTrackingEnabled ?: false
            // Falls back to 30 seconds when the video has no positive duration
            val durationMs = story.primary_video.duration.toLong().takeIf { it > 0 } ?: 30000L
            val siteName = getVideoPrerollSite()
            val route = story.primarySection?.route ?: ""
            // The route is empty when the story has no primary section. The video id is parsed
            // from the primary video's originId, and the preroll strings come from the app's
            // resources.
            val finalVideoAdUrl = AdUrlBuilder.buildAdUrl(
                route,
                siteName,
                AdUrlBuilder.parseVideoId(story.primary_video.originId),
                getVideoPrerollUnitId(),
                getVideoPrerollDescription(),
                getVideoPrerollAppName(),
                false,
                durationMs,
                advertisingId,
                isLimitAdTrackingEnabled,
                applicationContext
            )
            withContext(Dispatchers.Main) {
                setState(SetPlaybackUrlStateReducer(story, finalVideoAdUrl))
            }
        } catch (e: Exception) {
            // Any exception from the URL building or the string reads lands here. It is logged and
            // the error message becomes the state.
            Logger.error(e, "Failed to prepare and launch video playback")
            withContext(Dispatchers.Main) {
                setState(SetExceptionStateReducer(e))
            }
        }
    }

    /**
     * Handles the route fetch. Results are capped by selectedIndex when it is positive, otherwise
     * passed through the config's video exclusion. The list is then narrowed to NewsStory and
     * centred on selectedArticleId.
     */
    internal class ArticleListCollector(
        private val viewModel: ArticleViewModel
    ) : FlowCollector<ApiResult> {
        override suspend fun emit(value: ApiResult) {
            handleArticleListResult(value)
        }

        fun handleArticleListResult(result: ApiResult) {
            when (result) {
                is ApiResult.Success -> {
                    val stories = (result.value as TcogResponse?)?.results?.let { results ->
                        if (viewModel.selectedIndex > 0) {
                            // With selectedIndex 3 and results r1 to r5, only r1 to r3 are kept,
                            // before the NewsStory filter. Any of those that is not a NewsStory is
                            // then dropped, so fewer than three can remain, and the video
                            // exclusion is skipped.
                            results.take(viewModel.selectedIndex)
                        } else {
                            // With no cap, filterExcludedVideos applies only once the config has
                            // loaded; before that, every result passes.
                            viewModel.firebaseConfig?.let { results.filterExcludedVideos(it) } ?: results
                        }
                    }?.toMutableList()?.filterIsInstance<NewsStory>()
                    Logger.log("Searching for ArticleID: ${viewModel.selectedArticleId} in list of size: ${stories?.size}")
                    // For story ids [a, b, c] and selectedArticleId b, the index is 1. A missing
                    // or null id makes indexOfFirst give -1, which becomes 0, and a null list also
                    // gives 0.
                    val index = stories
                        ?.indexOfFirst { it.id == viewModel.selectedArticleId }
                        ?.takeIf { it >= 0 } ?: 0
                    viewModel.setState(SetArticleListStateReducer(viewModel, stories, index))
                }

                is ApiResult.GenericError -> {
                    Logger.log("ComposeUpdate GenericError fetchArticleByAuthorId ${result.error}")
                    viewModel.setState(SetGenericErrorStateReducer(result))
                }

                is ApiResult.NetworkError -> {
                    Logger.log("ComposeUpdate NetworkError fetchArticleByAuthorId")
                    viewModel.setState(SetNetworkErrorStateReducer)
                }
            }
        }
    }

    internal class VideoStoryCollector(
        private val viewModel: ArticleViewModel,
        private val autoPlay: Boolean,
        private val source: String
    ) : FlowCollector<ApiResult> {
        override suspend fun emit(value: ApiResult) {
            handleStoryResult(value)
        }

        suspend fun handleStoryResult(result: ApiResult) {
            when (result) {
                is ApiResult.Success -> {
                    val story = result.value as NewsStory
                    // Both conditions are needed. A VIDEO story without an aspect ratio, or any
                    // other story, is shown as an article model through VideoLoaded.
                    val isVideoStory = story.contentType == ContentType.VIDEO &&
                            story.primaryVideo?.aspectRatio != null
                    if (isVideoStory) {
                        // Launched rather than awaited, so emit returns before the player URL
                        // state is set.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.prepareVideoPlayback(story)
                        }
                    } else {
                        val videoData = viewModel.buildArticleUiModelFor(story, autoPlay, source)
                        viewModel.setState(
                            SetVideoDataStateReducer(videoData)
                        )
                    }
                }

                is ApiResult.GenericError -> {
                    viewModel.setState(VideoFetchErrorStateReducer)
                }

                is ApiResult.NetworkError -> {
                    viewModel.setState(VideoNetworkErrorStateReducer)
                }
            }
        }
    }

    /**
     * Like ResetStateReducer, it returns Idle whatever the current state.
     */
    object IdleStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(state: ArticleState): ArticleState =
            ArticleState.Idle
    }

    class LoadedStateReducer(
        private val url: String,
        private val userIdToken: String,
    ) : (ArticleState) -> ArticleState {
        /**
         * Wraps the given address and user token into a LongFormOrRealEstateArticleUIModel shown
         * as ArticleWithUrl.
         */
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

    /**
     * Set by ArticleFetchCollector when a response carries neither results nor layout.
     */
    object NoContentStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(state: ArticleState): ArticleState =
            ArticleState.ErrorMessage("No content available")
    }

    class GenericErrorStateReducer(private val error: ApiResult.GenericError) : (ArticleState) -> ArticleState {
        /**
         * A null error text shows as an empty message.
         */
        override fun invoke(state: ArticleState): ArticleState =
            ArticleState.ErrorMessage(error.error ?: "")
    }

    object ResetStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(state: ArticleState): ArticleState =
            ArticleState.Idle
    }

    /**
     * Shows the exception's message, or the fixed text when the message is null.
     */
    class ErrorStateReducer(private val exception: Exception) : (ArticleState) -> ArticleState {
        override fun invoke(state: ArticleState): ArticleState =
            ArticleState.ErrorMessage(exception.message ?: "An error occurred")
    }



    class ListStateReducer(
        private val stories: List<NewsStory>?,
        private val viewModel: ArticleViewModel,
        private val centerIndex: Int,
    ) : (ArticleState) -> ArticleState {
        /**
         * Same mapping as SetArticleListStateReducer: a null list gives an empty list, and the
         * centre index is kept as given.
         */
        override fun invoke(state: ArticleState): ArticleState {
            val articles =
                stories?.let { viewModel.mapStoriesToUiFor(it) } ?: emptyList()
            return ArticleState.ArticleListLoaded(articleUiModels = articles, centerIndex = centerIndex)
        }
    }


    /**
     * As an inner class it reads selectedIndex, selectedArticleId and firebaseConfig and calls
     * setState on the enclosing view model directly. Its cap, filter and centring rules match
     * ArticleListCollector, and it adds a no-content check first.
     */
    inner class ArticleFetchCollector : FlowCollector<ApiResult> {
        override suspend fun emit(value: ApiResult) {
            handleFetchResult(value)
        }

        /**
         * Handles the emitted result from the API call.
         *
         * @param result The result object emitted (_ApiResult_).
         */
        internal suspend fun handleFetchResult(result: ApiResult) {
            when (result) {
                is ApiResult.Success -> {
                    val response = result.value as TcogResponse?
                    Logger2.forest.verbose(
                        "ComposeUpdate Success fetchArticleByRoute. Total Results: ${response?.results?.size}"
                    )

                    // A null response also ends here, since both safe calls give null. If results
                    // are null but a layout is present, processing goes on: selectedStories is
                    // null, the centre is 0 and the state becomes an empty list.
                    if (response?.results == null && response?.layout == null) {
                        Logger2.forest.verbose("ComposeUpdate Error: No results or layout received.")
                        setState(NoContentStateReducer)
                        return
                    }

                    val selectedStories = response?.results?.let { results ->
                        val tabContents = when {
                            selectedIndex > 0 -> results.take(selectedIndex)
                            else -> {
                                firebaseConfig?.let { config ->
                                    results.filterExcludedVideos(config)
                                } ?: results
                            }
                        }
                        tabContents.toMutableList().filterIsInstance<NewsStory>()
                    }

                    // A missing or null selectedArticleId, or no stories, centres on 0.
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
                    Logger2.forest.verbose("ComposeUpdate GenericError fetchArticleByRoute ${result.error}")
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



    /**
     * The bar's save button: a saved article is taken out of the saved articles, any other is saved
     * (saveItem); the bar then shows whether it is saved.
     */
    private suspend fun toggleSaved(articleId: String) {
        // For example, with saved [a, b], toggling b stores [a] and the bar shows not saved.
        // Toggling c instead stores [a, b, c] and the bar shows saved.
        val saved = preferenceManager.savedArticles().toMutableList()
        // remove returns true only when the id was present, so it both tests and removes.
        if (saved.remove(articleId)) {
            preferenceManager.saveSavedArticles(saved)
        } else {
            // No config names the archive, and the Handset's other save buttons (SavedArticleHelper,
            // SaveArticleDialog) save for every reader, so saving is not limited to subscribers.
            saveItem(saved, articleId, phoenixArchiveEnabled = false)
        }
        // Re-reads the stored list, so the bar shows what was actually persisted.
        showSaved(articleId)
    }

    /** Whether the bar's article ([articleId]) is among the saved articles. */
    private suspend fun showSaved(articleId: String?) {
        // A null id is shown as not saved.
        val saved = articleId != null && articleId in preferenceManager.savedArticles()
        articleState.value = articleState.value.copy(isArticleSaved = saved)
    }

    private suspend fun saveItem(
        mutableList: MutableList<String>,
        articleId: String,
        phoenixArchiveEnabled: Boolean,
    ) {
        // An id already in the list is not written again.
        if (articleId in mutableList) {
            return
        } else if (!phoenixArchiveEnabled) {
            // Add the articleId to the mutableList.
            mutableList.add(articleId)
            // Save the mutableList using preferenceManager.
            preferenceManager.saveSavedArticles(mutableList)
        } else {
            // With the archive flag on, the id is saved for a subscriber or a reader with save
            // access. Otherwise nothing is stored.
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

    /**
     * Identifiers of exposure events already sent. The set is held in memory and lasts as long as
     * the view model.
     */
    private val trackedIds = mutableSetOf<String>()

    /**
     * Sends an exposure event once per identifier. The experiment must be enabled, have a
     * non-blank exposure event name and a signed-in user.
     */
    private suspend fun trackExperiment(info: ExperimentTrackingInfo?) {
        val t = info?.experimentTracking ?: return
        if (t.enabled != true) return

        val events = t.events ?: return

        val raw = events.exposureEvent
            ?.takeIf { it.isNotBlank() } ?: return

        // A blank value counts as absent.
        fun String?.safeUid() = this
            ?.takeUnless { it.isBlank() }

        val optToken = info?.optToken.safeUid()
        // If reading an attribute throws, it counts as absent.
        val firebaseId = runCatching { t.attributes.firebaseId }.getOrNull().safeUid()
        val marketUserId = runCatching { t.attributes.marketUserId }.getOrNull().safeUid()

        // For example, optToken "t1", a blank firebaseId, marketUserId "m2" and event "exp" give
        // "t1|m2|exp".
        val identifier = listOf(optToken, firebaseId, marketUserId, raw)
            .filterNotNull().joinToString("|")

        // Checked before the identifier is recorded. A call with no signed-in user therefore marks
        // nothing, and a later call with a user can still send the event.
        val userId = authApiHelper.currentUser.userId
            .takeIf { !it.isNullOrBlank() } ?: return

        // The event is tracked only once per identifier.
        if (!trackedIds.add(identifier)) return

        val properties = t.attributes.properties
        // The attribute properties go both as their own argument and in the map under the
        // "$opt_event_properties" key.
        optimizelyAnalytics.trackEvent(
            userId,
            properties,
            raw,
            mapOf("\$opt_event_properties" to properties)
        )
    }

    /**
     * Unlike trackExperiment, this checks neither the enabled flag nor earlier sends. Every call
     * with a detail view event name and a signed-in user sends one event.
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

    /** The video preroll's ad settings, from the app's strings. */
    private fun getVideoPrerollSite(): String = application.getString(R.string.video_pre_roll_ads_site)

    private fun getVideoPrerollUnitId(): String = application.getString(R.string.video_pre_roll_ads_unit_id)

    private fun getVideoPrerollDescription(): String = application.getString(R.string.video_pre_roll_ads_description)

    private fun getVideoPrerollAppName(): String = application.getString(R.string.video_pre_roll_ads_app_name)

    private fun setGiftingAllowed(enabled: Boolean) {
        // Only the gifting field of the bar data changes; comment metadata and the saved flag are
        // kept.
        articleState.value = articleState.value.copy(isGiftingAllowed = enabled)
    }
}
