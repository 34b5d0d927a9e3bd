/*
 * Drives a video hub home screen: it keeps the latest hub section config from the config store,
 * fetches every enabled section's route in parallel, splits each result into mosaic and carousel
 * stories, and publishes them to state as one flat list of UI items. Screen actions arrive through
 * handleEvent. FetchContent runs fetch, publish and carousel-id saving in that order, and all
 * three read and write the shared fields sections, carouselItemsBySlug and mutableFlow. Video
 * clicks check subscription access on the IO dispatcher, then emit a navigation effect, either to
 * a vertical player with encoded JSON arguments or to a no-access screen. Analytics events are
 * sent alongside, and a premium status of true also triggers a fetch.
 */
package dttv.home2

import androidx.lifecycle.viewModelScope

import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import com.sylavel.taldatia.common.viewmodel.MviViewModel
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.taldatia.repo.model.config.TVHubConfigItem
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder

import analytics.enums.AnalyticsEventData
import analytics.enums.AnalyticsEventType2
import analytics.enums.PageViewType

import events.PageViewEvent
import app.analytics.payload.AnalyticsPayloadFactory
import app.analytics.payload.ContentTypeResolver
import app.content.ContentClient
import app.network.ApiResult
import app.story.flattenValues
import app.story.toVideoItem
import app.subscription2.AuthRepository2
import app.subscription2.ConfigStore
import app.videos.ui.UiState
import app.videos.ui.VideoListNavigation
import app.videos.ui.VideoScreenAction

import tracking.ArticleFeed

import naming.DTTVVideoItem
import naming.NamedItemModel
import naming.TVHubCarouselUiModel
import naming.TVHubMosaicUiModel
import naming.TVHubSectionTitleUiModel
import naming.VideoSectionNewsData

import appconfig.ResourceProvider

import app.logging2.Logger2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * apiKey is passed unchanged to every route fetch in fetchAllSections.
 */
