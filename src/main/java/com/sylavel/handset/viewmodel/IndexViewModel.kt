/*
 * Builds the index screen for a section by gathering stories, widgets, carousels and comment
 * counts from several repositories and turning them into an ordered list of UI blocks pushed
 * through transition. A LoadContentContent event starts the main path: carousels, score widgets
 * and health content load in parallel, then the stories (by location for MyLocal, by slug
 * otherwise), then comment counts, then block building. Story blocks are laid out first, then
 * index widgets, featured carousels and advertisements are inserted by position, so each insertion
 * sees the earlier ones. Fixtures for score widgets load separately and patch their score card
 * blocks in the current state.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.news.c3po.UserPreference
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.commonconfig.TopicBlock
import com.sylavel.api.content.model.NewsStory
import com.sylavel.commonapi.model.location.LocationDetail
import com.sylavel.commonapi.model.location.LocationSection
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.HealthTopicsCarousel
import com.sylavel.handset.config.Widget
import com.sylavel.handset.ui.states.IndexView.UIEvent
import com.sylavel.handset.ui.states.IndexView.UIState
import com.sylavel.handset.ui.states.IndexView.UiBlock
import com.sylavel.handset.utils.ConnectivityUtils
import com.sylavel.handset.utils.RegionMapping
import com.sylavel.handset.utils.RegionUtils
import com.sylavel.heraldsun.R
import com.sylavel.videos.util.StringEncoderDecoder
import comments.CommentRepository
import content.ContentRepository
import explore.ExploreTopic
import explore.ExploreTopicContent
import index.ContentFetchMode
import index.FeaturedCarousel
import index.IndexContent
import index.IndexItem
import index.IndexSectionData
import index.ScoreWidget
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import location.LocationRepository
import mappers.addDivider
import mappers.buildBannerBlock
import mappers.buildCompartmentBlock
import mappers.buildHeaderBlock
import mappers.buildLargeStoryBlock
import mappers.buildOpinionBlock
import mappers.buildScoreCardBlock
import mappers.buildStoryListBlocks
import mappers.buildTopStoriesBlock
import mappers.toFeaturedCarouselItems
import network.Resource
import news.NewsCategoryBuilder
import preferencemapping.toUserPreference
import preferences.PreferenceStore
import scorecard.ScoreCardState
import sports.SportsRepository
import sportswidget.ScoreWidgetData
import teams.TeamItem
import tracking.TrackingContext
import utilities.CarouselNavigation
import utilities.ConfigUtils
import java.util.Locale

class IndexViewModel(
    val apiKey: String,
    private val contentRepo: ContentRepository,
    private val newsCategoryBuilder: NewsCategoryBuilder,
    private val locationRepo: LocationRepository,
    private val commentRepo: CommentRepository,
    internal val sportsRepo: SportsRepository,
    private val stringEncoderDecoder: StringEncoderDecoder,
    val app: Application,
    private val trackingContextV2: TrackingContext
) : BaseViewModel<UIState, UIEvent>() {

    /**
     * Set only by loadLocationNews. It stays null until a location lookup succeeds and a matching
     * section is found, so getCurrentSection returns null before then.
     */
    private var currentLocation: LocationSection? = null
    /**
     * Featured carousels for the current slug. It starts empty and is replaced as a whole once
     * loadFeaturedCarousels has fetched every linked carousel.
     */
    private var newsStories: List<FeaturedCarousel>? = arrayListOf()
    /**
     * Holds stories, route contents, health topics and score widgets. ScorecardFixturesCollector
     * reads it and writes fixtures into its score widgets in place, so it is internal for reading
     * and private for replacing.
     */
    internal var contentState: IndexContent = IndexContent()
        private set
    private var selectedRoute: String? = null
    var currentSlug: String? = null

    /**
     * Read once at construction from the cached config. It is null when no config is cached or the
     * cached object is not an AppConfig, and every use below then falls back to no widgets, ads or
     * health content.
     */
    private val appConfig: AppConfig? =
        ConfigManager.getInstance(app).getCachedConfig(AppConfig::class.java) as? AppConfig


    private var viewState = IndexSectionData()

    override fun initialState(): UIState {
        return UIState(true, emptyList(), false)
    }
    /**
     * Returns -1 when no route content has this route or when the story is absent from it.
     */
    fun indexOfStoryInRoute(newsId: String, route: String): Int {
        val currentBlock =
            contentState.routeContents
                .find { it.route == route }
        return currentBlock?.stories?.indexOfFirst { it.id == newsId } ?: -1
    }

    /**
     * Only content loading and scorecard fixture fetching are handled here. Every other event is
     * ignored.
     */
    override fun onEvent(event: UIEvent) {
        when (event) {
            is UIEvent.LoadContentContent -> loadContent(event.fetchMode)
            is UIEvent.FetchScorecardFixtures -> fetchScorecardFixtures(
                event.sportsType,
                event.series,
                event.seasonId,
                event.round
            )
            else -> Unit
        }
    }

    fun getNewsStories(): List<FeaturedCarousel>? {
        return newsStories
    }
    /**
     * Only the first carousel is searched. The result is -1 when there are no carousels, the first
     * has no stories, or the id is absent.
     */
    fun indexOfFirstCarouselStory(capiId: String) =
        when (newsStories?.firstOrNull() != null) {
            true -> newsStories!![0].stories?.indexOfFirst { it.id == capiId } ?: -1
            false -> -1
        }

    fun getCurrentSection() = currentLocation?.run {
        Section(
            this.caption,
            this.route,
            this.domain
        )
    }

    fun indexOfStory(capiId: String) =
        contentState.stories
            .indexOfFirst { it.id == capiId }

    fun buildShareUrl(selectedNews: NewsStory, allNewsInCarousal: List<NewsStory>) =
        CarouselNavigation.encode(allNewsInCarousal, stringEncoderDecoder, selectedNews)

    /**
     * Uses only the first topic block of the explore configuration. It returns null if the
     * configuration, its blocks, the first block's data or the resulting topic list is missing or
     * empty.
     */
    private fun buildExploreTopicsBlock(): UiBlock.ExploreTopicsCarousalUIModel? {
        val exploreTopicConfiguration = ConfigUtils.readExploreTopicConfiguration(app)

        val topicBlocks = exploreTopicConfiguration?.topicBlocks ?: return null
        val exploreTopicsBlock: TopicBlock =
            topicBlocks.firstOrNull() ?: return null

        val list = exploreTopicsBlock.data ?: return null

        val topicList: MutableList<ExploreTopic> = mutableListOf()

        // Each missing field becomes an empty string, so an entry is never dropped for lacking
        // data.
        list.forEach {
            val content = ExploreTopicContent(
                it.content?.type ?: "",
                it.content?.value ?: ""
            )

            topicList.add(
                ExploreTopic(
                    content,
                    it.description ?: "",
                    it.imageUrl ?: "",
                    it.title ?: ""
                )
            )
        }
        return if (topicList.isNotEmpty()) {
            UiBlock.ExploreTopicsCarousalUIModel(topicList, exploreTopicsBlock.title)
        } else {
            null
        }
    }
    private fun buildUiBlocks(contentFetchMode: ContentFetchMode) {
        // The category builder decides the sequence of index items from the stories and health
        // topics. This loop only maps each item to its UI block.
        val blockItems =
            newsCategoryBuilder.buildIndexItems(
                contentState.stories.toMutableList(),
                contentState.healthTopics,
                contentFetchMode.section
            )

        val items = mutableListOf<UiBlock>()
        items.add(UiBlock.VerticalSpacer(24.dp))
        if (contentFetchMode is ContentFetchMode.MyLocal) {
            items.add(
                UiBlock.CompartmentBlock(
                    listOf(
                        UiBlock.ChangeMyLocalBlock,
                        UiBlock.VerticalSpacer(24.dp)
                    )
                )
            )
        }

        if (contentFetchMode is ContentFetchMode.TopStories) {
            items.add(
                buildTopStoriesBlock(
                    contentState.stories
                )
            )
        }

        // A divider follows every item except the last, even items that add no block such as
        // AdSlot or an absent explore carousel. The last item is followed by a spacer instead.
        for ((index, blockItem) in blockItems.withIndex()) {
            when (blockItem) {
                is IndexItem.ExploreTopics -> {
                    buildExploreTopicsBlock()?.let { items.add(it) }
                }

                is IndexItem.LargeStory -> items.add(buildLargeStoryBlock(blockItem.content as NewsStory))
                is IndexItem.Header -> items.add(buildHeaderBlock(blockItem.title, blockItem.stories))
                is IndexItem.Compartment -> buildCompartmentBlock(blockItem)?.let { items.add(it) }
                is IndexItem.StoryList -> items.addAll(buildStoryListBlocks(blockItem))
                is IndexItem.Banner -> items.add(buildBannerBlock(blockItem))
                is IndexItem.Opinion -> items.add(
                    buildOpinionBlock(
                        blockItem.stories,
                        appConfig?.getSitemapSections(app)
                            ?.find { it.title.lowercase(Locale.ROOT) == "opinion" })
                )

                is IndexItem.HeroStory -> items.add(UiBlock.HeroValsaRa(blockItem.content as NewsStory))
                is IndexItem.SemiMediumThumbnailStory -> items.add(
                    UiBlock.SemiMediumHorizontalThumbnailValsaRa(blockItem.content as NewsStory)
                )
                is IndexItem.MediumThumbnailStory -> items.add(
                    UiBlock.MediumHorizontalThumbnailValsaRa(blockItem.content as NewsStory)
                )
                is IndexItem.SmallThumbnailStory -> items.add(
                    UiBlock.SmallHorizontalThumbnailValsaRa(blockItem.content as NewsStory)
                )
                is IndexItem.AdSlot -> Unit
                else -> Unit
            }
            if (index != blockItems.size - 1) {
                items.addDivider(R.color.divider_bg)
            } else {
                items.add(UiBlock.VerticalSpacer(24.dp))
            }
        }

        // Widgets go in before carousels and ads. Carousel positions are plain indexes into this
        // list, and ad positions are resolved by looking up story blocks after these insertions.
        insertIndexWidgets(items, contentFetchMode)
        addFeaturedCarousels(items)
        //Blocks have been built. We can now add advertisements.
        insertAdvertisements(items)
        //Blocks are built and advertisements inserted.
        transition { copy(isLoading = false, uiBlocks = items) }
    }

    /**
     * Only stories that allow comments are sent, as id and link pairs. Each returned count is
     * written onto the story with the same id, and blocks are built afterwards so they show the
     * counts.
     */
    private suspend fun loadComments(contentFetchMode: ContentFetchMode) {
        val params = arrayListOf<Pair<String, String>>()
        contentState.stories.filter { it.isCommentsAllowed }.forEach {
            params.add(it.id to it.link)
        }

        commentRepo.fetchCommentCounts(params)
            .forEach { result ->
                contentState.stories.find { result.id == it.id }
                    ?.setCommentsCount(result.count)
            }
        buildUiBlocks(contentFetchMode)
    }

    /**
     * Steps run in order inside one coroutine. The parallel loaders finish before stories are
     * fetched, and stories must be present before comments load. With no stories, an error state
     * is shown and no blocks are built.
     */
    private fun loadContent(contentFetchMode: ContentFetchMode) {
        viewModelScope.launch {
            val slug = contentFetchMode.section.slug
            loadSportsTeams(slug)
            if (contentFetchMode is ContentFetchMode.MyLocal) {
                loadLocationNews(slug)
            } else {
                loadContentBySlug(slug)
            }
            if (contentState.stories.isEmpty()) {
                showErrorStateFor(contentFetchMode)
            } else {
                loadComments(contentFetchMode)
            }
        }
    }

    private suspend fun fetchContentByRoute(route: String, slug: String) {
        val url = ConfigUtils.getRouteContentUrl(app, slug, route)
        val locale =
            RegionMapping.regionForRoute(slug) ?: RegionUtils.getDefaultRegion(app)

        contentRepo.fetchRouteContent(
            url,
            locale
        )
            .collect { result ->
                if (result is Resource.Success) {
                    contentState = contentState.copy(routeContents = result.data)
                }
            }
    }

    private suspend fun fetchSectionNews(route: String, slug: String) {
        val urlPath = ConfigUtils.getSectionNewsUrl(app, slug)
        val locale =
            RegionMapping.regionForRoute(slug) ?: RegionUtils.getDefaultRegion(app)

        collectNewsStream(urlPath, locale, route)
    }

    // Loads the section's widgets and carousels in parallel.
    private suspend fun loadSportsTeams(slug: String) {
        // coroutineScope waits for all four launches, so loadContent continues only after every
        // loader has finished.
        coroutineScope {
            launch { loadFeaturedCarousels(slug) }
            launch { loadIndexWidgets(slug) }
            launch { loadHealthTopics() }
            launch { loadHealthShorts() }
        }
    }

    /**
     * Keeps only enabled carousel configs whose linked routes contain the slug. Configs without a
     * route are skipped. Fetches run one after another inside a single async, so results keep the
     * config order.
     */
    private suspend fun loadFeaturedCarousels(slug: String) {
        coroutineScope {
            val flattenCarousals =
                ConfigUtils.getAppConfig(app)?.featuredCarousalConfig?.filter {
                    (it.linkedRoutes?.contains(slug) ?: false) && it.isEnabled
                }?.toMutableList()
                    ?: emptyList()
            val temp = mutableListOf<FeaturedCarousel>()
            val job = async {
                flattenCarousals.forEach { config ->
                    val route = config.route ?: return@forEach
                    contentRepo.fetchCollection(route, apiKey)
                        .collect { result ->
                            if (result is Resource.Success) {
                                // Each success emission adds an entry, so a collection that emits
                                // success more than once adds more than one carousel.
                                temp.add(FeaturedCarousel(config, result.data))
                            }
                        }
                }
            }
            job.await()
            newsStories = temp
        }
    }

    /**
     * Does nothing unless health shorts are enabled and have a slug. A successful fetch is stored
     * in viewState.
     */
    private suspend fun loadHealthShorts() {
        val healthShortEnabled = appConfig?.healthShortsConfig?.isEnabled == true
        if (!healthShortEnabled) {
            return
        }
        val route = appConfig?.healthShortsConfig?.slug ?: return

        contentRepo.fetchCollection(route, apiKey)
            .collect { result ->
                if (result is Resource.Success) {
                    viewState = viewState.copy(healthShorts = result.data)
                }
            }
    }

    /**
     * Launched in viewModelScope rather than the caller's scope, so loadIndexWidgets does not wait
     * for fixtures. Widgets lacking available data, a current season, a round number or a season
     * id are skipped.
     */
    private fun loadScorecardFixtures() {
        viewModelScope.launch {
            contentState.scoreWidgets?.forEach { widget ->
                val data = widget.data as? ScoreWidgetData.Available ?: return@forEach
                val currentSeason = data.season?.currentSeason ?: return@forEach
                val round = currentSeason.currentRound?.number ?: return@forEach
                val seasonId = currentSeason.id ?: return@forEach
                launch { fetchScorecardFixtures(data.path, data.series, seasonId, round) }
            }
        }
    }

    /**
     * Marks the matching score card as loading, then hands each fixtures result to
     * ScorecardFixturesCollector. If blocks are not built yet, the state updates find no card and
     * return without change.
     */
    private fun fetchScorecardFixtures(sportsType: String, series: Int, seasonId: Int, round: Int) {
        viewModelScope.launch {
            updateScoreCardWithResult(ScoreCardState.Loading, sportsType, series)
            // This local shadows the constructor's apiKey, so fixtures use the scores key from
            // resources.
            val apiKey = app.getString(R.string.scores_apikey)
            sportsRepo.fetchFixtures(sportsType, series, seasonId, round, apiKey)
                .collect(ScorecardFixturesCollector(this@IndexViewModel, sportsType, series))
        }
    }

    /**
     * For each success, the user's saved postcode and suburb select a location section. That
     * section's domain picks the news URL and region, and its route goes to fetchNews through
     * collectNewsStream.
     */
    private suspend fun loadLocationNews(slug: String) {
        transition { copy(isLoading = true) }
        locationRepo.fetchLocations(slug)
            .collect { result ->
                if (result is Resource.Success) {
                    currentLocation = findLocationSection(result.data)
                    selectedRoute = slug
                    currentLocation?.let { fetchSectionNews(it.route, it.domain) }
                }
            }
    }

    /**
     * Every successful emission replaces the stories, so the last success wins.
     */
    private suspend fun loadContentBySlug(slug: String) {
        contentRepo.fetchCollection(slug, apiKey)
            .collect { result ->
                if (result is Resource.Success) {
                    contentState = contentState.copy(stories = result.data)
                }
            }
    }

    private suspend fun collectNewsStream(route: String, locale: String, slug: String) =
        contentRepo.fetchNews(route, slug, locale)
            .collect { result ->
                if (result is Resource.Success) {
                    contentState = contentState.copy(stories = result.data)
                }
            }

    /**
     * Takes enabled widgets of type "scorecard" from every index config whose routes contain the
     * slug and fetches them in parallel. Each is wrapped with empty fixtures before the fixture
     * fetches start.
     */
    private suspend fun loadIndexWidgets(slug: String) {
        coroutineScope {
            val widgets =
                appConfig?.indexConfig?.filter { it.routes.contains(slug) }
                    ?.flatMap { it.commonConfig?.widgets ?: listOf() }
                    ?.filter { it.enabled && it.type == "scorecard" }
                    ?.map { async { ScorecardWidgetLoader(this@IndexViewModel, it)() } }
                    ?.awaitAll()

            contentState = contentState.copy(scoreWidgets = widgets?.map { ScoreWidget(it, emptyList()) })
            loadScorecardFixtures()
        }
    }

    /**
     * Fetches each enabled carousel with a route in turn, keeping carousel order. With no health
     * topics section, the run branch stores an empty list.
     */
    private suspend fun loadHealthTopics() {
        val carousels = mutableListOf<Pair<HealthTopicsCarousel, List<NewsStory>>>()

        appConfig?.healthTopicsCarouselSection?.let { healthTopicsCarouselSection ->
            healthTopicsCarouselSection.forEach { carousel ->
                val route = carousel.route
                if (carousel.isEnabled && route != null) {
                    contentRepo.fetchCollection(route, apiKey)
                        .collect { result ->
                            if (result is Resource.Success) {
                                carousels.add(carousel to result.data)
                            }
                        }
                }
            }
        } ?: run {
            contentState = contentState.copy(healthTopics = carousels)
            return
        }

        contentState = contentState.copy(healthTopics = carousels)
    }

    /**
     * Requires case-insensitive matches on both postcode and suburb. Regions are checked in the
     * key order of RegionMapping.regions(), and the first region with a matching section wins.
     * Without a match, null is returned.
     */
    private fun findLocationSection(list: List<LocationDetail>): LocationSection? {
        val preference: UserPreference = PreferenceStore.preferences().value.toUserPreference()
        val detail = list.find {
            it.postcode.equals(preference.postcode, ignoreCase = true) &&
                    it.suburb.equals(preference.suburb, ignoreCase = true)
        }
        for (domain in RegionMapping.regions().keys) {
            val section = detail?.sections?.find { it.domain == domain }
            if (section != null) {
                return section
            }
        }
        return null
    }

    /**
     * Finds the score widget whose available data matches the widget's path and series. Nothing is
     * inserted if none matches or buildScoreCardBlock returns null.
     */
    private fun addScoreCardBlock(
        items: MutableList<UiBlock>,
        widget: Widget,
        indexToAddAdvertisement: Int
    ) {
        val feature = contentState.scoreWidgets
            ?.find {
                val scores = it.data as? ScoreWidgetData.Available

                scores?.path == widget.path
                        && scores != null && scores.series == widget.series
            }
            ?: return
        val scoreCardUiBlock = buildScoreCardBlock(feature, app) ?: return
        items.add(indexToAddAdvertisement, scoreCardUiBlock)
    }

    /**
     * Uses the first team carousel config linked to the slug and lists the sub-sections of the
     * sport whose slug equals its teamRoute. A missing image becomes an empty string.
     */
    private fun addTeamsCarousel(
        items: MutableList<UiBlock>,
        indexToAddAdvertisement: Int,
        slug: String
    ) {
        val properties = ConfigUtils.getAppConfig(app)
            ?.teamCarousalConfig
            ?: return


        val carousalConfig =
            properties.find {
                it.linkedRoutes?.contains(slug) ?: false
            } ?: return

        val teams = ConfigUtils.getTeams(app)
        val sportsSections =
            teams?.sports
                ?.find { it.slug == carousalConfig.teamRoute }
                ?.subSections ?: return

        val data = arrayListOf<TeamItem>()
        sportsSections.forEach {
            data.add(
                TeamItem(
                    it.image ?: "",
                    it.slug,
                    it.title
                )
            )
        }


        items.add(
            indexToAddAdvertisement,
            UiBlock.TeamsCarousalUIModel(data)
        )
    }

    /**
     * The story blocks are snapshotted once, so every ad position counts stories only, never
     * earlier ads.
     */
    private fun insertAdvertisements(items: MutableList<UiBlock>) {
        var tempItems: List<UiBlock>

        tempItems = items.filterIsInstance<UiBlock.StoryUIBlock>().toMutableList()
        appConfig?.commonIndexConfig?.widgets?.forEach { widget ->
            insertAdvertisement(widget, tempItems, items)
        }
    }

    /**
     * Position is 1-based among story blocks. For example, position 3 inserts before the third
     * story block at its current index. With fewer stories, the index falls back to the number of
     * story blocks.
     */
    private fun insertAdvertisement(
        widget: Widget,
        tempItems: List<UiBlock>,
        items: MutableList<UiBlock>
    ) {
        val storyAtIndexPosition =
            tempItems.getOrNull((widget.position - 1)) as? UiBlock.StoryUIBlock

        var indexToAddAdvertisement =
            storyAtIndexPosition?.let { items.indexOf(it) } ?: tempItems.size
        when (widget.type) {
            "advertisement" -> items.add(indexToAddAdvertisement, UiBlock.Advertisement)
        }
    }

    private fun addFeaturedCarousels(items: MutableList<UiBlock>) {
        this.newsStories?.forEach { carousel ->
            addFeaturedCarousel(
                items = items,
                carousel = carousel
            )
        }
    }

    /**
     * Carousels without stories are skipped. A position is converted with toInt() and used
     * 1-based: "5" with 20 blocks inserts at index 4. A position at or past the list size, or no
     * position at all, appends to the end.
     */
    private fun addFeaturedCarousel(items: MutableList<UiBlock>, carousel: FeaturedCarousel) {

        val stories = carousel.stories
        if (stories.isEmpty()) {
            return
        }

        carousel.config?.position?.let { position ->
            val positionIndex = position.toInt()
            if (positionIndex >= items.size) {
                items.add(
                    UiBlock.FeaturedCarousalUIModel(
                        toFeaturedCarouselItems(stories),
                        carousel.config?.route
                    )
                )
            } else {
                items.add(
                    positionIndex - 1,
                    UiBlock.FeaturedCarousalUIModel(
                        toFeaturedCarouselItems(stories),
                        carousel.config?.route
                    )
                )
            }
        } ?: run {
            items.add(
                UiBlock.FeaturedCarousalUIModel(
                    toFeaturedCarouselItems(stories),
                    carousel.config?.route
                )
            )
        }
    }

    private fun insertIndexWidgets(
        blocks: MutableList<UiBlock>,
        contentFetchMode: ContentFetchMode
    ) {
        val slug = contentFetchMode.section.slug
        val indexConfig = appConfig?.indexConfig?.filter { it.routes.contains(slug) }


        // Snapshot taken before any widget is inserted, so widget positions count original story
        // blocks. indexOf still finds each story's shifted index in blocks.
        val tempItems = blocks.filterIsInstance<UiBlock.StoryUIBlock>().toMutableList()
        indexConfig?.forEach { config ->
            config.commonConfig?.widgets?.forEach { widget ->
                insertWidget(widget, tempItems, this, blocks, slug)
            }
        }

    }

    private fun insertWidget(
        widget: Widget,
        tempItems: List<UiBlock>,
        indexViewModel: IndexViewModel,
        blocks: MutableList<UiBlock>,
        slug: String?
    ) {

        val storyAtIndexPosition =
            tempItems.getOrNull((widget.position - 1)) as? UiBlock.StoryUIBlock

        val indexToAddAdvertisement =
            storyAtIndexPosition?.let { blocks.indexOf(it) } ?: tempItems.size
        when (widget.type) {
            "scorecard" -> indexViewModel.addScoreCardBlock(
                blocks,
                widget,
                indexToAddAdvertisement
            )

            "teams-carousal" -> indexViewModel.addTeamsCarousel(
                blocks,
                indexToAddAdvertisement,
                slug!!
            )
        }
    }

    /**
     * The general texts are the default, MyLocal swaps in its own empty-news message, and a lost
     * connection overrides both title and message.
     */
    private fun showErrorStateFor(contentFetchMode: ContentFetchMode) = with(app) {
        var title = getString(R.string.section_error_title_general)
        var msg = getString(R.string.section_error_msg_general)
        if (contentFetchMode is ContentFetchMode.MyLocal) {
            msg = getString(R.string.my_local_empty_news_error)
        }

        if (!ConnectivityUtils.isConnected(app)) {
            title = getString(R.string.section_error_title_no_network)
            msg = getString(R.string.section_error_msg_no_network)
        }
        transition { copy(isLoading = false, errorTitle = title, errorMessage = msg) }
    }

    /**
     * Works on a copy of the current blocks and replaces only the first score card with this
     * sports type and series. It returns without a transition when no such card is shown.
     */
    internal fun updateScoreCardWithResult(
        state: ScoreCardState,
        sportsType: String,
        series: Int
    ) {
        val scoreCardBlocks = uiState.value.uiBlocks
            .toMutableList()

        val scoreCard =
            scoreCardBlocks.filterIsInstance<UiBlock.ScoreCardWithHeaderUIModel>()
                .find { scoreCard ->
                    scoreCard.sportsType == sportsType &&
                            scoreCard.series == series
                }
                ?: return

        val updatedScoreCard = scoreCard.copy(scoreCardState = state)
        scoreCardBlocks[scoreCardBlocks.indexOf(scoreCard)] = updatedScoreCard
        transition { copy(uiBlocks = scoreCardBlocks) }
    }
}
