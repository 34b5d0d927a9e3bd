/*
 * Loads the TV hub sections listed in the cached app config, fetching each enabled slug in
 * parallel and turning every section into a title, rows of mosaic tiles and an optional horizontal
 * carousel that are published through uiStateFlow. Besides the display state, each route's full
 * filtered video list is kept in carouselsByRoute, and later navigation, vertical-video arguments,
 * saved must-watch ids and mosaic analytics positions are read from it. refreshCarousels must
 * therefore finish before those calls see data; until then they find no list. One-shot navigation
 * goes through a channel exposed as the effect flow, and the tracking methods send pipe-joined
 * report strings.
 */
package dttv.home

import app.analytics5.AnalyticsHelper.AnalyticsEvent
import android.app.Application
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content2.ConfigMapper
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.TVHubConfigItem
import app.videos.ui.VideoListNavigation
import naming.NamedItemModel
import naming.TVHubCarouselUiModel
import naming.TVHubMosaicUiModel
import naming.TVHubSectionTitleUiModel
import com.sylavel.handset.ui.states.VideoItem
import naming.VideoSectionNewsData
import com.sylavel.handset.ui.states.VideoSectionUIModel
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.heraldsun.R
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder
import kotlinx.coroutines.Dispatchers
import api.ArticleApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.videos.flattenValuesToList
import app.videos.toVideoItem
import app.network.ApiResult
import com.sylavel.api.content.model.tcog.TcogResponse
import naming.DTTVVideoItem
import tracking.ArticleFeed

