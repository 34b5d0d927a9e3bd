/*
 * Loads the home page's content and turns it into the list of UI blocks the screen renders.
 * loadHomeContent runs from init and on each ReloadContent event. It starts the section carousel,
 * featured carousel, TV carousel, trending, site map, weather and home story loaders together, and
 * each one writes its result into the shared homeContent snapshot with copy. After the awaited
 * loaders finish, buildHomeState maps that snapshot into blocks and publishes them with setState,
 * and loadCommentCounts then fills in comment counts and builds the state again. The other public
 * methods read homeContent to resolve story indexes and navigation arguments, load recipe data on
 * demand, expose banner and tag flags as StateFlows, and send recipe click analytics.
 */
package app.home

import analytics.PageNameBuilder
import android.app.Application
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.unit.dp
import com.sylavel.handset.HomeDesignDefaults
import design.LocalTorviTecFontSizes
import design.ThemeLocals
import design.TorviTecFontSizes
import design.TorviTecPriroVan
import androidx.lifecycle.viewModelScope
import com.news.weather.model.WeatherToday
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.taldatia.repo.model.config.Utility
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.FeaturedCarouselConfig
import com.sylavel.handset.ui.states.HomeView
import com.sylavel.handset.ui.states.HomeView.UIEvent
import com.sylavel.handset.ui.states.HomeView.UIState
import com.sylavel.handset.utils.AppUtils
import com.sylavel.heraldsun.R
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import com.sylavel.videos.util.StringEncoderDecoder
import app.comments3.CommentLoader
import app.comments3.CommentServiceFactory
import app.recipe.mapper.AppInfo
import app.recipe.mapper.DateFormatter
import app.recipe.mapper.PreferencesStore
import app.recipe.mapper.isMoreThanFourteen
import compartments.addDividerWithSpacing
import compartments.buildBreakingNewsCompartment
import compartments.buildColoredCollectionCompartment
import compartments.buildCommentaryCompartment
import compartments.buildExploreTopicsCompartment
import compartments.buildGenericCarouselCompartment
import compartments.buildLayoutTitledStories
import compartments.buildOpinionCompartment
import compartments.buildRecipeFeaturedCompartment
import compartments.buildRecipeTrendingCompartment
import compartments.buildStoryCompartment
import compartments.buildTrendingTopicsCompartment
import compartments.buildTvCarouselCompartment
import compartments.buildUtilityCompartment
import compartments.buildVideoHeroCompartment
import compartments.buildVideoShortsCompartment
import app.home.blocks.buildStoryItems
import app.content.ContentClient
import app.analytics.AnalyticsTracker
import app.feed3.SectionFeedBuilder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.news.FeaturedCarouselNews
import app.news.HomeCoreData
import app.news.HomeItem
import app.news.NewsListWithLayouts
import app.videos.feed.buildVideoListJson
import app.preferences.WeatherSharedPreferences
import model.RecipeRequest
import tracking.ArticleFeed
import trending.TrendingTopicsRepository
import app.weather.WeatherRepository
import app.article.story.filterNewsStories
import app.logging2.Logger2
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.catch
import app.home.content.CarouselNews
import app.network.ApiResult
import app.videos.toVideoItem
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.handset.utils.AppPreferences
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

/**
 * repositoryFactory is used only in init, to create commentsRepository. apiKey goes with every
 * route fetch.
 */
