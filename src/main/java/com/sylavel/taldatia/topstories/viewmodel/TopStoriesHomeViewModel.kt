package com.sylavel.taldatia.topstories.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import analytics.enums.AnalyticsEventData
import analytics.enums.AnalyticsEventType2
import app.analytics.event.NavigationButtonClickEvent
import app.article3.FetchMode
import app.comments3.CommentLoader
import app.content.ContentClient
import app.content2.ConfigMapper
import app.content2.getAppConfig
import app.feed.HomeFeedAssembler
import app.home.blocks2.HomeBlock
import app.home.blocks2.SectionContentModel
import app.home.blocks2.SectionUiState
import app.home.blocks2.TopStoriesAction
import app.home.data.FeedCategory
import app.home.NavigationViewModel
import app.network.ApiResult
import app.preferences.WeatherSharedPreferences
import app.recipe.mapper.PreferencesStore
import app.sports.SportsRepository
import app.sports.SportsResult
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import app.videos.feed.buildVideoListJson
import app.weather.WeatherRepository
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.domainKeyFor
import com.sylavel.handset.utils.getEnvironmentKey
import com.sylavel.handset.utils.toFixtureItems
import com.sylavel.heraldsun.R
import com.sylavel.taldatia.common.viewmodel.MviViewModel
import com.sylavel.taldatia.common.viewmodel.UiEventMarker
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.videos.util.StringEncoderDecoder
import designsystem.components.ScoreState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import repository.AuthRepository
import tracking.ArticleFeed
import tracking.ExperimentTrackingInfo
import java.util.concurrent.ConcurrentHashMap
import logging.Logger

/**
 * The blocks of each top-stories route, kept per route in one shared state so every page of the
 * section pager reads its own entry. A route's stories are fetched (by route, or by author within
 * the domain), laid out by the home feed assembler and turned into home blocks (with an ad slot for
 * each "advertisement" widget of the route); comment counts and the subscriber flag are held for the
 * blocks to read.
 */
