package app.home

import app.article.story.filterNewsStories
import app.carousel.toCarouselItems
import app.home.content.CarouselNews
import app.network.ApiResult
import app.news.FeaturedCarouselNews
import app.videos.toVideoItem
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.handset.config.FeaturedCarouselConfig
import com.sylavel.handset.ui.states.HomeView
import com.sylavel.handset.utils.AppPreferences
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class HomeViewModel {

    /**
     * Only the loading flag changes; the rest of the state is kept.
     */
    object SetLoadingState : (HomeView.UIState) -> HomeView.UIState {
        override fun invoke(it: HomeView.UIState) = it.copy(loading = true)
    }

    // Builds a fresh state rather than copying the current one
    class SetStoriesState(private val stories: List<HeadlineNewsData?>) : (HomeView.UIState) -> HomeView.UIState {
        /**
         * The random refreshId makes each new state differ from the last, even when the stories
         * are the same.
         */
        override fun invoke(it: HomeView.UIState) =
            HomeView.UIState(false, stories, false, refreshId = UUID.randomUUID())
    }
    private inner class LoadStoriesJob {
        suspend fun run() {
            callFetchHomeStories()
        }
    }

    private inner class LoadCarouselContentJob {
        suspend fun run() {
            callFetchCarouselContent()
        }
    }

    inner class VideoDataCollector : FlowCollector<ApiResult<TcogResponse>> {
        override suspend fun emit(value: ApiResult<TcogResponse>) {
            onResponse(value)
        }

        suspend fun onResponse(result: ApiResult<TcogResponse>) {
            if (result is ApiResult.Success2) {
              val videoIds = result.value?.results?.let { stories->
                    stories.filterNewsStories()?.let {
                        // At most the first seven news stories are checked.
                        it.map{ it.toVideoItem() }.take(7).map { it.videoId ?: ""}
                    }
                } ?: emptyList()
                val savedIds = AppPreferences.getDttvMustWatchVideos(app)
                // Flag a change when the fetched video ids differ from the saved ones
                if (videoIds.toSet() != savedIds!!.toSet()) {
                    vg0.a.a.a("New data change")
                    dttvMustWatchState.value = true
                }
            } else {
                vg0.a.a.a("DTTV must watch news fetch failed")
            }


        }
    }

    class CarouselNewsCollector(
        private val section: Section,
        private val carousels: MutableList<CarouselNews>
    ) : FlowCollector<ApiResult<TcogResponse>> {
        override suspend fun emit(value: ApiResult<TcogResponse>) {
            if (value is ApiResult.Success2) {
                // A failed or empty response adds nothing, so the list can hold fewer entries than
                // there are sections.
                value.value?.results?.take(section.articleLimit)?.let {
                    carousels.add(CarouselNews(section, it))
                }
            } else {
                vg0.a.a.a("Carousal news fetch failed for " + section.slug)
            }
        }
    }

    private suspend fun loadCarouselNews(sections: List<Section>) = coroutineScope {
        val carousels = ArrayList<CarouselNews>()
        // One fetch is started per section, and all run at once. If one throws, coroutineScope
        // cancels the others.
        sections.map { section ->
            launch {
                contentRepository.fetchContent(section.slug, apiKey)
                    .collect(CarouselNewsCollector(section, carousels))
            }
        }.joinAll()
        // The fetches finish in any order, so restore the order of the sections
        val order = sections.withIndex().associateTo(HashMap()) { it.value.slug to it.index }
        // With duplicate slugs the last index wins, so those entries tie and keep the order in
        // which their fetches finished.
        carousels.sortBy { order[it.section.slug] }
        homeFeed = homeFeed.copy(carouselNews = carousels, refreshId = UUID.randomUUID())
    }

    class FeaturedCarouselCollector(
        private val config: FeaturedCarouselConfig,
        private val featured: MutableList<FeaturedCarouselNews>
    ) : FlowCollector<ApiResult<TcogResponse>> {
        override suspend fun emit(value: ApiResult<TcogResponse>) {
            if (value is ApiResult.Success2) {
                vg0.a.a.a("Featured Carousal news " + value.value?.results.toString())
                value.value?.results?.let {
                    featured.add(FeaturedCarouselNews(config, it.toCarouselItems()))
                }
            } else {
                vg0.a.a.a("Carousal news fetch failed for " + config.route)
            }
        }
    }

    private suspend fun loadFeaturedCarouselNews(configs: List<FeaturedCarouselConfig>) = coroutineScope {
        val featured = ArrayList<FeaturedCarouselNews>()
        configs.map { config ->
            launch {
                contentRepository.fetchContent(config.route ?: "", apiKey)
                    .collect(FeaturedCarouselCollector(config, featured))
            }
        }.joinAll()
        // The fetches finish in any order, so restore the order of the configs
        val order = configs.withIndex().associateTo(HashMap()) { it.value.route to it.index }
        // With duplicate routes the last index wins, so those entries tie and keep the order in
        // which their fetches finished.
        featured.sortBy { order[it.config?.route] }
        homeFeed = homeFeed.copy(featuredCarouselNews = featured, refreshId = UUID.randomUUID())
    }

    inner class DttvCarouselCollector : FlowCollector<ApiResult<TcogResponse>> {
        override suspend fun emit(value: ApiResult<TcogResponse>) {
            if (value is ApiResult.Success2) {
                value.value?.results?.filterNewsStories()?.let { stories ->
                    // Keep only stories that carry a video
                    val videoStories = stories.filter { !it.primaryVideo.originId.isNullOrBlank() }
                    homeFeed = homeFeed.copy(dttvCarouselNews = videoStories)
                }
            } else {
                vg0.a.a.a("DTTV carousal news fetch failed")
            }
        }
    }

}