class HomeViewModel(
    val app: Application,
    private val newsCategoryBuilder: SectionFeedBuilder,
    private val contentRepo: ContentClient,
    val apiKey: String,
    private val weatherRepo: WeatherRepository,
    private val weatherSharedPreferences: WeatherSharedPreferences,
    private val trendingTopicsRepo: TrendingTopicsRepository,
    private val stringEncoderDecoder: StringEncoderDecoder,
    private val fapiRepo: FapiRepo,
    private val appInfo: AppInfo,
    private val preferenceManager: PreferencesStore,
    private val sessionId: String?,
    private val torviTecAnalytics: TorviTecAnalytics,
    private val trackingContextV2: ArticleFeed,
    repositoryFactory: CommentServiceFactory
) : MviViewModel<UIState, UIEvent>() {

    /**
     * A reducer that keeps every field of the current state and only sets isLoading.
     */
    object SetLoadingState : (HomeView.UIState) -> HomeView.UIState {
        override fun invoke(it: HomeView.UIState) = it.copy(isLoading = true)
    }

    // Builds a fresh state rather than copying the current one
    class SetStoriesState(private val stories: List<HomeView.UiBlock>) : (HomeView.UIState) -> HomeView.UIState {
        /**
         * Fields not passed here take their constructor defaults, so error messages and other
         * values of the current state are dropped. The random refreshId differs on every call,
         * even for the same stories.
         */
        override fun invoke(it: HomeView.UIState) =
            HomeView.UIState(false, stories, false, refreshId = UUID.randomUUID())
    }
    /**
     * Wraps fetchHomeStories so the load can be handled as an object; run suspends until the home
     * route flow completes.
     */
    private inner class LoadStoriesJob {
        suspend fun run() {
            fetchHomeStories()
        }
    }

    /**
     * Wraps loadCarouselSections; run suspends until every configured section's flow has
     * completed.
     */
    private inner class LoadCarouselContentJob {
        suspend fun run() {
            loadCarouselSections()
        }
    }

    /**
     * Compares the video ids of a fetched route with the ids saved in app preferences, and raises
     * the must-watch flag when they differ.
     */
    inner class VideoDataCollector : FlowCollector<ApiResult> {
        override suspend fun emit(value: ApiResult) {
            onResponse(value)
        }

        suspend fun onResponse(result: ApiResult) {
            if (result is ApiResult.Success) {
              // Takes the video ids of the first seven news stories, with a missing id turned into
              // an empty string. A response that is not a TcogResponse, or has no results, gives
              // an empty list.
              val videoIds = (result.value as? TcogResponse)?.results?.let { stories->
                    stories.filterNewsStories()?.let {
                        it.map{ it.toVideoItem() }.take(7).map { it.videoId ?: ""}
                    }
                } ?: emptyList()
                // The comparison below uses sets, so order and repeats are ignored. For example,
                // fetched [a, b, a] equals saved [b, a]. This collector only ever raises the flag
                // and never clears it.
                val savedIds = AppPreferences.getDttvMustWatchVideos(app)
                // Flag a change when the fetched video ids differ from the saved ones
                if (videoIds.toSet() != savedIds!!.toSet()) {
                    Logger2.forest.debug("New data change")
                    _dttvMustWatchFlow.value = true
                }
            } else {
                Logger2.forest.debug("DTTV must watch news fetch failed")
            }


        }
    }

    /**
     * Collects one section's route result into the list passed in. A success adds one CarouselNews
     * with at most articleLimit news stories, or all of them when the limit is null. A failure
     * adds nothing.
     */
    class CarouselNewsCollector(
        private val section: Section,
        private val carousels: MutableList<CarouselNews>
    ) : FlowCollector<ApiResult> {
        override suspend fun emit(value: ApiResult) {
            if (value is ApiResult.Success) {
                (value.value as? TcogResponse)?.results?.filterNewsStories()?.take(section.articleLimit ?: Int.MAX_VALUE)?.let {
                    carousels.add(CarouselNews(section, it))
                }
            } else {
                Logger2.forest.debug("Carousal news fetch failed for " + section.slug)
            }
        }
    }

    /**
     * Fetches each section in its own child coroutine. joinAll waits for all of them, so the list
     * is complete before it is sorted and replaces dTTVCarousalNews.
     */
    private suspend fun loadCarouselNews(sections: List<Section>) = coroutineScope {
        val carousels = ArrayList<CarouselNews>()
        sections.map { section ->
            launch {
                contentRepo.fetchRouteMaybeCached(section.slug, apiKey, true)
                    .collect(CarouselNewsCollector(section, carousels))
            }
        }.joinAll()
        // The fetches finish in any order, so restore the order of the sections
        val order = sections.withIndex().associateTo(HashMap()) { it.value.slug to it.index }
        // Ranks come from the slug. Slugs [news, sport] give ranks 0 and 1, so a sport result that
        // arrived first still sorts after news. When two sections share a slug, both take the
        // later index.
        carousels.sortBy { order[it.section.slug] }
        // Replaces all section carousels at once and sets a new refreshId.
        homeContent = homeContent.copy(dTTVCarousalNews = carousels, refreshId = UUID.randomUUID())
    }

    /**
     * Collects one featured route into the list passed in. A success adds every news story of the
     * response with its config, and a failure only logs.
     */
    class FeaturedCarouselCollector(
        private val config: FeaturedCarouselConfig,
        private val featured: MutableList<FeaturedCarouselNews>
    ) : FlowCollector<ApiResult> {
        override suspend fun emit(value: ApiResult) {
            if (value is ApiResult.Success) {
                Logger2.forest.debug("Featured Carousal news " + (value.value as? TcogResponse)?.results.toString())
                (value.value as? TcogResponse)?.results?.let {
                    featured.add(FeaturedCarouselNews(config, it.filterNewsStories()))
                }
            } else {
                Logger2.forest.debug("Carousal news fetch failed for " + config.route)
            }
        }
    }

    /**
     * Fetches every config's route concurrently and waits for all of them before sorting and
     * storing the list.
     */
    private suspend fun loadFeaturedCarouselNews(configs: List<FeaturedCarouselConfig>) = coroutineScope {
        val featured = ArrayList<FeaturedCarouselNews>()
        configs.map { config ->
            launch {
                // A null route is fetched as an empty route string.
                contentRepo.fetchRouteMaybeCached(config.route ?: "", apiKey, true)
                    .collect(FeaturedCarouselCollector(config, featured))
            }
        }.joinAll()
        // The fetches finish in any order, so restore the order of the configs
        val order = configs.withIndex().associateTo(HashMap()) { it.value.route to it.index }
        // A carousel whose config is null, or whose route has no rank, gets a null key, and sortBy
        // puts null keys first.
        featured.sortBy { order[it.config?.route] }
        homeContent = homeContent.copy(featuredCarousels = featured, refreshId = UUID.randomUUID())
    }

    /**
     * Replaces the TV carousel with only the news stories that have a non-blank primary video
     * origin id. A failed result leaves it unchanged.
     */
    inner class DttvCarouselCollector : FlowCollector<ApiResult> {
        override suspend fun emit(value: ApiResult) {
            if (value is ApiResult.Success) {
                (value.value as? TcogResponse)?.results?.filterNewsStories()?.let { stories ->
                    // Keep only stories that carry a video
                    val videoStories = stories.filter { !it.primaryVideo.originId.isNullOrBlank() }
                    homeContent = homeContent.copy(dTTVHealthCarousalNews = videoStories)
                }
            } else {
                Logger2.forest.debug("DTTV carousal news fetch failed")
            }
        }
    }

    /**
     * Read once, from the cached config, when the view model is built. When it is null, checks
     * written as == true treat the feature as off, while checks written as == false let the load
     * go ahead.
     */
    private val appConfig =
        ConfigManager.getInstance(app).getCachedConfig(AppConfig::class.java) as? AppConfig
    /**
     * Shared snapshot of everything loaded. Each loader replaces it with a copy, and nothing
     * reaches the UI until buildHomeState reads it again.
     */
    internal var homeContent = HomeCoreData()
    /**
     * Holds the featured carousel configs. loadFeaturedCarousels sets it before any carousel is
     * fetched.
     */
    private val _carouselsFlow = MutableStateFlow<List<FeaturedCarouselConfig>>(emptyList())
    internal val carouselsFlow = _carouselsFlow.asStateFlow()

    /**
     * Latest recipes loaded by fetchRecipesByIds.
     */
    private val _recipeListFlow = MutableStateFlow<List<Any>>(emptyList())
    private val recipeListFlow = _recipeListFlow.asStateFlow()

    /**
     * Comma-separated trending recipe ids. Once the string holds more than one character,
     * getTrendingRecipesIds reuses it instead of fetching the ids again.
     */
    private val _sectionValueFlow = MutableStateFlow<String>("")
    private val sectionValueFlow = _sectionValueFlow.asStateFlow()


    /**
     * Recipe new-tag flag. Only getRecipeNewTagStatus sets it.
     */
    private val _recipeNewTagFlow = MutableStateFlow<Boolean>(false)
    private val recipeNewTagFlow = _recipeNewTagFlow.asStateFlow()

    /**
     * Set by VideoDataCollector and by fetchAndCompareDTTVMustWatchData when fetched TV content
     * differs from what is held.
     */
    private val _dttvMustWatchFlow = MutableStateFlow<Boolean>(false)
    private val dttvMustWatchFlow = _dttvMustWatchFlow.asStateFlow()
    /**
     * Loaded from preferences in init, and written back by setDiscoverNewRecipeBannerStatus.
     */
    private val _recipeNewBannerStatus = MutableStateFlow<Boolean>(false)
    val recipeNewBannerStatus = _recipeNewBannerStatus.asStateFlow()
    /**
     * Only ReloadContent is handled; it repeats the whole load, including the loading state. Other
     * events are ignored.
     */
    override fun handleEvent(event: UIEvent) {
        if (event == UIEvent.ReloadContent) {
            loadHomeContent()
        }
    }

    private var disposable: Disposable? = null
    /**
     * Created in init. loadCommentCounts skips the count request while this is null.
     */
    private var commentsRepository: CommentLoader? = null
    /**
     * selectedStory, selectedSectionTitle and selectedUtility are held for callers; only their
     * getters and setters below touch them.
     */
    private var selectedStory: NewsStory? = null
    private var selectedSectionTitle: String? = null
    private var selectedUtility: Utility? = null
    /**
     * sectionTypes and sectionValues are only written here, through setSectionType and
     * setSectionValue.
     */
    var sectionTypes: String? = null
        private set
    var sectionValues: String? = null
        private set

    init {
        // True only when the coral upgrade config exists and has isCoralV9Enabled set; a missing
        // config gives false.
        val coralShowUpgrade =
            appConfig?.coralUpgradeConfig?.let { config ->
                if (config != null)
                    (config.isCoralV9Enabled)
                else
                    false
            } ?: false

        // The V9 flag picks the RETROFIT comment client; otherwise APOLLO is used.
        val clientType = if (coralShowUpgrade)
            CommentServiceFactory.ClientType.RETROFIT
        else
            CommentServiceFactory.ClientType.APOLLO
        commentsRepository = repositoryFactory.create(clientType)

        // The first load starts while the view model is being built, so the state is already
        // loading when the screen first reads it.
        this.loadHomeContent()
        this.getRecipeNewTagStatus()
        this.getDiscoverNewRecipeBannerStatus()
    }

    /**
     * Copies the saved banner flag into its flow.
     */
    private fun getDiscoverNewRecipeBannerStatus() {
        _recipeNewBannerStatus.value = preferenceManager.discoverBannerEnabled
    }
    /** The recipe carousels' design tokens and font sizes, which the recipe rows provide around them. */
    val priroVanState: ProvidedValue<TorviTecPriroVan> = ThemeLocals provides HomeDesignDefaults.torviTec()
    val fontSizesState: ProvidedValue<TorviTecFontSizes> = LocalTorviTecFontSizes provides TorviTecFontSizes()

    fun getNewTagStatusFlow(): StateFlow<Boolean> = recipeNewTagFlow

    fun getRecipeNewTagStatus() {
        // A stored time of zero or less leaves the flag unchanged, which is false at start.
        if (preferenceManager.discoverBannerTime > 0) {
            _recipeNewTagFlow.value = isMoreThanFourteen(
                DateFormatter.daysSince(
                    preferenceManager.discoverBannerTime
                )
            )
        }
    }

    /**
     * The screen shows loading until the first buildHomeState or showErrorState.
     */
    override fun createInitialState(): UIState {
        return UIState(
            isLoading = true,
            uiBlocks = emptyList(),
            hasError = false
        )
    }

    /**
     * Returns the list as it is now; it changes with each loadFeaturedCarousels emission.
     */
    fun getFeatureCarouselList() = homeContent.featuredCarousels

    fun setSectionType(sectionType: String) {
        sectionTypes = sectionType
    }

    fun setSectionValue(sectionValue: String) {
        sectionValues = sectionValue
    }

    /**
     * Updates the flow and persists the value, so the next init reads it back.
     */
    fun setDiscoverNewRecipeBannerStatus(status: Boolean) {
        _recipeNewBannerStatus.value = status
        preferenceManager.discoverBannerEnabled = status
    }

    /**
     * Builds every block from the current homeContent in this order: weather, feed compartments
     * with dividers, trending topics, TV carousel, section carousels and recipes, utility. Widgets
     * and featured carousels are then inserted among these blocks.
     */
    internal fun buildHomeState() {
        val compartments =
            newsCategoryBuilder.buildHomeFeed(
                homeContent.topNews.toMutableList(),
                homeContent.layouts,
                Section("home")
                    .apply { title = "Home" })
        val homeTopItems = mutableListOf<HomeView.UiBlock>()
        // Weather Block at top of home screen
        homeContent.weatherData?.let { weather ->
            homeTopItems += HomeView.UiBlock.WeatherBlock(weather)
            homeTopItems += HomeView.UiBlock.VerticalSpacer(12.dp)
        }
        // For feed items A, B and C the result is A, divider, B, divider, C, then a 24dp spacer.
        // The divider follows every item except the last, even when an item added no block.
        compartments.forEachIndexed { index, item ->
            when (item) {
                is NewsListWithLayouts ->
                    homeTopItems += buildStoryCompartment(item.news.filterIsInstance<NewsStory>())
                is HomeItem.FeaturedNewsItem ->
                    homeTopItems += buildColoredCollectionCompartment(item.news.filterIsInstance<NewsStory>(), item.collection)
                is HomeItem.OpinionNews ->
                    homeTopItems += buildOpinionCompartment(item.news.filterIsInstance<NewsStory>(), appConfig, app)
                is HomeItem.NewsListItem ->
                    homeTopItems += buildCommentaryCompartment(item)
                is HomeItem.ContentItem ->
                    (item.news as? NewsStory)?.let { breakingNews ->
                        buildBreakingNewsCompartment(breakingNews)?.let { compartment ->
                            homeTopItems += compartment
                        }
                    }
                is HomeItem.ContentCard ->
                    homeTopItems +=
                        HomeView.UiBlock.HeroValsaRa(item.news as NewsStory)
                is HomeItem.ContentBanner ->
                    homeTopItems +=
                        HomeView.UiBlock.MediumHorizontalThumbnailValsaRa(item.news as NewsStory)
                is HomeItem.ContentTile ->
                    homeTopItems +=
                        HomeView.UiBlock.SemiMediumHorizontalThumbnailValsaRa(item.news as NewsStory)
                is HomeItem.ContentSpotlight ->
                    homeTopItems +=
                        HomeView.UiBlock.SmallHorizontalThumbnailValsaRa(item.news as NewsStory)
                is HomeItem.ContentPromo -> homeTopItems += buildVideoHeroCompartment(item)
                is HomeItem.ListTitledItem -> homeTopItems += buildVideoShortsCompartment(item)
                // EmptyItem is matched by equality, not by type. Its explore topics block is added
                // only when the builder returns one.
                HomeItem.EmptyItem ->
                    buildExploreTopicsCompartment(app)?.let { compartment ->
                        homeTopItems += compartment
                    }
                is HomeItem.TitledNewsItem ->
                    homeTopItems.addAll(buildLayoutTitledStories(item))
                // The other feed items have no block on the home page.
                else -> Unit
            }
            if (index != compartments.lastIndex) {
                homeTopItems.addDividerWithSpacing(R.color.divider_bg)
            } else {
                homeTopItems += HomeView.UiBlock.VerticalSpacer(24.dp)
            }
        }
        homeTopItems +=
            buildTrendingTopicsCompartment(homeContent.trendingTopicsItems, appConfig)
        homeTopItems += buildTvCarouselCompartment(homeContent.dTTVHealthCarousalNews, appConfig)
        // With at least one section carousel, the first goes before the recipe rows and the rest
        // go after them. For example, [X, Y, Z] gives X, the recipes, then Y and Z in one
        // compartment. With no carousels, only the recipe rows are added.
        homeContent.dTTVCarousalNews.firstOrNull()?.let { carousal ->
            homeTopItems += buildGenericCarouselCompartment(listOf(carousal))

            // Recipe rows appear only when a config exists and enables the recipe carousel. The
            // featured row gets the current new-tag flag.
            if (appConfig?.isRecipeCarouselEnabled == true) {
                homeTopItems +=
                    buildRecipeFeaturedCompartment(homeContent.recipeFeaturedCarousal, recipeNewTagFlow.value)
                homeTopItems += buildRecipeTrendingCompartment(homeContent.recipeTrendingCarousal)
            }
            homeTopItems +=
                buildGenericCarouselCompartment(homeContent.dTTVCarousalNews.drop(1))
        } ?: run {
            if (appConfig?.isRecipeCarouselEnabled == true) {
                homeTopItems +=
                    buildRecipeFeaturedCompartment(homeContent.recipeFeaturedCarousal, recipeNewTagFlow.value)
                homeTopItems += buildRecipeTrendingCompartment(homeContent.recipeTrendingCarousal)
            }
        }

        // No utility block is added without a config, or when the builder returns null.
        appConfig?.let { config ->
            buildUtilityCompartment(config)?.let { compartment ->
                homeTopItems += compartment
            }
        }

        // Widgets are inserted before the featured carousels, so carousel positions count the
        // widget blocks already added.
        homeTopItems.insertWidgets()
        homeTopItems.insertFeaturedCarousels(homeContent.featuredCarousels)
        setState { copy(isLoading = false, uiBlocks = homeTopItems) }
    }

    // Places each enabled tablet widget before the story block at its configured position, or at the end
    private fun MutableList<HomeView.UiBlock>.insertWidgets() {
        // Story blocks are collected once, before any insertion. indexOf runs on the growing list,
        // though, so each widget still lands directly before its story block after earlier
        // insertions.
        val storyBlocks = filterIsInstance<HomeView.UiBlock.StoryUIBlock>()
        appConfig?.homeConfig?.tablet?.widgets?.filter { it.enabled }?.forEach { widget ->
            val index = storyBlocks.getOrNull(widget.getPosition(true) - 1)?.let { indexOf(it) }
            // Only the webview, image and advertisement types are placed; other types are skipped.
            when (widget.type) {
                "webview" -> {
                    val webViewBlock = HomeView.UiBlock.WebViewBlock(widget)
                    if (index != null) add(index, webViewBlock) else add(webViewBlock)
                }
                "image" -> {
                    val imageWidget = HomeView.UiBlock.ImageWidget(widget)
                    if (index != null) add(index, imageWidget) else add(imageWidget)
                }
                "advertisement" -> {
                    if (index != null) {
                        add(index, HomeView.UiBlock.Advertisement)
                    } else {
                        add(HomeView.UiBlock.Advertisement)
                    }
                }
            }
        }
    }

    // Inserts enabled featured carousels linked to the home route at their 1-based position, or at the end
    private fun MutableList<HomeView.UiBlock>.insertFeaturedCarousels(featuredCarousels: List<FeaturedCarouselNews>) {
        val storyBlocks = filterIsInstance<HomeView.UiBlock.StoryUIBlock>()
        // Kept only when the config lists the home route and is enabled; a null config drops the
        // carousel.
        featuredCarousels.filter {
            it.config?.linkedRoutes?.contains("home") == true && it.config.isEnabled
        }.forEach { carousel ->
            val stories = carousel.news.takeIf { it.isNotEmpty() } ?: return@forEach
            val config = carousel.config ?: return@forEach
            val position = config.position ?: return@forEach
            // Negative positions are skipped. The position counts every block, not only story
            // blocks. With 30 blocks, position 5 inserts at index 4, position 0 or 1 inserts at
            // index 0, and 30 or more appends.
            if (position > -1) {
                val carouselBlock =
                    HomeView.UiBlock.FeaturedCarousalUIModel(buildStoryItems(stories), config.route)
                if (position >= size) {
                    add(carouselBlock)
                } else {
                    add((position - 1).coerceAtLeast(0), carouselBlock)
                }
            }
        }
    }

    /**
     * Sections are fetched one after another in config order. Every emission of a section's flow
     * replaces that section's carousel.
     */
    private suspend fun loadCarouselSections(): Unit = coroutineScope {
        // Nothing is loaded without a config or carousel sections.
        val sections = appConfig?.carousalSections ?: return@coroutineScope
        // The single child coroutine fetches sections one after another, and coroutineScope
        // returns only when the last section's flow completes.
        launch {
            sections.forEach { section ->
                fetchRouteStories(section.slug).collect { stories ->
                    homeContent = homeContent.copy(
                        dTTVCarousalNews = homeContent.dTTVCarousalNews.filter { it.section !== section } + CarouselNews(section = section, news = stories)
                    )
                }
            }
        }
    }


    internal suspend fun loadFeaturedCarousels(): Unit = coroutineScope {
        // Nothing is loaded without a config or featured carousel configs.
        val featuredCarousal = appConfig?.featuredCarousalConfig ?: return@coroutineScope
        launch {
            // Published before any fetch, so observers see the configs even when a route fails.
            _carouselsFlow.value = featuredCarousal
            featuredCarousal.forEach { config ->
                fetchRouteStories(config.route ?: "").collect { stories ->
                    homeContent = homeContent.copy(
                        featuredCarousels = homeContent.featuredCarousels.filter { it.config !== config } + FeaturedCarouselNews(config = config, news = stories)
                    )
                }
            }
        }
    }

    /**
     * Requests comment counts for every story that allows comments in the home stories, the TV
     * carousel and the section carousels. Each count is then written into the matching stories in
     * place.
     */
    private suspend fun loadCommentCounts() {
        val allActiveUrls = mutableListOf<Triple<String, String, String>>()
        // Each entry is (id, link, id). A story that appears in more than one list is requested
        // once per list.
        allActiveUrls.addAll(homeContent.topNews.filter { it.isCommentsAllowed }
            .map { Triple(it.id, it.link, it.id) })

        allActiveUrls.addAll(homeContent
            .dTTVHealthCarousalNews.filter { it.isCommentsAllowed }
            .map { Triple(it.id, it.link, it.id) })

        val carousalActiveUrls =
            homeContent.dTTVCarousalNews.flatMap { it.news }.filterIsInstance<NewsStory>()
        allActiveUrls.addAll(carousalActiveUrls.filter { it.isCommentsAllowed }
            .map { Triple(it.id, it.link, it.id) })

        // Only the first story with the count's id is updated in each list, and in each section
        // carousel. The state is rebuilt afterwards even when no counts were fetched.
        commentsRepository?.fetchBulkCommentCounts(allActiveUrls)?.forEach { count ->
            homeContent.topNews.find { it.id == count.id }
                ?.setCommentsCount(count.commentsCount)

            homeContent.dTTVHealthCarousalNews.find { it.id == count.id }
                ?.setCommentsCount(count.commentsCount)

            homeContent.dTTVCarousalNews.forEach { carousel ->
                carousel.news.filterIsInstance<NewsStory>()
                    .find { it.id == count.id }
                    ?.setCommentsCount(count.commentsCount)
            }
        }

        // Build after comment counts refreshed
        buildHomeState()
    }

    /**
     * Sets loading, runs all loaders, then shows either the blocks or an error.
     */
    private fun loadHomeContent() {
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            // All loaders start together and awaitAll waits for them. fetchSiteMap returns as soon
            // as it has launched its own coroutine, so the site map can arrive after the blocks
            // are built.
            listOf(
                async { loadCarouselSections() },

                async { loadFeaturedCarousels() },

                async { loadTvHubCarousel() },

                async { fetchTrendingTopics() },

                async { fetchSiteMap() },

                async { fetchWeather() },

                async { fetchHomeStories() }
            ).awaitAll()

            // Content counts as empty only when the home stories, the section carousels and the TV
            // carousel are all empty. Weather or trending topics alone still give the error state.
            if (isHomeContentEmpty(homeContent)) {
                showErrorState()
            } else {
                buildHomeState()
                // The screen first shows blocks without comment counts, then again with them once
                // loadCommentCounts rebuilds the state.
                loadCommentCounts()
            }
        }
    }

    internal suspend fun loadTvHubCarousel() {
        // Skipped only when the TV config explicitly disables it. A missing config or slug fetches
        // nothing anyway.
        if (appConfig?.tvCarouselHomeConfig?.isEnabled == false) return

        appConfig?.tvCarouselHomeConfig?.slug?.let { slug ->
            fetchRouteStories(slug)
                .collect { stories ->
                    homeContent = homeContent.copy(dTTVHealthCarousalNews = stories)
                }
        }
    }

    /**
     * Launches its own coroutine and returns at once. Each site map emission replaces the stored
     * one.
     */
    internal fun fetchSiteMap() {
        viewModelScope.launch {
            fapiRepo.fetchSiteMap().collect { siteMap ->
                homeContent = homeContent.copy(siteMap = siteMap)
            }
        }
    }

    /** Today's weather of the selected location; a failed fetch leaves the weather block out. */
    private suspend fun fetchWeather() {
        // After a failure the flow stops and weatherData keeps its previous value.
        weatherRepo.getTodayWeatherFlow(weatherSharedPreferences.getSelectedLocationCode())
            .catch { Logger2.forest.debug("Weather fetch failed") }
            .collect { weather ->
                homeContent = homeContent.copy(weatherData = weather)
            }
    }

    private suspend fun fetchHomeStories() {
        // Each emission replaces topNews. With no emission, topNews stays as it was, which can
        // lead to the error state.
        fetchRouteStories("home").collect { stories ->
            homeContent = homeContent.copy(topNews = stories)
        }
    }

    /**
     * Does not rebuild the blocks; the new recipes show at the next buildHomeState.
     */
    internal fun fetchRecipesByIds(recipeIds: String) {
        viewModelScope.launch {
            fapiRepo.fetchRecipeByIds(recipeIds).collect { recipes ->
                _recipeListFlow.value = recipes
                homeContent = homeContent.copy(recipeTrendingCarousal = recipes)
            }
        }
    }

    /**
     * Starts from the general error texts and switches to the no-network texts when there is no
     * connection.
     */
    private fun showErrorState() {
        var title = app.getString(R.string.section_error_title_general)
        var msg = app.getString(R.string.section_error_msg_general)
        if (!AppUtils.isNetworkConnected(app)) {
            title = app.getString(R.string.section_error_title_no_network)
            msg = app.getString(R.string.section_error_msg_no_network)
        }
        setState { copy(isLoading = false, hasError = true, primaryErrorMessage = title, secondaryErrorMessage = msg) }
    }


    /** The news stories of a route; a failed fetch emits nothing. */
    private suspend fun fetchRouteStories(route: String): Flow<List<NewsStory>> =
        contentRepo.fetchRouteMaybeCached(route, apiKey, true).mapNotNull { result ->
            ((result as? ApiResult.Success)?.value as? TcogResponse)?.results?.filterNewsStories()
        }

    private fun isHomeContentEmpty(homeCoreData: HomeCoreData): Boolean =
        homeCoreData.topNews.isEmpty() && homeCoreData.dTTVCarousalNews.isEmpty() && homeCoreData.dTTVHealthCarousalNews.isEmpty()


    internal suspend fun fetchTrendingTopics(
    ) {
        // Only an explicit isEnabled of false stops this. A missing endpoint fetches nothing.
        if (appConfig?.homeConfig?.commonConfig?.trendingTopics?.isEnabled == false) return
        appConfig?.homeConfig?.commonConfig?.trendingTopics?.endpoint?.let { endpoint ->
            trendingTopicsRepo.loadTrendingTopics(endpoint)
                .collect { topics ->
                    homeContent = homeContent.copy(trendingTopicsItems = topics)
                }
        }
    }

    /**
     * Disposes the held disposable, if any. The lifecycle library cancels coroutines in
     * viewModelScope when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    companion object {
        /**
         * One shared Section instance with slug and title both set to home. Every caller of
         * getHomeSection gets the same object, so a change made through one reference shows in
         * all.
         */
        private val HOME_SECTION = Section().apply {
            slug = "home"
            title = "home"
        }

        fun getHomeSection(): Section = HOME_SECTION
    }

    /**
     * Reuses the cached id string when it holds more than one character. Otherwise it fetches the
     * trending galleries from url, caches their ids and loads those recipes.
     */
    fun getTrendingRecipesIds(url: String) {
        viewModelScope.launch {
            val recipeIds = sectionValueFlow.value
            when {
                recipeIds.length > 1 -> {
                   fetchRecipesByIds(recipeIds)
                }
                else -> {
                    fapiRepo.getTrendingRecipesIds(url).collect { gallery ->
                        // The ids of every group, comma separated, as fetchRecipeByIds takes them.
                        val trendingIds = gallery.galleries.flatMap { it.ids }.joinToString(",")
                        // Galleries with ids [a, b] and [c] give "a,b,c", which is cached here for
                        // the next call.
                        _sectionValueFlow.value = trendingIds
                        // Each gallery emission starts a further recipe fetch in its own
                        // coroutine.
                        fetchRecipesByIds(trendingIds)
                    }
                }
            }
        }
    }

    fun getCarouselsFlow(): StateFlow<List<FeaturedCarouselConfig>> {
        return carouselsFlow
    }

    fun getSelectedStory() = selectedStory

    fun setSelectedStory(newsStory: NewsStory?) {
        selectedStory = newsStory
    }


    /**
     * Null until a weather fetch has succeeded.
     */
    fun getWeatherToday(): WeatherToday? = homeContent.weatherData

    fun getSelectedSectionTitle() = selectedSectionTitle

    fun setSelectedSectionTitle(sectionTitle: String?) {
        selectedSectionTitle = sectionTitle
    }

    fun getSelectedUtility() = selectedUtility

    fun setSelectedUtility(utility: Utility?) {
        selectedUtility = utility
    }

    fun isDttvMustWatchNewsUpdated(): StateFlow<Boolean> = dttvMustWatchFlow

    /**
     * Runs only when the config has hub carousel sections, but it compares the stories of the TV
     * carousel slug against the held TV carousel.
     */
    fun fetchAndCompareDTTVMustWatchData() {
            if (appConfig?.hubCarouselSections.isNullOrEmpty()) return
            viewModelScope.launch {
                appConfig?.tvCarouselHomeConfig?.slug?.let { slug ->
                    fetchRouteStories(slug)
                        .collect { stories ->
                            _dttvMustWatchFlow.value = stories != homeContent.dTTVHealthCarousalNews
                        }
                }
            }
    }

    /**
     * Returns the index in topNews of the first story matching both the id and the collection id,
     * or -1 when none does. The return inside the inline lambda leaves the whole function.
     */
    fun getStoryIndex(capiId: String, storyId: String?): Int {
        homeContent.topNews
            .forEachIndexed { index: Int, newsStory: NewsStory ->
                if (capiId == newsStory.id && storyId == newsStory.collectionId) {
                    return index
                }
            }
        return -1
    }

    /**
     * Builds the video list argument from the given carousel stories and the selected story.
     */
    fun getStoryShareUrl(
        selectedNews: NewsStory, allNewsInCarousal: List<NewsStory>
    ): String {
        return allNewsInCarousal.buildVideoListJson(stringEncoderDecoder, selectedNews)
    }

    /**
     * Same as getStoryShareUrl, but takes its list from the held TV carousel.
     */
    fun getVerticalVideoNavigationArgument(selectedNews: NewsStory): String {
       return homeContent.dTTVHealthCarousalNews.buildVideoListJson(
            stringEncoderDecoder,
            selectedNews
        )
    }

    fun getFeaturedStoryIndex(capiId: String): Int {
        // Searches only the first featured carousel, by story id, and returns -1 when no story
        // matches.
        homeContent.featuredCarousels[0].news.forEachIndexed { index, newsStory ->
            if (newsStory.id == capiId) {
                return index
            }
        }
        return -1
    }

    fun fetchRecipeCollection(collectionId: String) {
        // Requests at most 100 items for the collection, passing the session id as the source.
        val recipeRequest = RecipeRequest(
            query = collectionId,
            size = 100,
            source = sessionId
        )
        viewModelScope.launch {
            // Replaces the featured recipe gallery without rebuilding the blocks.
            fapiRepo.fetchRecipeCollectionGallery(recipeRequest)
                .collect { gallery ->
                    homeContent = homeContent.copy(recipeFeaturedCarousal = gallery)
                }
        }
    }

    /**
     * Returns null when no section carousel has the section's slug. Otherwise it returns the index
     * of the first story matching both ids, or -1 when the carousel exists but no story matches.
     */
    fun getFirebaseCarousalNewsIndex(
        section: Section, capiId: String, storyId: String?
    ): Int? {
        homeContent.dTTVCarousalNews.find {
            it.section.slug == section.slug
        }?.news?.filterIsInstance<NewsStory>()?.forEachIndexed { index: Int, newsStory: NewsStory ->
            if (capiId == newsStory.id && storyId == newsStory.collectionId) {
                return index
            }
        } ?: return null
        return -1
    }

    /**
     * Sends a feature click for a recipe carousel item. The position arrives 0-based and is
     * reported 1-based, so 0 becomes "1".
     */
    fun trackRecipeCarouselClickEvent(
        position: Int,
        label: String,
        pageName: String,
        container: String,
        section: String,
        contentType: String
    ) {
        val contextData = HashMap<String, Any>()

        contextData["contentType"] = contentType
        // The page key uses the app version, the section and the content type. The caller's
        // pageName goes only into the feature click data.
        contextData["pageName"] = PageNameBuilder.buildPageKey(
            version = appInfo.getVersion(),
            section = section,
            section2 = contentType
        )
        val featureClickData = AnalyticsTracker.buildFeatureClick(
            appName = appInfo.getVersion(),
            section = section,
            container = container,
            position = (position + 1).toString(),
            label = label,
            pageType = contentType,
            pageName = pageName,
        )
        contextData["featureclick"] = featureClickData
        // Tracked under the caller's section.
        torviTecAnalytics.trackClickEvent(
            "feature.click",
            section,
            contentType,
            contextData
        )
    }

    /**
     * Adds the gallery id and the lowercased gallery total to the same data as
     * trackRecipeCarouselClickEvent; a total of "ALL" is sent as "all". The event is always
     * tracked under the home section, whatever section is passed.
     */
    fun trackRecipeHomeLozengeClickEvent(
        position: Int,
        label: String,
        pageName: String,
        container: String,
        section: String,
        contentType: String,
        galleryId: String,
        galleryTotal: String
    ) {
        val contextData = HashMap<String, Any>()

        contextData["contentType"] = contentType
        contextData["galleryId"] = galleryId
        contextData["galleryTotal"] = galleryTotal.lowercase()
        contextData["pageName"] = PageNameBuilder.buildPageKey(
            version = appInfo.getVersion(),
            section = section,
            section2 = contentType
        )
        val featureClickData = AnalyticsTracker.buildFeatureClick(
            appName = appInfo.getVersion(),
            section = section,
            container = container,
            position = (position + 1).toString(),
            label = label,
            pageType = contentType,
            pageName = pageName,
        )
        contextData["featureclick"] = featureClickData
        torviTecAnalytics.trackClickEvent(
            "feature.click",
            "home",
            contentType,
            contextData
        )
    }

}