class TopStoriesHomeViewModel(
    private val app: Application,
    private val contentRepo: ContentClient,
    private val sportsRepo: SportsRepository,
    private val sportsApiKey: String,
    private val commentLoader: CommentLoader?,
    private val authRepository: AuthRepository,
    private val stringEncoderDecoder: StringEncoderDecoder,
    private val trackingContext: ArticleFeed,
    private val weatherRepo: WeatherRepository,
    private val weatherPreferences: WeatherSharedPreferences,
) : MviViewModel<SectionUiState, TopStoriesAction, UiEventMarker>() {

    private val firebaseConfig: FirebaseConfig? by lazy { app.getAppConfig()?.let { ConfigMapper.toFirebaseConfig(it) } }

    private val feedAssembler by lazy { HomeFeedAssembler(firebaseConfig) }

    private val commentCountsState = MutableStateFlow<Map<String, Int>>(emptyMap())

    /** Comment counts by story id, of every route loaded so far. */
    val commentCounts: StateFlow<Map<String, Int>> = commentCountsState.asStateFlow()

    private val subscriberState = MutableStateFlow(authRepository.isSubscriber())

    /** Story ids of the cost-of-living and recommended carousels already reported as viewed. */
    val costOfLivingAdobeTrackedNewsIds: MutableSet<String> = mutableSetOf()
    val recommendedForYouAdobeTrackedNewsIds: MutableSet<String> = mutableSetOf()

    override fun createInitialState(): SectionUiState = SectionUiState(ConcurrentHashMap())

    override fun handleEvent(event: TopStoriesAction) {
        when (event) {
            is TopStoriesAction.LoadContent -> loadContent(event)
            is TopStoriesAction.FetchScorecardFixtures ->
                fetchFixtures(event.sportsType, event.series, event.seasonId, event.round, event.route)
            is TopStoriesAction.FetchCricketScorecardFixtures ->
                fetchFixtures(event.sportsType, event.series, event.seasonId, event.round, event.route)
            is TopStoriesAction.TrackCostOfLivingCarouselView ->
                trackCarouselView(event.ids, event.route, event.tracking, costOfLivingAdobeTrackedNewsIds, "cost-of-living")
            is TopStoriesAction.TrackRecommendedForYouCarouselView ->
                trackCarouselView(event.ids, event.route, event.tracking, recommendedForYouAdobeTrackedNewsIds, "recommended-for-you")
        }
    }

    fun isSubscriber(): StateFlow<Boolean> = subscriberState.asStateFlow()

    /** Reads the subscriber flag again, e.g. on return from the login screen. */
    fun checkSubscriberStatus() {
        subscriberState.value = authRepository.isSubscriber()
    }

    // region Loading

    /**
     * A route already loaded and not yet expired is shown as it is unless the user pulled to
     * refresh; otherwise it is marked loading (keeping its blocks) and fetched again.
     */
    private fun loadContent(request: TopStoriesAction.LoadContent) {
        val current = uiState.value.sectionUiBlocks[request.route]
        if (current != null && !current.isExpired() && !current.hasError && !request.isPulledToRefresh) return
        putSection(
            request.route,
            current?.copy(isLoading = true) ?: SectionContentModel(isLoading = true, uiBlocks = emptyList(), hasError = false)
        )
        viewModelScope.launch {
            val domain = request.resolvedDomain.orEmpty()
            val flow = if (request.fetchMode == FetchMode.BY_AUTHOR_ID_AND_DOMAIN && request.authorId != null) {
                contentRepo.fetchByAuthor(authorId = request.authorId, query = domain)
            } else {
                // A domain without a key of its own is read with the environment key.
                contentRepo.fetchRouteMaybeCached(request.route, domainKeyFor(domain) ?: app.getEnvironmentKey(), true)
            }
            flow.collect { result -> onContent(request.route, result) }
        }
    }

    private suspend fun onContent(route: String, result: ApiResult) {
        val response = (result as? ApiResult.Success)?.value as? TcogResponse
        val stories = response?.results?.let { ConfigMapper.filterNewsStories(it) }
        if (stories == null) {
            putSection(route, errorSection())
            return
        }
        val feed = feedAssembler.buildHomeFeed(stories.toMutableList(), response.layout, route)
        val blocks = feed.toHomeBlocks(firebaseConfig).toMutableList()
        // Each "advertisement" widget puts an ad slot (targeted at the route) before its 1-based position.
        widgets(route, "advertisement").forEach { blocks.add((it.position - 1).coerceIn(0, blocks.size), HomeBlock.Advertisement(route)) }
        putSection(route, SectionContentModel(isLoading = false, uiBlocks = blocks, hasError = false))
        if (route == NavigationViewModel.homeMenu.route) loadWeather(route)
        loadScoreCards(route)
        loadCommentCounts(stories)
    }

    /** The weather of the reader's location leads the Home route's blocks once it is in. */
    private fun loadWeather(route: String) {
        viewModelScope.launch {
            weatherRepo.getTodayWeatherFlow(weatherPreferences.getSelectedLocationCode())
                .catch { Logger.log("Weather fetch failure.") }
                .collect { weather ->
                    val section = uiState.value.sectionUiBlocks[route] ?: return@collect
                    val blocks = section.uiBlocks.filterNot { it is HomeBlock.WeatherBlock }
                    putSection(route, section.copy(uiBlocks = listOf(HomeBlock.WeatherBlock(weather, isOnDefcon = false)) + blocks))
                }
        }
    }

    private fun errorSection(): SectionContentModel {
        val noNetwork = !AppUtils.isNetworkConnected(app)
        return SectionContentModel(
            isLoading = false,
            uiBlocks = emptyList(),
            hasError = true,
            primaryErrorMessage = app.getString(
                if (noNetwork) R.string.section_error_title_no_network else R.string.section_error_title_general
            ),
            secondaryErrorMessage = app.getString(
                if (noNetwork) R.string.section_error_msg_no_network else R.string.section_error_msg_general
            ),
        )
    }

    private fun putSection(route: String, model: SectionContentModel) {
        uiState.value.sectionUiBlocks[route] = model
        // A new state object (new refreshId) so collectors see the change of the shared map.
        setState { SectionUiState(sectionUiBlocks, puzzlesState = puzzlesState) }
    }

    private suspend fun loadCommentCounts(stories: List<NewsStory>) {
        val request = stories.filter { it.isCommentsAllowed }.map { Triple(it.id, it.link, it.id) }
        if (request.isEmpty()) return
        val counts = commentLoader?.fetchBulkCommentCounts(request) ?: return
        commentCountsState.value = commentCountsState.value + counts.associate { it.id to it.commentsCount }
    }

    // endregion

    // region Score cards

    /**
     * The route's score-card widgets (enabled "scorecard" widgets of the app config's index configs
     * naming the route): each series' current season is fetched and its card put before the
     * widget's 1-based story position (a cricket series gets the cricket card), then the current
     * round's fixtures are loaded into it. A series without a current season and round shows no card.
     */
    private suspend fun loadScoreCards(route: String) {
        widgets(route, "scorecard").forEachIndexed { index, widget ->
            val season = sportsRepo.getSeriesData(widget.path, widget.series, sportsApiKey) as? SeasonResponseWrapper.Success
            val current = season?.season?.currentSeason
            val seasonId = current?.id ?: return@forEachIndexed
            val round = current.currentRound ?: return@forEachIndexed
            val roundNumber = round.number ?: return@forEachIndexed
            val title = season.season?.name.orEmpty()
            val rounds = current.rounds.orEmpty()
            val card = if (widget.path == "cricket") {
                HomeBlock.CricketScoreCardWithHeaderUIModel(title, rounds, round, widget.path, widget.series, seasonId, null, index, route)
            } else {
                HomeBlock.ScoreCardWithHeaderUIModel(title, rounds, round, widget.path, widget.series, seasonId, null, index, route)
            }
            val section = uiState.value.sectionUiBlocks[route] ?: return
            val blocks = section.uiBlocks.toMutableList()
            blocks.add((widget.position - 1).coerceIn(0, blocks.size), card)
            putSection(route, section.copy(uiBlocks = blocks))
            fetchFixtures(widget.path, widget.series, seasonId, roundNumber, route)
        }
    }

    /** The enabled widgets of [type] in the app config's index configs naming [route]. */
    private fun widgets(route: String, type: String) = app.getAppConfig()?.indexConfig.orEmpty()
        .filter { it.routes.orEmpty().contains(route) }
        .flatMap { it.commonConfig?.widgets.orEmpty() }
        .filter { it.enabled && it.type == type }

    /** The score card of [route] for this sport and series shows loading, then the round's fixtures. */
    private fun fetchFixtures(sportsType: String, series: Int, seasonId: Int, round: Int, route: String) {
        viewModelScope.launch {
            updateScoreCard(route, sportsType, series, ScoreState.LoadingState)
            sportsRepo.fetchFixtures(sportsType, series, seasonId, round, sportsApiKey).collect { result ->
                val fixtures = (result as? SportsResult.Success)?.data?.toFixtureItems(app).orEmpty()
                val state = if (fixtures.isNotEmpty()) {
                    ScoreState.Success(fixtures)
                } else {
                    ScoreState.Error(app.getString(R.string.scorecard_error_msg))
                }
                updateScoreCard(route, sportsType, series, state)
            }
        }
    }

    private fun updateScoreCard(route: String, sportsType: String, series: Int, state: ScoreState) {
        val section = uiState.value.sectionUiBlocks[route] ?: return
        val blocks = section.uiBlocks.map { block ->
            when {
                block is HomeBlock.ScoreCardWithHeaderUIModel && block.sportsType == sportsType && block.series == series ->
                    block.copy(scoreListUiState = state)
                block is HomeBlock.CricketScoreCardWithHeaderUIModel && block.sportsType == sportsType && block.series == series ->
                    block.copy(scoreListUiState = state)
                else -> block
            }
        }
        putSection(route, section.copy(uiBlocks = blocks))
    }

    // endregion

    // region Video arguments

    /** The DTTV carousel holding [story] opens the videos list at that story. */
    fun sendDTTVEncodedArgs(story: NewsStory, onArgs: (String) -> Unit) {
        val carousel = uiState.value.sectionUiBlocks.values.asSequence()
            .flatMap { it.uiBlocks.asSequence() }
            .filterIsInstance<HomeBlock.DTTVCarousal>()
            .firstOrNull { block -> block.news.any { it.id == story.id } }
        onArgs((carousel?.news ?: listOf(story)).buildVideoListJson(stringEncoderDecoder, story))
    }

    /** The shorts carousel's [items] open the videos list at [story]. */
    fun sendVideoShortsEncodedArgs(story: NewsStory, items: List<NewsStory>, onArgs: (String) -> Unit) {
        onArgs(items.buildVideoListJson(stringEncoderDecoder, story))
    }

    /** The title of [route]'s video shorts carousel, "" when the route has none. */
    fun getVideoCarouselTitle(route: String): String =
        uiState.value.sectionUiBlocks[route]?.uiBlocks
            ?.filterIsInstance<HomeBlock.VideoShortsCarousal>()
            ?.firstOrNull()?.carousalTitle.orEmpty()

    // endregion

    // region Recipe carousel

    /** The recipe section (type, value) last picked in a route's recipe carousel; nulls until one is. */
    private var recipeSection: Pair<String?, String?> = null to null

    /** Tracks a recipe carousel lozenge and keeps its section, which the header and see-more open. */
    fun trackClickAndFetchFennoTiaCarousels(sectionType: String, sectionValue: String, id: String, label: String, index: Int) {
        track(RECIPES_PAGE, "$label|${index + 1}|$id")
        recipeSection = sectionType to sectionValue
    }

    /** Tracks the recipe carousel's header and opens the recipe index on the picked section. */
    fun trackRecipeHeaderClickAndSendArgs(onArgs: (String?, String?) -> Unit) {
        track(RECIPES_PAGE, "recipes by delicious")
        onArgs(recipeSection.first, recipeSection.second)
    }

    /** Tracks the recipe carousel's see-more and opens the recipe index on the picked section. */
    fun trackRecipeSeeMoreClickAndSendArgs(onArgs: (String?, String?) -> Unit) {
        track(RECIPES_PAGE, "see more")
        onArgs(recipeSection.first, recipeSection.second)
    }

    /** The "Discover our new recipes" snackbar's action. */
    fun trackViewMoreRecipeFeatureClick() {
        track(RECIPES_PAGE, "discover new recipes|view now")
    }

    /** The discover-recipes snackbar is not shown again once closed (the flag MainActivityViewModel reads). */
    fun closeRecipeSnackBar() {
        PreferencesStore(app).discoverBannerEnabled = false
    }

    // endregion

    // region Tracking

    /** The feedback form opened from [route] is tagged with it. */
    fun setMedalliaCustomParams(route: String) {
        MedalliaDigital.setCustomParameter("pageName", route)
    }

    fun trackArticleClickedEvent(
        story: NewsStory,
        sectionSlug: String? = null,
        route: String,
        trackingInfo: ExperimentTrackingInfo? = null,
    ) {
        track(route, "${sectionSlug ?: route}|${story.id}")
    }

    fun trackVideoHeroClick(story: NewsStory, route: String) {
        track(route, "video-hero|${story.id}")
    }

    /** Reports the ids not reported before, and remembers them. */
    private fun trackCarouselView(
        ids: List<*>?,
        route: String?,
        tracking: ExperimentTrackingInfo?,
        tracked: MutableSet<String>,
        carousel: String,
    ) {
        val newIds = ids.orEmpty().filterIsInstance<String>().filterNot { it in tracked }
        if (newIds.isEmpty() || tracking == null) return
        tracked += newIds
        track(route.orEmpty(), "$carousel|${newIds.joinToString(",")}")
    }

    private fun track(route: String, label: String) {
        val pageName = "${app.getString(R.string.analytics_page_name_prefix)}|$route"
        trackingContext.trackEvent(
            NavigationButtonClickEvent(
                AnalyticsEventData(
                    eventType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
                    eventName = "feature.click",
                    pageName = pageName,
                    webPageName = pageName,
                    pageInteractionName = label,
                    interactionType = "other",
                    pageInfoSection = route,
                )
            )
        )
    }

    // endregion
}