class TvHubViewModel(
    val app: Application,
    private val stringEncoderDecoder: StringEncoderDecoder,
    private val trackingContextV2: ArticleFeed,
) : ViewModel() {
    /**
     * Written only by fetchCarousels, as a list sorted by order, and read by buildDisplayItems
     * right after the fetch completes.
     */
    private val newsData = VideoSectionNewsData()

    private var _uiStateFlow = MutableStateFlow(VideoSectionUIModel())
    val uiStateFlow = _uiStateFlow.asStateFlow()

    /**
     * Created with no capacity, so each send suspends until a collector takes the effect, and
     * receiveAsFlow hands each effect to only one collector.
     */
    private var _effect = Channel<VideoListNavigation>()
    val effect = _effect.receiveAsFlow()

    /**
     * Read once from the cache at construction; if it is missing or not an AppConfig this is null,
     * refreshes fetch nothing, and the tracking lookups by title send no event.
     */
    val appConfig = ConfigManager.getInstance(app).getCachedConfig(AppConfig::class.java) as? AppConfig
    /**
     * Keyed by slug and holding every filtered story of a response, not just the mosaic or
     * carousel slice; a route is only overwritten when its new list is non-empty, so a failed or
     * empty fetch leaves the previous list in place.
     */
    private val carouselsByRoute = HashMap<String?, List<VideoItem>>()

    // Analytics
    private val sectionType = "video"
    /**
     * sectionType and pageName are the last two pipe-separated fields of every report string built
     * below.
     */
    private val pageName = "dttv home"

    /**
     * Keyed by section order; two sections with the same order overwrite each other and only the
     * later one is shown, in the slot where that order first appeared.
     */
    private fun buildDisplayItems() {
        val displayItemMap = linkedMapOf<Int, List<NamedItemModel>>()

        val carouselNews = newsData.carouselNews
        // With nothing fetched no items are published, and only the loading flag is cleared.
        if (!carouselNews.isNullOrEmpty()) {
            carouselNews.forEach { carouselsData ->
                val displayItems = mutableListOf<NamedItemModel>()

                displayItems += TVHubSectionTitleUiModel(
                    titleOfSection = carouselsData.section.orEmpty(),
                    routeOfSection = carouselsData.route.orEmpty()
                )
                // Mosaic rows are added after the title and before the carousel, so that is their
                // on-screen order within a section.
                displayItems += carouselsData.mosaicNewsStory?.filterNotNull().toMosaicDisplayItems(
                    carouselsData.numberOfColumn,
                    carouselsData.route.orEmpty()
                )
                carouselsData.carouselNewsStory?.filterNotNull().toCarouselDisplayItem(carouselsData.section.orEmpty(), carouselsData.route.orEmpty())
                    ?.let { displayItems += it }

                displayItemMap[carouselsData.order] = displayItems // store by order
            }

            // filterIsInstance keeps only NamedItemModel entries from the flattened map values
            // before they replace the previous item list.
            val displayItems = displayItemMap.flattenValuesToList().filterIsInstance<NamedItemModel>()
            _uiStateFlow.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    videoItemList = displayItems
                )
            }
        } else {
            _uiStateFlow.update { it.copy(isLoading = false) }
        }
    }

    /**
     * A null or empty story list yields null, so the section gets no carousel item rather than an
     * empty one.
     */
    private fun List<NewsStory>?.toCarouselDisplayItem(section: String, route: String): NamedItemModel? {
        return this?.takeIf { it.isNotEmpty() }
            ?.map { it.toVideoItem() }
            ?.let { TVHubCarouselUiModel(carouselList = it, titleOfCarousel = section, routeOfCarousel = route) }
    }

    /**
     * Splits stories into rows of numberOfColumn, e.g. 5 stories with 2 columns give rows of 2, 2
     * and 1; chunked throws if numberOfColumn is zero or negative, and null or empty input gives
     * no rows.
     */
    private fun List<NewsStory>?.toMosaicDisplayItems(numberOfColumn: Int, route: String): List<NamedItemModel> {
        return this?.takeIf { it.isNotEmpty() }
            ?.chunked(numberOfColumn)
            ?.map { chunk ->
                TVHubMosaicUiModel(
                    mosaicList = chunk.map { it.toVideoItem() },
                    columnCount = numberOfColumn,
                    routeOfSection = route
                )
            }.orEmpty()
    }


    /**
     * Only items with a non-blank slug and isEnabled true are fetched, one async per item inside
     * this coroutineScope; every Success emission appends one section, while failures are only
     * logged and add nothing.
     */
    private suspend fun fetchCarousels(carouselData: List<TVHubConfigItem>?) = coroutineScope {
        val carousels = mutableListOf<DTTVVideoItem>()

        // Launch parallel requests
        val jobs = carouselData
            ?.filter { !it.slug.isNullOrBlank() && it.isEnabled==true }
            ?.map { availConf ->

                Logger.d("Data fetching: " + availConf.slug)

                async {
                    ArticleApi.fetchContent(app, availConf.slug!!).collect { result ->
                            when (result) {
                                is ApiResult.Success -> {
                                    // With mosaicCount 3 and carouselItemCount 5 on 10 results,
                                    // the mosaic gets results 0 to 2 and the carousel results 3 to
                                    // 7; filtering runs after slicing, so stories dropped by
                                    // filterNewsStories are not replaced from later results.
                                    val mosaicNews = (result.value as TcogResponse?)?.results?.take(availConf.mosaicCount)?.let(ConfigMapper::filterNewsStories)
                                    // The carousel slice becomes null unless carouselEnabled is
                                    // exactly true, so a null flag hides it too.
                                    val carouselNews = result.value?.results
                                        ?.drop(availConf.mosaicCount)
                                        ?.take(availConf.carouselItemCount)
                                        ?.let(ConfigMapper::filterNewsStories).takeIf { availConf.carouselEnabled == true }

                                    carousels += DTTVVideoItem(
                                        section = availConf.title,
                                        route = availConf.slug,
                                        mosaicNewsStory = mosaicNews,
                                        carouselNewsStory = carouselNews,
                                        numberOfColumn = availConf.mosaicColumnCount,
                                        order = availConf.order,
                                    )
                                    Logger.d("Data fetched")

                                    // Store full carousel list for navigation
                                    val videoItems = result.value?.results?.let(ConfigMapper::filterNewsStories)?.map { it.toVideoItem() } ?: emptyList()
                                    if (videoItems.isNotEmpty()) {
                                        carouselsByRoute[availConf.slug] = videoItems
                                    }
                                }

                                else -> {
                                    Logger.d("Data fetching failed")
                                }
                            }
                        }
                    }
            }

        // Wait for all to finish
        jobs?.awaitAll()

        // The async jobs append in completion order, so sorting by order restores the configured
        // sequence before display.
        if (carousels.size > 1) {
            carousels.sortBy { it.order }
        }

        // Replaces the previous fetch result wholesale rather than merging with it.
        newsData.carouselNews = carousels
    }

    private fun trackCarouselClick(carouselName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The carousel is found by matching its config title to the given name; with no match
            // no event is sent, and the report's fourth field is the configured order.
            appConfig?.tvHubConfig?.find { it.title == carouselName }?.let { carousel ->
                val reportName = app.getString(R.string.analytics_page_name_prefix) + "|" +
                        app.getString(R.string.analytics_dttv_page_name_prefix) + "|" +
                        AnalyticsEvent.CAROUSEL_CLICK.value + "|" +
                        carousel.order + "|" +
                        carouselName + "|" + sectionType + "|" + pageName

                // HtmlCompat decodes entities and drops markup, and both this decoded string and
                // the raw reportName are sent.
                val modReportName =
                    HtmlCompat.fromHtml(reportName, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                AnalyticsHelper.trackEvent(
                    trackingContextV2,
                    app.getString(R.string.analytics_page_name_prefix),
                    app.getString(R.string.analytics_dttv_page_name_prefix),
                    modReportName,
                    reportName,
                )
            }
        }
    }

    /**
     * Saves at most the first 7 video ids of the route "dttv/carousel-1", with null ids stored as
     * empty strings; if that route was never fetched, an empty list is saved.
     */
    private fun saveCarouselVideoIds() {
        val videoIds = carouselsByRoute["dttv/carousel-1"]
            ?.take(7)
            ?.map { it.videoId.orEmpty() }
            ?: emptyList()
        AppPreferences.setDttvMustWatchVideos(app, videoIds)
    }

    /**
     * Loading is set before the coroutine starts, so the UI shows it at once; the display is built
     * and the ids saved only after the single fetch has been awaited.
     */
    fun refreshCarousels() {
        Logger.d("fetch News: " + appConfig?.tvHubConfig)
        _uiStateFlow.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            listOf(
                async { fetchCarousels(appConfig?.tvHubConfig) }
            ).awaitAll()
            buildDisplayItems()
            saveCarouselVideoIds()
        }
    }


    fun navigateToCarousel(carouselRoute: String, screenLabel: String) {
        // An unknown route still navigates, with an empty list; screenLabel is also used as the
        // config title for the click event.
        val videoItems = carouselsByRoute[carouselRoute] ?: emptyList()
        setEffect { VideoListNavigation.NavigateToSubIndex(videoItems, screenLabel, carouselRoute) }
        trackCarouselClick(screenLabel)
    }

    fun openVerticalVideo(selectedVideoItem: VideoItem, slug: String) {
        // The index is taken in the list of items with a non-blank videoId so it matches the list
        // built below; e.g. with [a without id, b, c] and c selected, the index is 1, and a video
        // that is not found gives 0.
        val index = carouselsByRoute[slug]?.filter { !it.videoId.isNullOrBlank() }?.indexOf(selectedVideoItem)?.takeIf { it != -1 } ?: 0
        // Null fields become empty strings; if the slug has no stored list, no effect is sent at
        // all.
        carouselsByRoute[slug]?.filter { !it.videoId.isNullOrBlank() }?.map {
            VerticalVideo(
                it.videoId ?: "",
                it.headline ?: "",
                it.capiId ?: "",
                it.standFirst ?: "",
                it.link ?: "",
                it.originalSource ?: "",
                it.creditedSource ?: "",
                it.contentType ?: "",
                it.mediaFormat ?: "",
                it.contentKeyword ?: "",
                duration = it.durationLength ?: "",
                accessType = it.accessType ?: "",
                commentsMetaData = it.commentsMetaData,
                route = it.route ?: "",
                aspectRatio = it.aspectRatio ?: ""
            )
        }?.let {
            // The arguments are serialized to JSON and then encoded into one string, which is the
            // only value the navigation effect carries.
            val encodedVideoList =
                JsonConverter.instance.toJson(VideoArguments(index, it, false))
            val encodedArguments = stringEncoderDecoder.encode(encodedVideoList)
            setEffect {
                VideoListNavigation.NavigateToVerticalVideoPage(encodedArguments)
            }
        }
    }

    /**
     * If the channel is closed the builder is not run; otherwise it runs at once on the caller's
     * thread and only the send is deferred to a coroutine.
     */
    fun setEffect(builder: () -> VideoListNavigation) {
        if (_effect.isClosedForSend) return
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }

    /**
     * The position is reported 1-based, so itemPosition 0 gives "1", and the label is used
     * directly with no config lookup.
     */
    fun trackCarouselItemClick(itemPosition: Int, carouselLabel: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val reportName = app.getString(R.string.analytics_page_name_prefix) + "|" +
                    app.getString(R.string.analytics_dttv_page_name_prefix) + "|" +
                    AnalyticsEvent.CAROUSEL_CLICK.value + "|" +
                    (itemPosition + 1) + "|" +
                    carouselLabel + "|" + sectionType + "|" + pageName

            val modReportName =
                HtmlCompat.fromHtml(reportName, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            AnalyticsHelper.trackEvent(
                trackingContextV2,
                app.getString(R.string.analytics_page_name_prefix),
                app.getString(R.string.analytics_dttv_page_name_prefix),
                modReportName,
                reportName,
            )
        }
    }

    /**
     * Built like the carousel click, with the swipe event name and the order of the config item
     * whose title equals label.
     */
    fun trackCarouselSwipe(label: String) {
        viewModelScope.launch(Dispatchers.IO) {
            appConfig?.tvHubConfig?.find { it.title == label }?.let { carousel ->
                val reportName = app.getString(R.string.analytics_page_name_prefix) + "|" +
                        app.getString(R.string.analytics_dttv_page_name_prefix) + "|" +
                        AnalyticsEvent.CAROUSEL_SWIPE.value + "|" +
                        carousel.order + "|" +
                        label + "|" + sectionType + "|" + pageName

                val modReportName =
                    HtmlCompat.fromHtml(reportName, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                AnalyticsHelper.trackEvent(
                    trackingContextV2,
                    app.getString(R.string.analytics_page_name_prefix),
                    app.getString(R.string.analytics_dttv_page_name_prefix),
                    modReportName,
                    reportName,
                )
            }
        }
    }

    fun trackMosaicVideoClick(videoItem: VideoItem, slug: String) {
        // The position comes from the route's full list by videoId; an unknown slug gives 0 and a
        // missing id gives -1, reported as 1 and 0 after the +1, and the fifth field is the page
        // prefix, not a carousel label.
        val itemPosition = carouselsByRoute[slug]?.indexOfFirst { it.videoId == videoItem.videoId } ?: 0
        viewModelScope.launch(Dispatchers.IO) {
            val reportName = app.getString(R.string.analytics_page_name_prefix) + "|" +
                    app.getString(R.string.analytics_dttv_page_name_prefix) + "|" +
                    AnalyticsEvent.MOSAIC_VIDEO_CLICK.value + "|" +
                    (itemPosition + 1) + "|" +
                    app.getString(R.string.analytics_dttv_page_name_prefix) + "|" + sectionType + "|" + pageName

            val modReportName =
                HtmlCompat.fromHtml(reportName, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            AnalyticsHelper.trackEvent(
                trackingContextV2,
                app.getString(R.string.analytics_page_name_prefix),
                app.getString(R.string.analytics_dttv_page_name_prefix),
                modReportName,
                reportName,
            )
        }
    }
}