class DttvHomeViewModel(
    private val contentRepo: ContentClient,
    private val localConfigDataStorage: ConfigStore,
    val apiKey: String,
    private val appPreferenceManager: AppPreferenceManager,
    private val stringEncoderDecoder: StringEncoderDecoder,
    private val trackingContextV2: ArticleFeed,
    private val resourceProvider: ResourceProvider,
    private val subscriptionRepository: AuthRepository2,
) : MviViewModel<UiState, VideoScreenAction, VideoListNavigation>() {

    /**
     * Latest hub section config, or null until the config store emits one. FetchContent reads it
     * when it runs, so a fetch before any config has arrived requests nothing and publishes no
     * contents.
     */
    private var sections: List<TVHubConfigItem>? = null
    /**
     * Maps a section slug to all of that route's stories as VideoItems, not only the mosaic or
     * carousel slice. See-more navigation, click positions, the vertical player and the saved
     * carousel ids all read it.
     */
    private val carouselItemsBySlug = HashMap<String, List<VideoItem>>()
    /**
     * Carries the fetched sections from fetchAllSections to publishSections through its
     * carouselNews property.
     */
    private val mutableFlow = VideoSectionNewsData()

    init {
        // Collects for the ViewModel's lifetime, and every emission, including a null config,
        // replaces sections.
        viewModelScope.launch {
            localConfigDataStorage
                .observe(FirebaseConfig::class.java)
                .collect { config ->
                    sections = config?.tvHubConfig
                }
        }

        viewModelScope.launch {
            // Each true emission starts a new fetch, while false does nothing and leaves the
            // current contents in place.
            appPreferenceManager.premiumStatusFlow()
                .collect { isPremium ->
                    if (isPremium) {
                        setEvent(VideoScreenAction.FetchContent)
                    }
                }
        }
    }

    override fun createInitialState(): UiState = UiState()

    override fun handleEvent(event: VideoScreenAction) {
        when (event) {
            is VideoScreenAction.VerifyAccess -> onLoadScreen()
            is VideoScreenAction.CheckOnboardingStatus -> checkPremiumStatus()
            is VideoScreenAction.FetchContent -> {
                // Order matters here: fetchAllSections suspends until every section request has
                // finished, publishSections then reads what it stored, and saveCarouselVideoIds
                // needs the slug map the fetch rebuilt.
                viewModelScope.launch {
                    setState {
                        copy(
                            isLoading = true,
                            errorMessage = null
                        )
                    }
                    // The slug map is only written for sections that return videos, so without
                    // this clear a slug from an earlier fetch would keep its old list.
                    carouselItemsBySlug.clear()

                    mutableFlow.carouselNews = emptyList()
                    fetchAllSections(sections)
                    publishSections()
                    saveCarouselVideoIds()
                }
            }

            is VideoScreenAction.SeeMoreClicked -> {
                // An unknown route still navigates, with an empty video list.
                val videos = carouselItemsBySlug[event.routeName] ?: emptyList()
                setEffect {
                    VideoListNavigation.NavigateToSubIndex(
                        videoItem = videos,
                        titleOfCarousel = event.sectionLabel,
                        routeOfCarousel = event.routeName
                    )
                }
                // The click is only tracked when sectionLabel equals a configured section's title.
                trackCarouselClick(event.sectionLabel,"carousel-click")
            }

            is VideoScreenAction.VideoItemClicked -> {
                val videoItem = event.videoItem
                val rawSlug = event.slug
                val rawPosition = event.position
                // Without a position, use the one-based index of the video in its section (0 if missing, 1 if the section is unknown)
                val effectivePosition = rawPosition
                    ?: ((carouselItemsBySlug[rawSlug]
                        ?.indexOfFirst { it.videoId == videoItem.videoId } ?: 0) + 1)
                // When the event carries its own position, the slug becomes the tracked story id.
                // Otherwise "dttv" is used; for example, with no position and the clicked video
                // third in its section, this tracks position 3 with story id "dttv".
                val effectiveSlug = if (rawPosition == null) "dttv" else rawSlug

                viewModelScope.launch {
                    // isSubscribed is tried first, and hasSubscriptionAccess is only asked when it
                    // returns false.
                    val hasAccess = withContext(Dispatchers.IO) {
                        subscriptionRepository.isSubscribed() ||
                                subscriptionRepository.hasSubscriptionAccess()
                    }
                    if (hasAccess) {
                        // The player list is looked up by the raw slug, even when the tracked slug
                        // was replaced by "dttv".
                        showVerticalVideos(videoItem, rawSlug)
                    } else {
                        trackAlvaTroView()
                        setEffect {
                            VideoListNavigation.UserHasNotAccess(videoItem)
                        }
                    }
                }

                // Runs right away, outside the coroutine, so the click is tracked whatever the
                // access check returns.
                trackVideoClick(
                    position = effectivePosition,
                    slug = event.container,
                    storyId = effectiveSlug
                )
            }

            is VideoScreenAction.CarouselSwiped -> {
                val carouselLabel = event.carouselLabel
                trackCarouselClick(carouselLabel,"carousel-swipe")
            }

            is VideoScreenAction.ResetUiEffect -> {
                setEffect {
                    VideoListNavigation.None
                }
            }
        }
    }

    /**
     * Reads the stored premium flag once. A non-premium user gets the onboarding effect, and a
     * premium user gets a content fetch.
     */
    private fun checkPremiumStatus() {
        val isUserPremium = appPreferenceManager.isPremium()
        if (!isUserPremium) {
            setEffect {
                VideoListNavigation.ShowOnboarding
            }
        } else {
            setEvent(VideoScreenAction.FetchContent)
        }
    }

    /**
     * Saves the IDs of the first seven "dttv/carousel-1" videos
     */
    private fun saveCarouselVideoIds() {
        // With 10 videos under that slug, the first 7 are taken and any with a null videoId are
        // dropped, so fewer than 7 ids can be saved. A missing slug saves an empty list.
        val carouselIds =
            carouselItemsBySlug["dttv/carousel-1"]
                ?.take(7)
                ?.mapNotNull { it.videoId }
                ?: emptyList()
        appPreferenceManager.saveCarouselIds(carouselIds)
    }

    /**
     * Section skeleton
     * owns the data through buildSection() & buildCarouselSections()
     * and transform each one into a list of NamedItems
     */
    private fun publishSections() {
        // Keyed by section order, with insertion order kept. Sections arrive sorted by order, so
        // the flattened list follows it, and two sections with the same order leave only the later
        // one's items.
        val sectionMap = linkedMapOf<Int, List<NamedItemModel>>()
        val sections = mutableFlow.carouselNews
        // With no sections no contents are published here, and only the loading flag is cleared.
        if (!sections.isNullOrEmpty()){
           // Each section contributes its title row first, then its mosaic rows, then at most one
           // carousel.
           sections.forEach { dttvSection ->
               val items = mutableListOf<NamedItemModel>()
               items.add(TVHubSectionTitleUiModel(
                   titleOfSection = dttvSection.section ?: "",
                   routeOfSection = dttvSection.route ?: ""
               ))
               buildCarouselSections(
                   stories = dttvSection.mosaicNewsStory?.filterNotNull(),
                   columns = dttvSection.numberOfColumn,
                   route = dttvSection.route ?: ""
               ).let { items.addAll(it) }

               buildSection(
                   stories = dttvSection.carouselNewsStory?.filterNotNull(),
                   title = dttvSection.section ?: "",
                   route = dttvSection.route ?: ""
               )?.let { items.add(it) }
               // A repeated order replaces the earlier section's items under that key.
               sectionMap[dttvSection.order] = items
               // The whole map is flattened again after every section, so each pass yields
               // everything published so far.
               val list = sectionMap.flattenValues().filterIsInstance<NamedItemModel>()

               // State is set once per section, so the UI gets a growing list and the last update
               // holds every section.
               setState {
                   copy(
                       contents = list,
                       isLoading = false,
                       errorMessage = null
                   )
               }
           }
        } else {
            // With nothing fetched, the earlier contents stay and only the loading flag is
            // cleared.
            setState {
                copy(isLoading = false)
            }
        }
    }

    /**
     * coroutineScope returns only after every async child has finished collecting its flow.
     * Sections with a blank slug or not enabled are skipped, and a null config leaves carouselNews
     * empty.
     */
    private suspend fun fetchAllSections(sectionsItem: List<TVHubConfigItem>?) =
        coroutineScope {
            // Gets one entry per Success emission from any section, so a route flow that emits
            // Success twice adds that section twice.
            val data: MutableList<DTTVVideoItem> =  mutableListOf()

            sectionsItem
                ?.filter {
                    !it.slug.isNullOrBlank()
                            && it.isEnabled
                }
                ?.map { section: TVHubConfigItem ->
                    async {
                        contentRepo
                            .fetchRouteMaybeCached(
                                section.slug!!,
                                apiKey
                            )
                            .collect { result ->
                                when (result) {
                                    is ApiResult.Success -> {
                                        val title = section.title
                                        // Slicing happens before filtering to NewsStory. With
                                        // mosaicCount 4, carouselItemCount 6 and 12 results,
                                        // results 0 to 3 feed the mosaic and 4 to 9 the carousel,
                                        // and any non-story item in a slice shrinks it.
                                        val carouselMosaicNewsStory =
                                            (result.value as TcogResponse?)?.results
                                                ?.take(section.mosaicCount)
                                                ?.let {
                                                    filterNewsStories(it)
                                                }

                                        // A disabled carousel gives null here, and buildSection
                                        // then adds no carousel row.
                                        val carouselNews =
                                            if (section.carouselEnabled) {
                                                result.value?.results
                                                    ?.drop(section.mosaicCount)
                                                    ?.take(section.carouselItemCount)
                                                    ?.let {
                                                        filterNewsStories(it)
                                                    }
                                            } else null


                                        data.add(
                                            DTTVVideoItem(
                                                section = title,
                                                route = section.slug,
                                                mosaicNewsStory = carouselMosaicNewsStory,
                                                carouselNewsStory = carouselNews,
                                                order = section.order,
                                                numberOfColumn = section.mosaicColumnCount
                                            )
                                        )
                                        Logger2.debug("Data fetched")

                                        // All of the route's stories go in here, not just the two
                                        // slices, so see-more and the player show the full route.
                                        val videoItems: List<VideoItem> =
                                            result.value?.results
                                                ?.let { filterNewsStories(it) }
                                                ?.map { news -> news.toVideoItem() }
                                                ?: emptyList()
                                        if (videoItems.isNotEmpty()) {
                                            carouselItemsBySlug[section.slug!!] = videoItems
                                        }

                                    }

                                    else -> {
                                        // A failed result is only logged, so that section is left
                                        // out and no error message reaches state.
                                        Logger2.debug("Data fetching failed")
                                    }
                                }

                            }
                    }

                }
                ?.awaitAll()
            // The async requests finish in any order, so this sort by order restores the config
            // order, and the stable sort keeps equal orders in completion order.
            if (data.size > 1) {
                data.sortWith(SectionTitleComparator())
            }
            // Published only after all sections finished, replacing the previous list.
            mutableFlow.carouselNews = data
        }

    /**
     * Builds and returns a single NamedItem (TvHubCarouselUiModel) to be added as a data structure for UI
     * Owns the following flow:
     * Step 1: Transform NewsStory objects to [VideoItems]
     * Step 2: Construct the [TvHubCarouselUiModel] data structure
     */
    private fun buildSection(
        stories: List<NewsStory>?,
        title: String,
        route: String
    ): NamedItemModel? {
        // An empty or missing carousel slice gives no carousel row at all.
        if (stories.isNullOrEmpty()) return null
        val videos = stories.map { it.toVideoItem() }
        return TVHubCarouselUiModel(
            carouselList = videos,
            titleOfCarousel = title,
            routeOfCarousel = route
        )
    }

    /**
     * Builds and returns a list of [TvHubMosaicUiModel] sections to be added as a data structure for UI
     * Owns the following flow:
     * Step 1: Transform [NewsStory] objects to [VideoItem]
     * Step 2: Construct the [TvHubMosaicUiModel] data structure
     * Step 3: repeat until all the [NewsStory] items have transformed to [TvHubMosaicUiModel]
     */
    private fun buildCarouselSections(
        stories: List<NewsStory>?,
        columns: Int,
        route: String
    ): List<NamedItemModel> {
        if (stories.isNullOrEmpty()) return emptyList()
        val sections = mutableListOf<NamedItemModel>()
        // Splits the stories into rows of columns items, so 5 stories with 2 columns give rows of
        // 2, 2 and 1. chunked throws IllegalArgumentException when columns is zero or negative.
        stories.chunked(columns).forEach { chunk ->
            val videos = chunk.map { it.toVideoItem() }

            sections += TVHubMosaicUiModel(
                mosaicList = videos,
                columnCount = columns,
                routeOfSection = route
            )
        }

        return sections
    }

    /**
     * Drops any content that isn't a NewsStory, keeping the order of the rest.
     */
    private fun filterNewsStories(content: List<Content>): List<NewsStory> =
        content.filterIsInstance<NewsStory>()

    private fun showVerticalVideos(videoItem: VideoItem, slug: String?) {
        val videosForSlug = carouselItemsBySlug[slug]
        // The index is taken in the list without blank videoIds, the same list the player
        // receives, and matched with VideoItem equality. For [A with no id, B, C], clicking C
        // gives index 1, and a video that isn't found gives 0.
        val clickedVideoIndex = videosForSlug?.filter { !it.videoId.isNullOrBlank() }?.indexOf(videoItem)
        val displayIndex = if (clickedVideoIndex == -1) 0 else (clickedVideoIndex ?: 0)

        // An unknown slug emits no effect, so the click then leads nowhere.
        carouselItemsBySlug[slug]?.also { videos ->
            val mapperList = videos
                .filter { !it.videoId.isNullOrBlank() }
                .map {
                    // Every missing text field becomes an empty string, and commentsMetaData is
                    // passed through as it is.
                    VerticalVideo(
                        videoId = it.videoId ?: "",
                        videoTitle = it.headline ?: "",
                        capiId = it.capiId ?: "",
                        videoDescription = it.standFirst ?: "",
                        link = it.link ?: "",
                        originalSource = it.originalSource ?: "",
                        creditedSource = it.creditedSource ?: "",
                        contentType = it.contentType ?: "",
                        mediaFormat = it.mediaFormat ?: "",
                        contentKeyword = it.contentKeyword ?: "",
                        duration = it.durationLength ?: "",
                        accessType  =it.accessType ?: "" ,
                        commentsMetaData = it.commentsMetaData,
                        route = it.route ?: "",
                        aspectRatio = it.aspectRatio ?: "",
                        )
                }

            val rawVideoArguments = VideoArguments(
                videoIndex = displayIndex,
                videoList = mapperList
            )
            // The arguments are turned to JSON and then encoded, and the whole player list travels
            // as one navigation string.
            val jsonString = JsonConverter.instance.toJson(rawVideoArguments)
            val videoArguments = stringEncoderDecoder.encode(jsonString)
            setEffect {
                VideoListNavigation.NavigateToVerticalVideoPage(
                    encodeArg = videoArguments
                )
            }
        }
    }

    private fun trackVideoClick(
        position: Int,
        slug: String?,
        storyId: String?,
    ) {
        // Pipe-joined click key. With site name S, container c, position 3 and story id dttv it
        // reads "S|dttv|c|3|dttv|video|dttv home", and a null slug prints as "null".
        val uniqueClickedKey =
            resourceProvider.getSiteName() +
                    "|dttv|" +
                    "$slug|" +
                    "$position|" +
                    "$storyId|" +
                    "video|" +
                    "dttv home"

        trackingContextV2.track(
            event = PageViewEvent(
                AnalyticsEventData(
                    featureClick = "featureclick",
                    eventType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
                    eventName = "index",
                    webPageName = uniqueClickedKey,
                    pageName = uniqueClickedKey,
                    brand = "dttv",
                    pageInteractionName = uniqueClickedKey,
                    interactionType = "other",
                    contentType = ContentTypeResolver.resolveContentType(),
                )
            )
        )
    }

    private fun trackCarouselClick(
        slug: String,
        action:String
    ) {


        // Returns without tracking when there is no config yet or no section whose title equals
        // the label, and the section order becomes part of the key.
        val sections = sections ?: return
        val section = sections.find { it.title == slug } ?: return

        val uniqueClickedKey =
            resourceProvider.getSiteName() +
                    "|dttv|" +
                    "$action|" +
                    "${section.order}|" +
                    "$slug|" +
                    "video|" +
                    "dttv home"

        trackingContextV2.track(
            event = PageViewEvent(
                AnalyticsEventData(
                    featureClick = "featureclick",
                    eventType = AnalyticsEventType2.MOBILE_CUSTOM_EVENT.value,
                    eventName = "index",
                    webPageName = uniqueClickedKey,
                    pageName = uniqueClickedKey,
                    brand = "dttv",
                    pageInteractionName = uniqueClickedKey,
                    interactionType = "other",
                    contentType = ContentTypeResolver.resolveContentType(),
                )
            )
        )
    }

    /**
     * Page view for the breach screen, sent when a clicked video is refused for lack of access.
     */
    private fun trackAlvaTroView() {
        val routeKey = AnalyticsPayloadFactory.buildRouteKey(
            resourceProvider.getSiteName(),
            "dttv",
            "breach",
            "breach_screen",
        )
        trackingContextV2.track(
            event = PageViewEvent(
                AnalyticsEventData(
                    eventType = AnalyticsEventType2.MOBILE_PAGE_VIEW.value,
                    eventName = "breach",
                    webPageName = routeKey,
                    pageName = routeKey,
                    pageViewType = PageViewType.BREACH_PAGE_VIEW.value,
                    brand = "dttv",
                    breachType = ContentTypeResolver.resolveBreachType("PREMIUM"),
                    contentType = ContentTypeResolver.resolveContentType(),
                )
            )
        )
    }

    /**
     * Index page view with a route key built from the site name, "dttv" and "index".
     */
    private fun trackIndexPageView() {
        val indexKey = AnalyticsPayloadFactory.buildRouteKey(
            resourceProvider.getSiteName(),
            "dttv",
            "index"
        )
        val indexPageViewEvent = PageViewEvent(
            AnalyticsEventData(
                eventType = AnalyticsEventType2.MOBILE_PAGE_VIEW.value,
                eventName = "index",
                webPageName = indexKey,
                pageName = indexKey,
                pageViewType = PageViewType.CUSTOM_PAGE_VIEW.value,
                brand = "dttv".lowercase(),
                contentType = ContentTypeResolver.resolveContentType(),
            )
        )
        trackingContextV2.track(indexPageViewEvent)
    }

    /**
     * The page view is sent first, and the onboarding check then leads either to onboarding or to
     * a content fetch.
     */
    private fun onLoadScreen() {
        viewModelScope.launch {
            trackIndexPageView()
            setEvent(VideoScreenAction.CheckOnboardingStatus)
        }
    }

    /**
     * Sorts sections by ascending configured order.
     */
    private class SectionTitleComparator : Comparator<DTTVVideoItem> {
        override fun compare(
            a: DTTVVideoItem,
            b: DTTVVideoItem
        ) = compareValues(a.order, b.order)
    }


}