/** The page the recipe carousel's clicks are tracked under. */
private const val RECIPES_PAGE = "recipe index"

/**
 * The assembled feed as home blocks, each feed item on the block of the same kind: hero, thumbnail,
 * opinion, video hero, shorts, breaking, defcon and trending (titled and styled by the config's
 * trending-topics settings); a titled module gets its header.
 */
internal fun List<Any>.toHomeBlocks(config: FirebaseConfig?): List<HomeBlock> = flatMap { item ->
    when (item) {
        is FeedCategory.Group.Breaking -> listOf(HomeBlock.BreakingNewsBlock(item.story))
        is FeedCategory.Group.Defcon.Stories -> item.stories.filterIsInstance<NewsStory>().map { HomeBlock.FullScreenDefconBlock(it) }
        is FeedCategory.Group.HeroBlock -> listOf(HomeBlock.HeroValsaRa(item.story))
        is FeedCategory.Group.VideoHero -> listOf(HomeBlock.VideoHeroSection(item.story))
        is FeedCategory.Group.Shorts -> listOf(HomeBlock.VideoShortsCarousal(item.stories, item.title.orEmpty()))
        is FeedCategory.Group.Commentary -> listOfNotNull(item.title?.let { HomeBlock.SectionHeader(it) }) +
            item.stories.map { HomeBlock.CommentaryBlock(it) }
        is FeedCategory.Group.ThumbnailBlock -> listOf(
            HomeBlock.HeroWithThumbnailsBlock(
                hero = null,
                thumbnails = item.stories.map { HomeBlock.ThumbnailValsaRa(it) },
                sectionHeader = HomeBlock.SectionHeader(item.title),
            )
        )
        is FeedCategory.Group.Trending -> listOf(
            HomeBlock.TrendingTopicsCarousal(
                title = config?.trendingTopicsConfig?.title ?: item.layout.title,
                imagesEndpoint = config?.trendingTopicsConfig?.imagesEndpoint,
                isLozengesEnabled = config?.trendingTopicsConfig?.useLozenges ?: false,
                topics = item.layout.items.orEmpty(),
            )
        )
        is FeedCategory.Tile.CollectionGroup -> item.stories.map { HomeBlock.ThumbnailValsaRa(it) }
        is FeedCategory.Tile.OpinionGroup -> item.stories.map { HomeBlock.OpinionNewsValsaRa(it) }
        is FeedCategory.Tile.Large -> listOf(HomeBlock.BigHeroValsaRa(item.story))
        is FeedCategory.Tile.Wide -> listOf(HomeBlock.MediumHorizontalThumbnailValsaRa(item.story))
        is FeedCategory.Tile.Plain -> listOf(HomeBlock.SmallHorizontalThumbnailValsaRa(item.story))
        is FeedCategory.Story.Hero -> listOf(HomeBlock.HeroValsaRa(item.story))
        is FeedCategory.Story.Standard -> listOf(HomeBlock.ThumbnailValsaRa(item.story))
        is NewsStory -> listOf(HomeBlock.ThumbnailValsaRa(item))
        else -> emptyList()
    }
}
