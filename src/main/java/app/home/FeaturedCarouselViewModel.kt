/*
 * Builds the featured carousels for the home screen from the carousel entries in the cached app
 * config. Loading starts on construction. One coroutine per configured route collects that route's
 * content flow, and every successful result with content is appended to one list that all
 * collectors share. Once all fetches finish, the list is put back into config order and published
 * through the LiveData.
 */
package app.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ContentClient
import app.content2.ConfigMapper
import app.home.content.FeaturedCarouselNews
import app.logging2.Logger2
import app.network.ApiResult
import com.sylavel.api.article.models.FeaturedCarouselData
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.FeaturedCarouselConfig
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FeaturedCarouselViewModel(
    private val application: Application,
    private val contentRepo: ContentClient,
    val apiKey: String
) : ViewModel() {

    /**
     * Read once at construction. If it is missing or is not an AppConfig, the carousel list is
     * empty.
     */
    val appConfig: AppConfig? =
        ConfigManager.getInstance(application).getCachedConfig(AppConfig::class.java) as? AppConfig

    private val carouselLiveData = MutableLiveData<List<FeaturedCarouselNews>>()
    val state: LiveData<List<FeaturedCarouselNews>> = carouselLiveData

    init {
        loadCarousels()
    }

    fun loadCarousels() = viewModelScope.launch {
        val carousels = appConfig?.featuredCarousalConfig ?: listOf()
        val results = mutableListOf<FeaturedCarouselNews>()
        // The fetchers run concurrently and append to the same list. awaitAll waits until every
        // route's flow has completed, so sorting sees only finished results.
        carousels.map { config ->
            async { CarouselNewsFetcher(config, results).fetch() }
        }.awaitAll()

        // Create a map of route -> index
        val orderMap = HashMap<String?, Int>()
        // If two configs share a route, the later index wins. For routes [a, b, a] the map is a→2,
        // b→1.
        carousels.withIndex().forEach {
            orderMap[it.value.route] = it.index
        }

        // Sort using the order map
        if (results.size > 1) {
            // Results land in completion order. If routes are [news, sport] and sport finishes
            // first, the list goes from [sport, news] to [news, sport].
            results.sortWith(CarouselOrderComparator(orderMap))
        }
        // An absent or empty config still publishes an empty list.
        carouselLiveData.value = results
    }

    inner class CarouselNewsFetcher(
        private val config: FeaturedCarouselConfig,
        private val list: MutableList<FeaturedCarouselNews>
    ) {
        suspend fun fetch() {
            val route = config.route ?: ""
            // Suspends until the route's flow completes. A flow that emits several successes adds
            // one entry per emission.
            contentRepo.fetchRouteMaybeCached(route, apiKey).collect(CarouselNewsCollector(config, list))
        }
    }

    class CarouselNewsCollector(
        private val config: FeaturedCarouselConfig,
        private val list: MutableList<FeaturedCarouselNews>
    ) :
        FlowCollector<ApiResult> {

        override suspend fun emit(value: ApiResult) {
            handleResult(value)
        }

        private suspend fun handleResult(result: ApiResult) {
            when (result) {
                is ApiResult.Success -> {
                    // A Success whose value or results are null adds nothing.
                    val tcogResponse = result.value as TcogResponse?
                    Logger2.verbose("Featured Carousal news ${tcogResponse?.results}")

                    tcogResponse?.results?.let {
                        val carousalData = FeaturedCarouselData(
                            config.route,
                            isEnabled = config.isEnabled,
                            linkedRoutes = config.linkedRoutes,
                            position = config.position
                        )
                        // The carousel is added even if filtering leaves no stories.
                        val filteredList = ConfigMapper.filterNewsStories(it)
                        list.add(
                            FeaturedCarouselNews(
                                carousalData,
                                filteredList
                            )
                        )
                    }
                }

                else -> {
                    // Failed routes are simply absent from the published list.
                    Logger2.verbose("Carousal news fetch failed for ${config.route}")
                }
            }
        }
    }

    class CarouselOrderComparator(private val order: HashMap<String?, Int>) : Comparator<FeaturedCarouselNews> {
        override fun compare(o1: FeaturedCarouselNews, o2: FeaturedCarouselNews): Int {
            // A route missing from the map gives null, and compareValues puts null before any
            // index.
            val pos1 = order[o1.config?.route]
            val pos2 = order[o2.config?.route]
            return compareValues(pos1, pos2)
        }
    }
}
