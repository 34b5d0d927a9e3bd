/*
 * Drives a section index screen: it loads a section's stories, layouts, featured carousels,
 * scorecard seasons and health carousels, then turns them into an ordered list of UI blocks
 * published as state. loadContent runs one coroutine in a fixed order: the four supplementary
 * loads in fetchData run side by side and all finish, then the request-specific story fetch, the
 * carousel layout fetch and the comment counts, and finally buildUiBlocks. Each result collector
 * is handed this view model and can write back into sectionState, contentState, the page title or
 * the location section, which the block builder reads. Config-driven widgets, featured carousels
 * and adverts are inserted relative to the story blocks after the feed is laid out. Scorecard
 * fixtures load separately and replace one matching block in the published list.
 */
package app.home

import android.app.Application
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.commonapi.model.location.LocationDetail
import com.sylavel.commonapi.model.location.LocationSection
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.Widget
import com.sylavel.handset.ui.states.IndexView.UIEvent
import com.sylavel.handset.ui.states.IndexView.UIState
import com.sylavel.handset.ui.states.IndexView.UiBlock
import com.sylavel.heraldsun.R
import com.sylavel.videos.util.StringEncoderDecoder
import app.content.ContentClient
import app.feed3.SectionFeedBuilder
import app.whatsnew.LocationRepository
import app.comments3.CommentLoader
import app.comments3.CommentServiceFactory
import app.model.Content as Content2
import app.model.TopicsItemData
import app.preference.UserPreferenceStore
import app.preference.UserPreferenceMapper
import app.news.FeaturedCarouselNews
import app.news.HealthContent
import app.news.HomeCoreData
import app.news.HomeItem
import app.news.IndexCoreData
import app.news.ScorecardData
import app.news.SectionContentRequest
import app.article.composables.TeamCarouselItem
import app.content2.getAppConfig
import app.content2.getStoredExploreTopics
import app.content2.getStoredTeams
import app.videos.feed.buildVideoListJson
import app.home.blocks.addDividerWithSpacing
import app.home.blocks.buildAuthorCompartment
import app.home.blocks.buildColoredNewsCompartment
import app.home.blocks.buildCommentaryCompartment
import app.home.blocks.buildLayoutTitledStories
import app.home.blocks.buildOpinionCompartment
import app.home.blocks.buildScoreCardModel
import app.home.blocks.buildVideoHeroCompartment
import app.home.blocks.buildVideoShortsCompartment
import app.home.blocks.buildStoryItems
import designsystem.components.ScoreState
import app.sports.SportsRepository
import tracking.ArticleFeed
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.DomainKeys
import com.sylavel.handset.utils.domainKeyFor
import com.sylavel.handset.utils.getEnvironmentKey
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * MVI view model over UIState and UiEvent; only UIEvent values are handled, through handleEvent.
 */
