/*
 * Builds the home feed screen's list of UI blocks from several content sources and exposes it as
 * UI state. On creation and on each reload, initLoading runs the loaders in parallel; each loader
 * writes its result into the shared homeState snapshot. Once they finish, buildHome turns that
 * snapshot into an ordered list of UiBlock items and publishes it with setState; otherwise
 * showError publishes an error. Later results (comment counts, weather changes, recipes, recipe
 * collections) update homeState and call buildHome again, so the list is always rebuilt whole from
 * the latest snapshot. The class also holds navigation context set by the screen, builds analytics
 * click events, and exposes a few StateFlows for side carousels and flags.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import appinfo.AppInfo
import appinfo.DateConverter
import appinfo.PreferenceManager
import appinfo.isToday
import com.news.weather.model.WeatherToday
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.taldatia.repo.model.config.Utility
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.ui.states.HomeView.UIEvent
import com.sylavel.handset.ui.states.HomeView.UIState
import com.sylavel.handset.ui.states.HomeView.UiBlock
import com.sylavel.handset.utils.isNetworkAvailable
import com.sylavel.heraldsun.R
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import com.sylavel.videos.util.StringEncoderDecoder
import comments.CommentRepo
import contentrepo.ContentRepo
import featureclick.FeatureClickBuilder
import homefeed.FeaturedCarousel
import homefeed.HeaderItem
import homefeed.HomeItem
import homefeed.HomeState
import homeui.addDivider
import homeui.bannerBlock
import homeui.compartmentBlock
import homeui.exploreTopicsCarousel
import homeui.footerBlock
import homeui.groupBlocks
import homeui.headerBlock
import homeui.listingBlock
import homeui.moreStoriesBlock
import homeui.promoBlock
import homeui.recipeCarouselBlock
import homeui.recipeCollectionsBlock
import homeui.rowBlock
import homeui.sectionCarouselsBlock
import homeui.tilesBlock
import homeui.toStoryGalleryModels
import homeui.trendingTopicsBlock
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import newscategory.NewsCategoryBuilder
import pagename.PageNameBuilder
import recipegallery.RecipeCollectionRequest
import sectioncarousel.SectionCarousel
import storylinks.encodeStories
import trackingcontext.TrackingContextV2
import trendingtopics.TrendingTopicsRepo
import weatherprefs.WeatherSharedPreferences
import weatherrepo.WeatherRepo
import java.util.Locale

class HomeViewModel(
    private val app: Application,
    private val newsCategoryBuilder: NewsCategoryBuilder,
    private val contentRepo: ContentRepo,
    private val apiKey: String,
    private val weatherRepo: WeatherRepo,
    private val weatherSharedPreferences: WeatherSharedPreferences,
    private val commentRepo: CommentRepo,
    private val trendingTopicsRepo: TrendingTopicsRepo,
    private val stringEncoderDecoder: StringEncoderDecoder,
    private val fapiRepo: FapiRepo,
    private val appInfo: AppInfo,
    private val preferenceManager: PreferenceManager,
    private val source: String?,
    private val torviTecAnalytics: TorviTecAnalytics,
    private val trackingContextV2: TrackingContextV2
) : BaseViewModel<UIEvent, UIState>() {
    /**
     * Story chosen by the screen through setNewsStory and read back through getNewsStory;
     * buildHome does not use it.
     */
    private var newsCategory: NewsStory? = null

    private var sectionLabel: String? = null

    private var utility: Utility? = null

    private var sectionType: String? = null

    private var sectionValue: String? = null

    /**
     * Current weather subscription, kept so a new request or onCleared can dispose the previous
     * one.
     */
    private var disposable: Disposable? = null

    /**
     * Read once at construction. If no cached AppConfig exists, this is null and every
     * config-driven part of the feed (carousels, trending topics, widgets, footer, recipes) is
     * skipped.
     */
    private val featureConfig =
        ConfigManager.getInstance(app).getCachedConfig(AppConfig::class.java) as? AppConfig

    /**
     * Shared snapshot that every loader writes to. It is replaced through copy rather than changed
     * in place, except for comment counts, which loadComments sets directly on the story objects.
     */
    private var homeState = HomeState()

    private val _tvCarouselItems = MutableStateFlow<List<Content>>(emptyList())
    private val tvCarouselItemsFlow = _tvCarouselItems.asStateFlow()

    private val _hubCarouselItems = MutableStateFlow<List<Content>>(emptyList())
    private val hubCarouselItemsFlow = _hubCarouselItems.asStateFlow()

    /**
     * Recipe ids from the last trending-ids fetch, cached so loadRecipeByUrl can skip that request
     * on later calls.
     */
    private val _recipeIds = MutableStateFlow("")
    private val recipeIdsFlow = _recipeIds.asStateFlow()

    /**
     * True only when the saved last-recipe timestamp falls on today; see initPreferences.
     */
    private val _recipeEnabled = MutableStateFlow(false)
    private val recipeEnabledFlow = _recipeEnabled.asStateFlow()

    /**
     * Exposed through getPreferenceFlag and persisted by setRefreshing, so its value survives into
     * the next instance.
     */
    private val _refreshing = MutableStateFlow(false)
    private val refreshingFlow = _refreshing.asStateFlow()

    private val _siteMapLoaded = MutableStateFlow(false)
    private val siteMapLoadedFlow = _siteMapLoaded.asStateFlow()

    /**
     * initLoading must run before observeWeatherLocation so the first weather request comes from
     * the initial load and not from a location emission.
     */
    init {
        initLoading()
        initPreferences()
        observeWeatherLocation()
    }

    /**
     * A feed with only weather, trending topics or featured carousels still counts as empty and
     * shows the error screen.
     */
    private fun isHomeEmpty(state: HomeState): Boolean {
        return state.stories.isEmpty() && state.sectionCarousels.isEmpty() && state.moreStories.isEmpty()
    }

    /**
     * Order of blocks: weather, the categorised stories, trending topics, more stories, the first
     * section carousel, recipes, the remaining carousels, the footer, then widgets and featured
     * carousels inserted by position. A mutable copy of the stories goes to the builder so the
     * builder cannot change homeState.
     */
    private fun buildHome() {
        val stories = newsCategoryBuilder
            .build(
                homeState.stories.toMutableList(),
                homeState.tabSections,
                Section("home").apply { title = "Home" }
            )

        val items = mutableListOf<UiBlock>()

        // The weather block and its spacer appear only once a weather fetch has succeeded.
        homeState.weather?.let { weather ->
            items += UiBlock.WeatherBlock(weather)
            items += UiBlock.VerticalSpacer(12.dp)
        }

        // Each story gets a divider after it, but the last gets a 24dp spacer. For three stories
        // the result is block, divider, block, divider, block, spacer.
        stories.forEachIndexed { index, story ->
            when (story) {
                is HeaderItem -> {
                    items += headerBlock(
                        story.data
                    )
                }

                is HomeItem.Row -> {
                    items += rowBlock(
                        story.isVideoStory,
                        story.row
                    )
                }

                is HomeItem.Promo -> {
                    items += promoBlock(story.data, featureConfig, app)
                }

                is HomeItem.Banner -> {
                    items += bannerBlock(story)
                }

                is HomeItem.Compartment -> {
                    (story.content as? NewsStory)?.let { ui ->
                        compartmentBlock(ui)?.let { items += it }
                    }
                }

                is HomeItem.Hero -> items += UiBlock.HeroValsaRa(story.content as NewsStory)
                is HomeItem.MediumThumbnail -> items += UiBlock.MediumHorizontalThumbnailValsaRa(
                    story.content as NewsStory
                )

                is HomeItem.SemiMediumThumbnail -> items += UiBlock.SemiMediumHorizontalThumbnailValsaRa(
                    story.content as NewsStory
                )

                is HomeItem.SmallThumbnail -> items += UiBlock.SmallHorizontalThumbnailValsaRa(
                    story.content as NewsStory
                )

                is HomeItem.Tiles -> {
                    items += tilesBlock(story)
                }

                is HomeItem.Listing -> {
                    items += listingBlock(story)
                }

                is HomeItem.ExploreTopics -> {
                    exploreTopicsCarousel(app)?.let { items.add(it) }
                }

                is HomeItem.Group -> items.addAll(groupBlocks(story))
            }

            if (index != stories.lastIndex) {
                addDivider(items, R.color.divider_bg)
            } else {
                items += UiBlock.VerticalSpacer(24.dp)
            }
        }

        items += trendingTopicsBlock(
            homeState.trendingTopics,
            featureConfig
        )

        items += moreStoriesBlock(
            homeState.moreStories,
            featureConfig
        )

        // Recipe blocks go right after the first section carousel when one exists, and otherwise
        // after more stories. In both cases they appear only if the recipe carousel flag is on.
        val firstCarousel = homeState.sectionCarousels.firstOrNull()
        if (firstCarousel != null) {
            items += sectionCarouselsBlock(listOf(firstCarousel))
            if (featureConfig?.isRecipeCarouselEnabled == true) {
                items += recipeCarouselBlock(
                    homeState.recipes,
                    recipeEnabledFlow.value
                )

                items += recipeCollectionsBlock(homeState.recipeCollections)
            }
            items += sectionCarouselsBlock(homeState.sectionCarousels.drop(1))
        } else {
            if (featureConfig?.isRecipeCarouselEnabled == true) {
                items += recipeCarouselBlock(
                    homeState.recipes,
                    recipeEnabledFlow.value
                )

                items += recipeCollectionsBlock(homeState.recipeCollections)
            }
        }

        featureConfig?.let { feature ->
            footerBlock(feature)?.let { items += it }
        }

        // addWidgets must run before addFeaturedCarousels. Widgets are placed relative to story
        // blocks, while featured carousel positions count every item, including widgets already
        // inserted.
        addWidgets(items)
        addFeaturedCarousels(items, homeState.featuredCarousels)

        // Clears refreshing and isError, so a successful rebuild replaces any earlier error
        // screen.
        setState { copy(refreshing = false, items = items, isError = false) }
    }

    private suspend fun loadCarouselSections() {
        // coroutineScope does not return until the launched child has finished, so the awaitAll in
        // initLoading waits for every section fetch.
        coroutineScope {
            val carousalSections =
                featureConfig?.carousalSections ?: return@coroutineScope

            launch {
                // Carousels are reset first so a reload does not append onto the previous list.
                // Sections are fetched one after another in config order, because collect suspends
                // until each flow completes.
                homeState = homeState.copy(sectionCarousels = emptyList())
                // Every emission of a section flow appends one more SectionCarousel. A flow that
                // emits twice adds that section twice.
                carousalSections.forEach { section ->
                    contentRepo.fetchSection(section.slug, apiKey).collect { sectionItems ->
                        homeState = homeState.copy(
                            sectionCarousels = homeState.sectionCarousels + SectionCarousel(sectionItems, section)
                        )
                    }
                }
            }
        }
    }

    /**
     * Works like loadCarouselSections, but for featured carousels keyed by route.
     */
    private suspend fun loadFeaturedCarousels() {
        coroutineScope {
            val featuredCarousalConfig =
                featureConfig?.featuredCarousalConfig ?: return@coroutineScope

            launch {
                homeState = homeState.copy(featuredCarousels = emptyList())
                featuredCarousalConfig.forEach { config ->
                    contentRepo.fetchSection(config.route, apiKey).collect { stories ->
                        homeState = homeState.copy(
                            featuredCarousels = homeState.featuredCarousels + FeaturedCarousel(config, stories)
                        )
                    }
                }
            }
        }
    }

    // Fetches comment counts for all comment-enabled stories on the page, then rebuilds it.
    private suspend fun loadComments() {
        // Collects id/link pairs from top stories, more stories and NewsStory items in section
        // carousels, in that order.
        val commentRequests = buildList {
            addAll(homeState.stories.filter { it.isCommentsAllowed }.map { story -> story.id to story.link })

            addAll(homeState.moreStories.filter { it.isCommentsAllowed }.map { story -> story.id to story.link })

            addAll(
                homeState.sectionCarousels
                    .flatMap { carousel -> carousel.items }
                    .filterIsInstance<NewsStory>()
                    .filter { it.isCommentsAllowed }
                    .map { story -> story.id to story.link }
            )
        }

        val commentCounts = commentRepo.getCommentCounts(commentRequests)

        // For each returned count, the first matching story in each source gets its commentsCount
        // set in place. A story that appears in several sources is updated in each of them.
        commentCounts.forEach {
            homeState.stories.find { story -> story.id == it.id }
                ?.let { story -> story.commentsCount = it.count }

            homeState.moreStories.find { story -> story.id == it.id }
                ?.let { story -> story.commentsCount = it.count }

            homeState.sectionCarousels.forEach { carousel ->
                carousel.items.filterIsInstance<NewsStory>()
                    .find { newsStory -> newsStory.id == it.id }
                    ?.let { story -> story.commentsCount = it.count }
            }
        }

        buildHome()
    }

    /**
     * Skips the fetch only when isEnabled is explicitly false. A null flag with a slug present
     * still fetches, and a missing slug always returns.
     */
    private suspend fun loadTvCarousel() {
        val tvCarouselConfig = featureConfig?.tvCarouselHomeConfig
        if (tvCarouselConfig?.isEnabled == false) return

        val endpoint = featureConfig?.tvCarouselHomeConfig?.slug ?: return
        contentRepo.fetchSection(endpoint, apiKey).collect {
            _tvCarouselItems.value = it
        }
    }

    private fun initLoading() {
        setState { copy(refreshing = true) }
        // loadWeather and loadSiteMap return as soon as their request starts. awaitAll therefore
        // does not wait for their results, and weather that arrives late is shown only on a later
        // buildHome.
        viewModelScope.launch {
            listOf(
                async { loadStories() },
                async { loadCarouselSections() },
                async { loadFeaturedCarousels() },
                async { loadTvCarousel() },
                async { loadTopics() },
                async { loadWeather() },
                async { loadSiteMap() },
            ).awaitAll()

            // Comment counts are loaded only after the first build, so the feed appears without
            // waiting for them and is then rebuilt with the counts.
            if (isHomeEmpty(homeState)) {
                showError()
            } else {
                buildHome()
                loadComments()
            }
        }
    }

    /**
     * Sets the flag on every site map emission. The site map content itself is not kept here.
     */
    private fun loadSiteMap() {
        viewModelScope.launch {
            fapiRepo.fetchSiteMap().collect {
                _siteMapLoaded.value = true
            }
        }
    }

    private suspend fun loadStories() {
        // The latest emission replaces the stories list; earlier emissions are not merged.
        contentRepo.fetchSection("home", apiKey).collect { stories ->
            homeState = homeState.copy(stories = stories)
        }
    }

    private suspend fun loadTopics() {
        val trendingTopicsConfig = featureConfig
            ?.homeConfig
            ?.commonConfig
            ?.trendingTopics

        // As in loadTvCarousel, only an explicit false disables the fetch. A missing endpoint also
        // returns without fetching.
        if (trendingTopicsConfig?.isEnabled == false) return

        val endpoint = featureConfig
            ?.homeConfig
            ?.commonConfig
            ?.trendingTopics
            ?.endpoint
            ?: return

        trendingTopicsRepo.fetchTrendingTopics(endpoint).collect { topics ->
            homeState = homeState.copy(trendingTopics = topics)
        }
    }

    private fun loadWeather(
        onDone: (() -> Unit)? = null
    ) {
        // Disposing first means only the newest request can write weather into homeState.
        disposable?.dispose()
        weatherRepo.getWeatherToday(weatherSharedPreferences.getSelectedLocation().code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<WeatherToday> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // Runs on the main thread because of observeOn, the same thread buildHome is
                // usually called from.
                override fun onSuccess(weatherToday: WeatherToday) {
                    homeState = homeState.copy(weather = weatherToday)
                    onDone?.invoke()
                }

                // On failure onDone is not called, so no rebuild happens and any earlier weather
                // stays in homeState.
                override fun onError(e: Throwable) {
                    Logger.log("Weather fetch failure.")
                }
            })
    }

    /**
     * The non-empty hubCarouselSections list only decides whether the fetch runs. The endpoint is
     * the TV carousel slug, and the result goes to _hubCarouselItems, which this class does not
     * expose.
     */
    fun loadHubCarousels() {
        val config = featureConfig
        val hubCarouselSections = config?.hubCarouselSections
        if (hubCarouselSections != null && hubCarouselSections.isNotEmpty()) {
            viewModelScope.launch {
                val endpoint = config.tvCarouselHomeConfig?.slug ?: return@launch

                contentRepo.fetchSection(endpoint, getApiKey())
                    .collect {
                        _hubCarouselItems.value = it
                    }
            }
        }
    }

    private fun showError() {
        // A missing network connection swaps the general wording for the no-network wording;
        // otherwise the general text is used.
        var title = app.getString(R.string.section_error_title_general)
        var msg = app.getString(R.string.section_error_msg_general)
        if (!isNetworkAvailable(app)) {
            title = app.getString(R.string.section_error_title_no_network)
            msg = app.getString(R.string.section_error_msg_no_network)
        }
        setState { copy(refreshing = false, isError = true, errorTitle = title, errorMessage = msg) }
    }

    // Reloads the weather whenever the saved location changes.
    private fun observeWeatherLocation() {
        // Each location change causes a new weather fetch, and a successful one rebuilds the feed.
        viewModelScope.launch {
            weatherSharedPreferences.locationChanges().collect {
                loadWeather { buildHome() }
            }
        }
    }

    fun setUtility(utility: Utility?) {
        this.utility = utility
    }

    fun setSectionLabel(sectionLabel: String?) {
        this.sectionLabel = sectionLabel
    }

    fun setSectionType(sectionType: String) {
        this.sectionType = sectionType
    }

    fun setSectionValue(sectionValue: String) {
        this.sectionValue = sectionValue
    }

    /**
     * Sends the zero-based index as a one-based position, so index 0 is reported as "1". The
     * section argument is passed both to the page name and to the event.
     */
    fun trackFeatureClick(
        index: Int,
        label: String,
        pageName: String,
        container: String,
        section: String,
        contentType: String
    ) {
        val map = HashMap<String, Any>()
        map["contentType"] = contentType
        map["pageName"] = PageNameBuilder.build(appInfo.siteName(), section, contentType)
        map["featureclick"] = FeatureClickBuilder.build(
            appInfo.siteName(),
            section,
            container,
            (index + 1).toString(),
            label,
            contentType,
            pageName
        )
        torviTecAnalytics.trackClickEvent("feature.click", section, contentType, map)
    }

    /**
     * Same as trackFeatureClick but adds gallery fields. galleryTotal is lowercased with
     * Locale.ROOT, and the event section is always "home" whatever section is passed.
     */
    fun trackGalleryFeatureClick(
        index: Int,
        label: String,
        pageName: String,
        container: String,
        section: String,
        contentType: String,
        galleryId: String,
        galleryTotal: String
    ) {
        val map = HashMap<String, Any>()
        map["contentType"] = contentType
        map["galleryId"] = galleryId
        map["galleryTotal"] = galleryTotal.lowercase(Locale.ROOT)
        map["pageName"] = PageNameBuilder.build(appInfo.siteName(), section, contentType)
        map["featureclick"] = FeatureClickBuilder.build(
            appInfo.siteName(),
            section,
            container,
            (index + 1).toString(),
            label,
            contentType,
            pageName
        )
        torviTecAnalytics.trackClickEvent("feature.click", "home", contentType, map)
    }

    fun getApiKey(): String {
        return apiKey
    }

    fun getApplication(): Application {
        return app
    }

    fun getSections(): List<FeaturedCarousel> {
        return homeState.featuredCarousels
    }

    /**
     * Searches only the first featured carousel, so at least one must be loaded. Returns -1 when
     * the id is not in it.
     */
    fun indexOfCarouselStory(capiId: String): Int {
        homeState.featuredCarousels[0].stories.forEachIndexed { i, story ->
            if (story.id == capiId) return i
        }
        return -1
    }

    /**
     * Returns null when no carousel has the section's slug, the story's index when both id and
     * collectionId match, and -1 when the carousel exists but holds no such story.
     */
    fun getTrendingSectionIndex(
        section: Section,
        capiId: String,
        collectionId: String?,
    ): Int? {
        homeState.sectionCarousels.find { it.section.slug == section.slug }?.items
            ?.filterIsInstance<NewsStory>()?.let { stories ->
                stories.forEachIndexed { i, story ->
                    if (story.id == capiId && story.collectionId == collectionId) return i
                }
            } ?: return null

        return -1
    }

    fun getNewsStory(): NewsStory? {
        return newsCategory
    }

    fun getUtility(): Utility? {
        return utility
    }

    fun getSectionLabel(): String? {
        return sectionLabel
    }

    fun launchGalleryLoad(collectionId: String) {
        // source is passed through from the constructor and may be null.
        val request = RecipeCollectionRequest(collectionId, 100, source = source)
        viewModelScope.launch {
            // Every emission replaces the recipe collections and rebuilds the whole feed.
            fapiRepo.fetchRecipeCollectionGallery(request).collect { collections ->
                homeState = homeState.copy(recipeCollections = collections)
                buildHome()
            }
        }
    }

    fun getPreferenceFlag(): StateFlow<Boolean> = refreshingFlow

    fun getTvCarouselItems(): StateFlow<List<Content>> = tvCarouselItemsFlow

    fun getSectionType(): String? {
        return sectionType
    }

    fun getSectionValue(): String? {
        return sectionValue
    }

    /**
     * Both id and collectionId must match. A story with the same id from another collection is not
     * counted, and -1 means not found.
     */
    fun indexOfStory(capiId: String, collectionId: String?): Int {
        homeState.stories.forEachIndexed { i, story ->
            if (story.id == capiId && story.collectionId == collectionId) return i
        }

        return -1
    }

    /**
     * Every emission replaces the recipes and rebuilds the feed.
     */
    private fun launchInner(ids: String) {
        viewModelScope.launch {
            fapiRepo.fetchRecipeByIds(ids).collect { recipes ->
                homeState = homeState.copy(recipes = recipes)
                buildHome()
            }
        }
    }

    fun loadRecipeByUrl(url: String) {
        viewModelScope.launch {
            // Reuse the ids from an earlier fetch instead of requesting them again.
            val recipeIds = recipeIdsFlow.value
            // A cached id string of one character or fewer, including an empty one, triggers a
            // fresh ids fetch.
            if (recipeIds.length > 1) {
                launchInner(recipeIds)
                return@launch
            }
            // Each emission of ids is cached and starts its own recipe fetch.
            fapiRepo.getTrendingRecipesIds(url).collect { ids ->
                _recipeIds.value = ids
                launchInner(ids)
            }
        }
    }

    /**
     * Coroutines stop with viewModelScope, but the Rx weather subscription has to be disposed by
     * hand.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    /**
     * Encodes the more-stories list together with the chosen story, whichever carousel the story
     * came from.
     */
    fun getCommentsText(selectedNews: NewsStory): String? {
        return encodeStories(
            homeState.moreStories,
            stringEncoderDecoder,
            selectedNews
        )
    }

    fun getCommentsTextForCarousel(
        selectedNews: NewsStory,
        allNewsInCarousal: List<NewsStory>
    ): String? {
        return encodeStories(
            allNewsInCarousal,
            stringEncoderDecoder,
            selectedNews
        )
    }

    fun getWeather(): WeatherToday? {
        return homeState.weather
    }

    /**
     * A reload reruns the full initial load. Loaders overwrite their parts of homeState, so blocks
     * from the last load stay until new data replaces them.
     */
    override fun handleUiEvent(event: UIEvent) {
        if (event == UIEvent.ReloadContent) {
            initLoading()
        }
    }

    fun getSiteMapLoaded(): StateFlow<Boolean> = siteMapLoadedFlow

    // Inserts the enabled tablet widgets before the story block at each widget's position.
    private fun addWidgets(
        homeViewItems: MutableList<UiBlock>
    ) {
        // Story blocks are captured before any insertion, so a widget's position always counts
        // stories in the original order. The insertion index is looked up again in the current
        // list, so earlier insertions shift it correctly. Example: position 3 resolves to the
        // third story block and inserts the widget just before it. A position with no matching
        // story appends the widget at the end.
        val stories = homeViewItems.filterIsInstance<UiBlock.StoryUIBlock>()
        featureConfig
            ?.homeConfig
            ?.tablet
            ?.widgets
            ?.filter { it.enabled }
            ?.forEach { widget ->

                val newsStory = stories.getOrNull(widget.getPosition(true) - 1)
                val itemIndex = newsStory?.let { story ->
                    homeViewItems.indexOf(story)
                }

                // Unknown widget types produce no block and are skipped.
                when (widget.type) {
                    "webview" -> {
                        UiBlock.WebViewBlock(widget)
                    }

                    "image" -> {
                        UiBlock.ImageWidget(widget)
                    }

                    "advertisement" -> {
                        UiBlock.Advertisement
                    }

                    else -> null
                }?.let { uIBlock ->

                    if (itemIndex != null) {
                        homeViewItems.add(itemIndex, uIBlock)
                    } else {
                        homeViewItems.add(uIBlock)
                    }
                }
            }
    }

    /**
     * A timestamp of 0 or less leaves recipes disabled. Otherwise they are enabled only if the
     * timestamp falls on today.
     */
    private fun initPreferences() {
        if (preferenceManager.getLastRecipeTimestamp() > 0L) {
            _recipeEnabled.value = isToday(DateConverter.toDate(preferenceManager.getLastRecipeTimestamp()))
        }
        _refreshing.value = preferenceManager.isRefreshing()
    }

    private fun addFeaturedCarousels(
        homeViewItems: MutableList<UiBlock>,
        carousels: List<FeaturedCarousel>
    ) {
        // Position counts every item in the list, not just stories. A position of at least the
        // list size appends to the end; a smaller one inserts at position - 1, clamped to 0. With
        // 10 items, position 5 inserts at index 4, positions 0 and 1 both insert at index 0, and
        // negative positions skip the carousel.
        val storyBlocks = homeViewItems.filterIsInstance<UiBlock.StoryUIBlock>()
        carousels.filter {
            // Only enabled carousels linked to the home route with at least one story are placed.
            it.config?.linkedRoutes?.contains("home") == true && it.config.isEnabled
        }.forEach { carousel ->
            val stories = carousel.stories.takeIf { it.isNotEmpty() } ?: return@forEach
            val position = carousel.config?.position?.toInt() ?: return@forEach
            if (position > -1) {
                if (position >= homeViewItems.size) {
                    homeViewItems.add(
                        UiBlock.FeaturedCarousalUIModel(
                            toStoryGalleryModels(stories),
                            carousel.config.route
                        )
                    )
                } else {
                    homeViewItems.add(
                        (position - 1).coerceAtLeast(0),
                        UiBlock.FeaturedCarousalUIModel(
                            toStoryGalleryModels(stories),
                            carousel.config.route
                        )
                    )
                }
            }
        }
    }

    /**
     * Persists the flag so initPreferences restores it when the next instance is created.
     */
    fun setRefreshing(refreshing: Boolean) {
        _refreshing.value = refreshing
        preferenceManager.setRefreshing(refreshing)
    }

    fun setNewsStory(story: NewsStory?) {
        this.newsCategory = story
    }

    /**
     * Starts in the refreshing state with no items until buildHome or showError replaces it.
     */
    override fun createInitialState(): UIState {
        return UIState(
            refreshing = true,
            items = emptyList(),
            isError = false
        )
    }

    companion object {
        /**
         * A single shared Section instance handed out by getHomeSection, separate from the Section
         * built inside buildHome.
         */
        private val HOME_SECTION = Section().apply {
            title = "home"
            slug = "home"
        }

        fun getHomeSection(): Section = HOME_SECTION
    }
}
