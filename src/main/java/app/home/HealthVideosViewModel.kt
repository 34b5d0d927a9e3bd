/*
 * Loads the health shorts carousel and the health topic carousels from routes named in the cached
 * app config, then publishes them as LiveData. Each load starts a coroutine in viewModelScope and
 * collects the content flow with a collector class that writes results into this view model. Topic
 * fetches run in parallel and are sorted by their configured order once all have finished. When a
 * story is picked, the stories of its carousel are turned into a Gson-serialised, encoded
 * playlist.
 */
package app.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content2.ConfigMapper
import app.content.ContentClient
import app.home.content.StoryGroup
import timber.log.Timber as Logger2
import app.network.ApiResult
import com.google.gson.Gson
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.HealthTopicsCarousel
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.StringEncoderDecoder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class HealthVideosViewModel(
    private val app: Application,
    private val stringEncoderDecoder: StringEncoderDecoder,
    val apiKey: String,
    private val contentRepo: ContentClient
) : ViewModel() {

    /**
     * Read once at construction; when null, loadHealthShorts does nothing and loadHealthTopics
     * posts an empty list.
     */
    val appConfig: AppConfig? = ConfigManager.getInstance(app).getCachedConfig(AppConfig::class.java) as? AppConfig

    private val mutableShorts = MutableLiveData<StoryGroup>()
    val shorts: LiveData<StoryGroup> = mutableShorts

    private val mutableTopics = MutableLiveData<List<HealthCarousalResponseWrapper>>()
    val topics: LiveData<List<HealthCarousalResponseWrapper>> = mutableTopics

    /**
     * Holds the encoded playlist string; only buildVideoPlaylist sets it.
     */
    val videoPlaylist: MutableLiveData<String> = MutableLiveData()

    fun loadHealthShorts() {
        if (appConfig != null) {
            if (appConfig.healthShortsConfig?.isEnabled == true) {
                // Nothing is fetched unless shorts are enabled and a slug is configured.
                appConfig.healthShortsConfig?.slug?.let { route ->
                    val count =
                        appConfig.healthShortsConfig?.carouselItemCount ?: Int.MAX_VALUE

                    viewModelScope.launch {
                        // Each result the flow emits is handled in turn, so a later emission
                        // replaces the shorts posted by an earlier one.
                        contentRepo.fetchRouteMaybeCached(route, apiKey, true).collect(ShortsCollector(count, route, this@HealthVideosViewModel))
                    }
                }
            }
        }
    }

    /**
     * Writes straight into the view model's private mutableShorts, which a nested class may
     * access.
     */
    class ShortsCollector(
        private val count: Int,
        private val slug: String,
        private val viewModel: HealthVideosViewModel
    ): FlowCollector<ApiResult> {
        override suspend fun emit(value: ApiResult) {
            handleResponse(value)
        }

        private suspend fun handleResponse(result: ApiResult) {
            // With count 5 and 12 results, only the first 5 are filtered and posted; a null value
            // or null results leaves shorts unchanged.
            when (result) {
                is ApiResult.Success -> (result.value as TcogResponse?)
                    ?.results
                    ?.take(count)
                    ?.let {
                        viewModel.mutableShorts.value = StoryGroup(ConfigMapper.filterNewsStories(it))
                    }
                else -> {
                    // Failures are only logged, so shorts keeps whatever it held before.
                    Logger2.e("Health video shorts fetch failed for $slug")
                }
            }
        }
    }

    fun loadHealthTopics() {
        viewModelScope.launch {

            // Shared by every async child; entries are added in the order fetches complete, not in
            // config order.
            val topicList = ArrayList<HealthCarousalResponseWrapper>()

            // Carousels without a route are skipped; the rest are fetched in parallel
            appConfig?.healthTopicsCarouselSection?.filter { it.isEnabled == true }?.mapNotNull { carousel ->
                if (carousel.route == null) {
                    null
                } else {
                    async {
                        // awaitAll below waits for every collect to return, which happens only
                        // when its flow completes.
                        contentRepo.fetchRouteMaybeCached(carousel.route, apiKey, true).collect(TopicCarouselCollector(carousel, topicList))
                    }
                }
            }?.awaitAll()

            if (topicList.size > 1) {
                // Puts carousels back into their configured order; the sort is stable, so
                // carousels with equal order keep their arrival order.
                topicList.sortWith(ByOrderComparator())
            }
            // Posted even when empty, for example when no carousel is enabled or every fetch
            // failed.
            mutableTopics.postValue(topicList)
        }
    }

    class ByOrderComparator : Comparator<HealthCarousalResponseWrapper> {
        override fun compare(o1: HealthCarousalResponseWrapper, o2: HealthCarousalResponseWrapper) =
            compareValues(o1.carousalConfig.order, o2.carousalConfig.order)
    }

    /**
     * Adds one wrapper for each successful emission, so a flow that emits twice adds its carousel
     * twice.
     */
    class TopicCarouselCollector(
        private val carousel: HealthTopicsCarousel,
        private val topicList: MutableList<HealthCarousalResponseWrapper>
    ): FlowCollector<ApiResult> {
        override suspend fun emit(value: ApiResult) {
            handleResponse(value)
        }

        private suspend fun handleResponse(result: ApiResult) {
            when (result) {
                is ApiResult.Success -> (result.value as TcogResponse?)
                    ?.results?.let { response ->
                        val stories = ConfigMapper.filterNewsStories(response)

                        // A null result from filterNewsStories leaves this carousel out of the
                        // list.
                        if (stories != null) {
                            topicList.add(HealthCarousalResponseWrapper(stories, carousel))
                        }
                    }
                else -> Logger2.e("Health Topics fetch failed for ${carousel.route}")
            }
        }
    }


    fun buildVideoPlaylist(
        selectedVideoItem: NewsStory,
        carousalData: List<StoryGroup>
    ) {
        // Collects every carousel that contains the selected story, but only the first of them is
        // used below.
        val carousalVideosToMerge = ArrayList<StoryGroup>()
        carousalData.forEach {
            if (it.stories.any { item -> item == selectedVideoItem }) {
                carousalVideosToMerge.add(it)
            }
        }

        // Nothing is published when no carousel contains the selected story.
        if (carousalVideosToMerge.isNotEmpty()) {
            val mergedStories = carousalVideosToMerge.first().stories
            // The position counts only stories that have a video id. For [A without video, B, C]
            // with C selected, the filtered list is [B, C], giving position 1.
            var initialPlayerPosition = mergedStories
                .filter { story -> story.primaryVideo.originId?.isNotBlank() == true }
                .indexOf(selectedVideoItem)
            // A selected story without a video id gives -1, so playback starts at the first video.
            if (initialPlayerPosition == -1) initialPlayerPosition = 0

            val videos = ArrayList<VerticalVideo>()
            // Uses the same filter as above, so initialPlayerPosition indexes into videos.
            mergedStories
                .filter { story -> story.primaryVideo.originId?.isNotBlank() == true }
                .forEach {
                videos.add(
                    VerticalVideo(
                        videoId = it.primaryVideo.originId!!,
                        videoTitle = it.title ?: "",
                        capiId = it.id!!,
                        videoDescription = it.standFirst ?: "",
                        link = it.link ?: "",
                        originalSource = it.originalSource ?: "",
                        creditedSource = it.credited_source ?: "",
                        contentType = it.contentType.toString() ?: "",
                        mediaFormat = it.primaryVideo.videoTypes!!,
                        contentKeyword = it.keywords!!,
                        commentsMetaData = CommentsMetaData(
                            byline = it.byline,
                            liveDate = it.dateLive ?: "",
                            articleId = it.id,
                            paidStatus = it.paidStatus.name,
                            headline = it.headline,
                            originalSource = it.originalSource,
                            route = it.primarySection.route,
                            contentType = it.contentType.name,
                            isCommentAllowed = it.isCommentsAllowed,
                            isCommentShown = it.isCommentsShown,
                            cononicalUrl = it.canonicalUrl,
                            commentCount = it.commentsCount
                        )
                    )
                )
            }
            val arguments = VideoArguments(initialPlayerPosition, videos)

            // Consumers must decode with stringEncoderDecoder and then parse the JSON as
            // VideoArguments.
            val pArguments = Gson().toJson(arguments)
            val playlist = stringEncoderDecoder.encode(pArguments)
            videoPlaylist.value = playlist
        }
    }

    /**
     * Returns -1 when topics are not loaded, no carousel route matches section.slug, or the story
     * is not in that carousel; only the first matching carousel is searched.
     */
    fun findStoryIndex(newsStory: NewsStory, section: Section): Int {
        var index = -1
        topics.value?.let { topicList ->
            val item = topicList.find { carouselResponse ->
                carouselResponse.carousalConfig.route == section.slug
            }
            item?.news?.let { news ->
                index = news.indexOf(newsStory)
            }
        }
        return index
    }
}