class IndexViewModel(
    val apiKey: String,
    internal val contentRepo: ContentClient,
    private val newsCategoryBuilder: SectionFeedBuilder,
    private val locationRepo: LocationRepository,
    internal val sportsRepo: SportsRepository,
    private val stringEncoderDecoder: StringEncoderDecoder,
    val app: Application,
    private val trackingContextV2: ArticleFeed,
    repositoryFactory: CommentServiceFactory,
) : MviViewModel<UIState, UiEvent>() {
    /**
     * Replaced wholesale by each featured carousel fetch; getFeaturedStoryIndex only reads its
     * first entry.
     */
    private var featureCarouselList: MutableList<FeaturedCarouselNews>? = mutableListOf()
    /**
     * Usually replaced through copy, but fetchCommentCounts mutates commentsCount on the stories
     * it holds in place.
     */
    internal var sectionState: IndexCoreData = IndexCoreData()
    /**
     * Read once from the cache at construction; if it is missing or of another type it is null,
     * and every config-driven widget, advert, health load and scorecard season is skipped.
     */
    private val appConfig: AppConfig? =
        ConfigManager.getInstance(app).getCachedConfig(AppConfig::class.java) as? AppConfig
    /**
     * In this class it is only written through setContentState.
     */
    internal var contentState: HomeCoreData = HomeCoreData()
    /**
     * Chosen once: RETROFIT only when the flag is true, APOLLO otherwise, including when appConfig
     * is null.
     */
    private val repository: CommentLoader? =
        if (appConfig?.coralUpgradeConfig?.isCoralV9Enabled == true) {
            repositoryFactory.create(CommentServiceFactory.ClientType.RETROFIT)
        } else {
            repositoryFactory.create(CommentServiceFactory.ClientType.APOLLO)
        }
    private var pageTitle: String? = null
    /**
     * Set through setLocationSection and read only by getLocationAsSection.
     */
    private var locationSection: LocationSection? = null
    var selectedSlug: String? = null

    fun getFeatureCarouselList() = featureCarouselList

    /**
     * Starts with an empty block list; buildUiBlocks and the collectors replace this state later.
     */
    override fun createInitialState(): UIState {
        return UIState(true, emptyList(), false)
    }

    /**
     * Uses only the first stored topic block; returns null when there are no stored topics, the
     * block has no data, or its data maps to an empty list. Null content type, content value,
     * image, title or description become empty strings, so a block with 3 entries always yields 3
     * items under the block's title.
     */
    private fun buildExploreTopicsBlock(): UiBlock.ExploreTopicsCarousalUIModel? {
        val topic = app.getStoredExploreTopics()?.topicBlocks?.firstOrNull() ?: return null

        val topics = topic.data?.map {
            TopicsItemData(
                content = Content2(
                    it.content?.type ?: "",
                    it.content?.value ?: "",
                ),
                image_url = it.imageUrl ?: "",
                title = it.title ?: "",
                description = it.description ?: ""
            )
        } ?: return null
        return if (topics.isEmpty()) null else UiBlock.ExploreTopicsCarousalUIModel(
            topics = topics,
            title = topic.title
        )
    }

    /**
     * Builds the feed from a copy of the current news list, so the feed builder cannot change
     * sectionState.news through it.
     */
    private fun buildUiBlocks(request: SectionContentRequest) {

        // build up the feed
        val dataModel = newsCategoryBuilder.buildHomeFeed(
            sectionState.news.toMutableList(),
            sectionState.layouts,
            request.section,
        )

        // Block order: a 24dp top spacer, the change-location compartment for local content, the
        // author compartment for author requests, then one group per feed item, then injected
        // widgets, featured carousels and adverts.
        val models = mutableListOf<UiBlock>().apply {
            add(UiBlock.VerticalSpacer(24.dp))

            if (request is SectionContentRequest.LocalContent) {
                add(
                    UiBlock.CompartmentBlock(
                        listOf(
                            UiBlock.ChangeMyLocalBlock,
                            UiBlock.VerticalSpacer(24.dp),
                        )
                    )
                )
            }

            if (request is SectionContentRequest.ContentByAuthorIdAndDomain) {
                add(
                    buildAuthorCompartment(sectionState.news)
                )
            }

            // Each feed item gives zero, one or several blocks, and a separator follows every item
            // even when it gave none. With 3 items: blocks of item 1, divider, blocks of item 2,
            // divider, blocks of item 3, then a 24dp spacer.
            dataModel.forEachIndexed { index, model ->
                when (model) {
                    is HomeItem.FeaturedNewsItem -> {
                        add(buildColoredNewsCompartment(model.news, model.collection))
                    }

                    is HomeItem.OpinionNews -> add(
                        buildOpinionCompartment(
                            model.news,
                            appConfig?.getSitemapSections(app)
                                ?.firstOrNull { it.title.lowercase() == "opinion" },
                        )
                    )

                    is HomeItem.ContentCard -> {
                        // The casts in these branches require model.news to be a NewsStory; any
                        // other type throws ClassCastException and aborts the block build.
                        add(
                            UiBlock.HeroValsaRa(
                                newsStory = (model.news as NewsStory),
                            ),
                        )
                    }

                    is HomeItem.NewsListItem -> add(buildCommentaryCompartment(model))

                    is HomeItem.ContentPromo -> {
                        add(
                            buildVideoHeroCompartment(
                                news = (model.news as NewsStory),
                            )
                        )
                    }

                    is HomeItem.ContentBanner -> {
                        add(
                            UiBlock.MediumHorizontalThumbnailValsaRa(
                                newsStory = (model.news as NewsStory),
                            ),
                        )
                    }

                    is HomeItem.ContentTile -> {
                        add(
                            UiBlock.SemiMediumHorizontalThumbnailValsaRa(
                                newsStory = (model.news as NewsStory),
                            ),
                        )
                    }

                    is HomeItem.ContentSpotlight -> {
                        add(
                            UiBlock.SmallHorizontalThumbnailValsaRa(
                                newsStory = (model.news as NewsStory),
                            ),
                        )
                    }

                    is HomeItem.ContentFeature -> {
                        /* no-op */
                    }

                    is HomeItem.TitledNewsItem -> {
                        addAll(
                            buildLayoutTitledStories(
                                model,
                            )
                        )
                    }

                    is HomeItem.ListTitledItem -> {
                        // The shorts compartment may be null; then nothing is added for this item,
                        // but its separator still is.
                        buildVideoShortsCompartment(model)?.let(::add)
                    }

                    // EmptyItem is the slot where the explore topics carousel goes; it adds
                    // nothing when buildExploreTopicsBlock returns null.
                    HomeItem.EmptyItem -> {
                        buildExploreTopicsBlock()?.let(::add)
                    }

                    // The other feed items have no block on this index.
                    else -> {
                        /* no-op */
                    }
                }

                if (index != dataModel.lastIndex) {
                    addDividerWithSpacing(this, R.color.divider_bg)
                } else {
                    add(UiBlock.VerticalSpacer(24.dp))
                }
            }

            // Order matters: widget blocks and adverts locate their slot by searching for story
            // blocks, while featured carousels use absolute list positions, so every insertion
            // made earlier shifts where later ones land.
            injectWidgetBlocks(
                this,
                request,
            )
            injectFeaturedCarousels(this)
            injectWidgets(this)

            // Publishes the finished list; the same list is the receiver of apply here.
            setState(
                SetListStateUpdate(this),
            )
        }
    }

    /**
     * Asks only for stories that allow comments, sending id, link and id again for each one; with
     * 5 stories of which 2 allow comments, 2 triples are sent.
     */
    private suspend fun fetchCommentCounts(request: SectionContentRequest) {
        val stories = sectionState.news.filter { it.isCommentsAllowed }
        val commentsRequest = arrayListOf<Triple<String, String, String>>()
        commentsRequest += stories.map { Triple(it.id, it.link, it.id) }
        // Counts are matched back by id and written into the stored story objects; a null
        // repository or a null result leaves the counts as they were.
        repository?.fetchBulkCommentCounts(commentsRequest)?.let { commentCounts ->
            commentCounts.forEach { comment ->
                sectionState.news.find { it.id == comment.id }?.apply {
                    commentsCount = comment.commentsCount
                }
            }
        }
        // Runs even when no counts were fetched, so every loadContent call ends by rebuilding the
        // block list.
        buildUiBlocks(request)
    }

    private fun loadContent(
        request: SectionContentRequest
    ) {
        // Every step below is suspending and runs in sequence, so comment counts and the block
        // build only start after all loads before them have finished collecting.
        viewModelScope.launch {
            // Returns only after all four parallel loads are done, so the scorecard seasons,
            // featured carousels and health data are set before the stories arrive.
            fetchData(request.section.slug)
            when (request) {
                is SectionContentRequest.ContentByAuthorIdAndDomain -> {
                    // For author requests the section slug is passed as the author id.
                    fetchNewsStories(
                        request.section.slug,
                        request.section.domain,
                    )
                }

                is SectionContentRequest.LocalContent -> {
                    // The collector receives the slug as the title.
                    loadLocationSection(
                        request.section.slug,
                    )
                }

                is SectionContentRequest.ContentByRoute,
                is SectionContentRequest.ContentByRouteAndDomain -> {
                    fetchNewsForRoute(
                        request.section.route,
                        request.section.domain,
                    )
                }
            }
            // The layout fetch always uses apiKey, whatever domain the request names.
            fetchCarouselItems(request.section.slug)
            fetchCommentCounts(request)
        }
    }

    private suspend fun fetchNewsStories(
        authorId: String,
        domain: String,
    ) {
        // The author's stories are queried within the section's domain.
        contentRepo.fetchByAuthor(
            authorId = authorId,
            query = domain,
        ).collect(
            TcogResultCollector(
                viewModel = this,
            )
        )
    }

    private suspend fun fetchNewsForRoute(
        route: String,
        domain: String,
    ) {
        // Uses the key for the section's domain when domainKeyFor has one, otherwise the
        // environment key.
        fetchStoryList(
            key = domainKeyFor(domain) ?: app.getEnvironmentKey(),
            section = route,
        )
    }

    // loads the section's supplementary data side by side
    private suspend fun fetchData(
        route: String
    ): Unit = coroutineScope {
        launch { fetchFeaturedCarouselByRoute(route) }
        launch { fetchScoreCardSeasons(route) }
        launch { fetchHealthTopics() }
        launch { fetchHealthShortsCarouselNews() }
    }

    /**
     * Runs in viewModelScope, so fetchScoreCardSeasons returns without waiting for these season
     * loads.
     */
    private fun loadScoreCards() {
        viewModelScope.launch {

            // Only successful season responses with both a current season id and a current round
            // number start a season coroutine; each one runs as its own child, in parallel with
            // the others.
            sectionState.scoreCardData?.forEach { scoreCardData: ScorecardData ->
                val seasonResponseWrapper =
                    scoreCardData.seasonResponse as? SeasonResponseWrapper.Success ?: return@forEach
                val currentSeason =
                    seasonResponseWrapper.season?.currentSeason
                val round = currentSeason?.currentRound
                val roundNumber = round?.number
                val seasonId = currentSeason?.id
                if (seasonId != null && roundNumber != null) {
                    launch {
                        SportsSeasonCoroutine(
                            this@IndexViewModel,
                            seasonResponseWrapper,
                            seasonId,
                            roundNumber,
                        ).run()
                    }
                }
            }
        }
    }

    private suspend fun loadLocationSection(path: String) {
        // Shows the loading state before the location request starts.
        setState(SetLoadingStateUpdate)
        locationRepo.getLocation(path).collect(
            LocalLocationCollector(
                viewModel = this,
                title = path,
            )
        )
    }

    private suspend fun fetchStoryList(
        key: String,
        section: String,
    ) {
        contentRepo.fetchRouteMaybeCached(
            section,
            key,
            true,
        ).collect(
            RefreshResultCollector(viewModel = this)
        )
    }

    private suspend fun fetchCarouselItems(routeSlug: String) {
        val route = routeSlug
        contentRepo.fetchRouteMaybeCached(
            route,
            apiKey,
            true,
        ).collect(
            LayoutResultCollector(
                viewModel = this,
            )
        )
    }

    /**
     * Marks the matching scorecard block as loading before fixtures are fetched; when no block for
     * this sport and series is on screen, both this update and the collector's later ones leave
     * the state unchanged.
     */
    private fun fetchScorecardFixtures(sportsType: String, series: Int, seasonId: Int, round: Int) {
        viewModelScope.launch {
            updateScoreCardState(
                scoreState = ScoreState.LoadingState,
                sportsType = sportsType,
                series = series
            )
            sportsRepo.fetchFixtures(
                sportsType,
                series,
                seasonId,
                round,
                "YOUR_SPORTS_API_USER_KEY",
            ).collect(
                FixturesResultCollector(
                    viewModel = this@IndexViewModel,
                    sportType = sportsType,
                    sportSeries = series,
                )
            )
        }
    }

    fun handleUiEvent(event: UIEvent) {
        val view = event
        when (view) {
            is UIEvent.LoadContentContent -> {
                loadContent(
                    request = view.fetchMode,
                )
            }
            is UIEvent.FetchScorecardFixtures -> {
                fetchScorecardFixtures(view.sportsType, view.series, view.seasonId, view.round)
            }
        }
    }

    /**
     * Expects every event to be a UIEvent; any other UiEvent fails the cast.
     */
    override fun handleEvent(event: UiEvent) {
        handleUiEvent(event as UIEvent)
    }

    /**
     * Topics are fetched one after another, and only enabled ones with a route; each collector
     * appends into the shared newsList.
     */
    private suspend fun fetchHealthTopics() {
        val newsList: MutableList<HealthContent> = mutableListOf()
        val topics = appConfig?.healthTopicsCarouselSection
        topics?.forEachIndexed { _, topic ->
            val news = topic.route
            if (topic.isEnabled && news != null) {
                contentRepo.fetchRouteMaybeCached(news, apiKey, true)
                    .collect(HealthTopicsCollector(newsList, topic, this))
            }
        }
        // Written once after all topics are done, so the health carousels never show a partial
        // list.
        sectionState = sectionState.copy(healthCarousalNews = newsList)
    }

    /**
     * Picks the location entry whose postcode and suburb both match the stored user preference,
     * ignoring case.
     */
    private fun findLocationSection(locationDetailList: List<LocationDetail>): LocationSection? {
        val userPreference = UserPreferenceMapper.toUserPreference(
            UserPreferenceStore.preference.value
        )

        val selectedLocationDetail = locationDetailList
            .firstOrNull {
                it.postcode.equals(userPreference.postcode, ignoreCase = true) &&
                        it.suburb.equals(userPreference.suburb, true)
            }

        // DomainKeys.keys sets the priority: with keys [a, b] and a location whose sections have
        // domains b then a, the section for a is returned.
        DomainKeys.keys.forEach { domain ->
            selectedLocationDetail?.sections?.firstOrNull { it.domain == domain }
                ?.let {
                    // This return leaves findLocationSection itself, not just the forEach lambda.
                    return it
                }
        }
        return null
    }

    /**
     * Works on a copy of the published list and replaces only the first scorecard block with the
     * same sport type and series; with no match the state is left alone.
     */
    private fun updateScoreCardState(
        scoreState: ScoreState,
        sportsType: String,
        series: Int
    ) {
        val uiBlocks = uiState.value.uiBlocks.toMutableList()
        val matchingBlock = uiBlocks
            .filterIsInstance<UiBlock.ScoreCardWithHeaderUIModel>()
            .find { it.sportsType == sportsType && it.series == series } ?: return

        val updatedBlock = matchingBlock.copy(scoreListUiState = scoreState)
        // indexOf finds the first element equal to the matched block, which is the one just found.
        uiBlocks[uiBlocks.indexOf(matchingBlock)] = updatedBlock

        setState(SetListStateUpdate(uiBlocks))
    }

    private fun addScoreCard(
        sink: MutableList<UiBlock>,
        it: Widget,
        index: Int
    ) {
        // The widget's path is compared with the season's sports type; only successful responses
        // can match, and no match or a null model from buildScoreCardModel inserts nothing.
        val model = sectionState.scoreCardData?.find { data ->
            val wrapper = data.seasonResponse as? SeasonResponseWrapper.Success
            wrapper?.sportsType == it.path && wrapper?.series == it.series
        } ?: return
        val scoreCardModel = buildScoreCardModel(model, app)

        scoreCardModel?.also {

            sink.add(index, it)
        }
    }

    /**
     * Adverts come from the common index config and apply to every section; only the
     * "advertisement" type is inserted here.
     */
    private fun injectWidgets(
        models: MutableList<UiBlock>,
    ) {
        val storyBlocks = models.filterIsInstance<UiBlock.StoryUIBlock>()

        appConfig?.commonIndexConfig?.widgets?.forEach { widget ->
            insertAdvertisement(widget, storyBlocks, models)
        }
    }

    private fun insertAdvertisement(
        it: Widget,
        storyBlocks: List<UiBlock.StoryUIBlock>,
        models: MutableList<UiBlock>,
    ) {
        // Positions are 1-based: position 1 puts the advert just before the first story block,
        // because it is inserted at that block's index. When the position has no story block, the
        // index falls back to the number of story blocks, counted in the full list.
        val predecessor = storyBlocks.getOrNull(it.position.minus(1))
        val index = if (predecessor != null) models.indexOf(predecessor) else storyBlocks.size

        when (it.type) {
            "advertisement" -> models.add(index, UiBlock.Advertisement)
        }
    }

    /**
     * Returns -1 when no health carousel has this route or the story is not in it.
     */
    fun indexOfNewsInRoute(
        newsId: String,
        route: String,
    ): Int {
        return sectionState.healthCarousalNews.find { it.route == route }?.newsStoryList
            ?.indexOfFirst { it.id == newsId } ?: -1
    }

    fun getLocationAsSection(): Section? {
        return locationSection?.let {
            Section(it.caption, it.route, it.domain)
        }
    }

    /**
     * Returns -1 when the story is not in the current section news.
     */
    fun indexOfStory(capiId: String): Int {
        return sectionState.news.indexOfFirst { it.id == capiId }
    }

    private suspend fun fetchFeaturedCarouselByRoute(
        routeSlug: String
    ): Unit = coroutineScope {
        // Reads a fresh app config rather than the cached appConfig field, and keeps only enabled
        // configs whose linked routes include this slug.
        val featuredCarouselConfigs =
            app.getAppConfig()?.featuredCarousalConfig?.filter { config ->
                config.linkedRoutes?.contains(element = routeSlug) == true && config.isEnabled
            } ?: emptyList()

        val carousels = mutableListOf<FeaturedCarouselNews>()
        // The fetch is awaited at once, so carousels is complete before it replaces
        // featureCarouselList.
        val features = async {
            CarouselFetchCoroutine(
                configs = featuredCarouselConfigs,
                viewModel = this@IndexViewModel,
                carousels = carousels,
            ).run()
        }
        features.await()

        featureCarouselList = carousels
    }

    /**
     * Gathers the enabled "scorecard" widgets from every index config that lists this route and
     * loads each series side by side; awaitAll keeps the widget order. A null appConfig leaves
     * scoreCardData null.
     */
    private suspend fun fetchScoreCardSeasons(
        routeSlug: String
    ): Unit = coroutineScope {
        val seasons = appConfig?.indexConfig
            ?.filter { it.routes.contains(routeSlug) }
            ?.flatMap { it.commonConfig?.widgets ?: emptyList() }
            ?.filter { it.enabled && it.type == "scorecard" }
            ?.map { widget ->
                async { SeriesDataLoader(this@IndexViewModel, widget).load() }
            }
            ?.awaitAll()

        val scoreCardData = seasons?.map { ScorecardData(it, emptyList()) }
        sectionState = sectionState.copy(scoreCardData = scoreCardData)
        // Season details are loaded only after scoreCardData is stored, since loadScoreCards reads
        // it.
        loadScoreCards()
    }

    private fun injectFeaturedCarousels(sink: MutableList<UiBlock>) {
        // Carousels are inserted in list order, so each insertion can shift the positions of those
        // after it.
        featureCarouselList?.map { model: FeaturedCarouselNews ->
            injectFeaturedCarousel(
                sink,
                model,
            )
        }
    }

    private fun injectFeaturedCarousel(
        models: MutableList<UiBlock>,
        carouselNewsStory: FeaturedCarouselNews,
    ) {
        // Carousels without stories are skipped.
        val newsStories = carouselNewsStory.news.takeUnless { it.isEmpty() } ?: return

        // insert at the configured position
        carouselNewsStory.config?.position?.let { position ->
            if (position.toInt() >= models.size) {
                models.add(
                    UiBlock.FeaturedCarousalUIModel(
                        buildStoryItems(newsStories),
                        carouselNewsStory.config?.route
                    )
                )
            } else {
                models.add(
                    position.toInt().dec(),
                    UiBlock.FeaturedCarousalUIModel(
                        buildStoryItems(newsStories),
                        carouselNewsStory.config?.route
                    )
                )
            }
        } ?: models.add(
            UiBlock.FeaturedCarousalUIModel(
                buildStoryItems(newsStories),
                carouselNewsStory.config?.route,
            ),
        ) // no position configured: append

    }

    private suspend fun fetchHealthShortsCarouselNews() {
        // Runs only when the config is explicitly enabled and has a slug.
        appConfig?.healthShortsConfig?.also { config ->
            if (config.isEnabled == true) {
                config.slug?.let { slug ->
                    contentRepo.fetchRouteMaybeCached(slug, this.apiKey, true)
                        .collect(
                            HealthShortsCollector(viewModel = this)
                        )
                }
            }
        }
    }

    /**
     * Uses only index configs that list this slug; the story block snapshot is taken before any
     * widget is inserted.
     */
    private fun injectWidgetBlocks(sink: MutableList<UiBlock>, request: SectionContentRequest) {
        val path = request.section.slug
        val indexConfigs = appConfig?.indexConfig?.filter { it.routes.contains(path) }
        val storyBlocks = sink.filterIsInstance<UiBlock.StoryUIBlock>()
        indexConfigs?.forEach { config ->
            config.commonConfig?.widgets?.forEach {
                injectWidget(it, storyBlocks, sink, path)
            }
        }
    }

    private fun injectWidget(
        widget: Widget,
        storyBlocks: List<UiBlock.StoryUIBlock>,
        all: MutableList<UiBlock>,
        slug: String?
    ) {

        // Same 1-based placement as adverts: the widget goes just before the story block at its
        // position, or at the story block count when that position has no story block.
        val predecessor = storyBlocks.getOrNull(widget.position.minus(1))
        val index = if (predecessor != null) all.indexOf(predecessor) else storyBlocks.size
        when (widget.type) {
            "scorecard" -> addScoreCard(all, widget, index)
            "teams-carousal" -> injectAsTeamsCarousal(all, index, slug!!)
        }
    }

    /**
     * Uses the first team carousel config linked to this slug, then the stored sport whose slug
     * equals its team route; a missing config or sport adds nothing, and a null image becomes an
     * empty link.
     */
    private fun injectAsTeamsCarousal(sink: MutableList<UiBlock>, index: Int, slug: String) {
        val appConfig = app.getAppConfig()
        val config = appConfig?.teamCarousalConfig?.find { it.linkedRoutes?.contains(slug) == true }
            ?: return
        app.getStoredTeams()?.sports?.find { it.slug == config.teamRoute }?.subSections
            ?.map {
                TeamCarouselItem(
                    imageLink = it.image ?: "",
                    route = it.slug,
                    title = it.title
                )
            }
            ?.let { items ->
                sink.add(
                    index,
                    UiBlock.TeamsCarousalUIModel(
                        teams = items
                    )
                )
            }
    }


    /**
     * A local-content request gets its own empty-news message, but with no network both title and
     * message are replaced by the no-network texts.
     */
    private fun applyErrorState(request: SectionContentRequest) {
        var title = app.getString(R.string.section_error_title_general)
        val msgResId = if (request is SectionContentRequest.LocalContent) {
            R.string.my_local_empty_news_error
        } else {
            R.string.section_error_msg_general
        }
        var msg = app.getString(msgResId)
        if (!AppUtils.isNetworkConnected(app)) {
            title = app.getString(R.string.section_error_title_no_network)
            msg = app.getString(R.string.section_error_msg_no_network)
        }
        setState { copy(isLoading = false, hasError = true, primaryErrorMessage = title, secondaryErrorMessage = msg) }
    }

    fun buildShareLink(selectedNews: NewsStory, allNewsInCarousal: List<NewsStory>): String {
        return allNewsInCarousal.buildVideoListJson(stringEncoderDecoder, selectedNews)
    }

    // Entry points the result collectors of this view model call back into. Their JVM names differ
    // from the property setters', which would otherwise clash.
    @JvmName("updateSectionState")
    internal fun setSectionState(state: IndexCoreData) {
        sectionState = state
    }

    @JvmName("updateContentState")
    internal fun setContentState(state: HomeCoreData) {
        contentState = state
    }

    internal fun setPageTitle(title: String) {
        pageTitle = title
    }

    internal fun setLocationSection(section: LocationSection) {
        locationSection = section
    }

    internal fun invokeFindLocationSection(locationDetailList: List<LocationDetail>): LocationSection? =
        findLocationSection(locationDetailList)

    internal suspend fun invokeFetchNewsForRoute(route: String, domain: String) =
        fetchNewsForRoute(route, domain)

    /**
     * A null sport type becomes an empty string.
     */
    internal fun invokeFetchScorecardFixtures(sportsType: String?, series: Int, seasonId: Int, round: Int) =
        fetchScorecardFixtures(sportsType.orEmpty(), series, seasonId, round)

    internal fun updateScoreCard(scoreState: ScoreState, sportsType: String, series: Int) =
        updateScoreCardState(scoreState, sportsType, series)

    /**
     * Searches only the first featured carousel; returns -1 when there is none or the story is not
     * in it.
     */
    fun getFeaturedStoryIndex(capiId: String): Int {
        return featureCarouselList?.firstOrNull()?.news?.indexOfFirst { it.id == capiId } ?: -1
    }
}
