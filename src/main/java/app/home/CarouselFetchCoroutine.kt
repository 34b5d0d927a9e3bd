/*
 * Fetches each configured carousel route in turn and passes every emitted result to a
 * CarouselResultCollector, which appends successful carousels to the shared carousels list.
 */
package app.home

import app.news.FeaturedCarouselNews
import com.sylavel.handset.config.FeaturedCarouselConfig

class CarouselFetchCoroutine(
    private val configs: List<FeaturedCarouselConfig>,
    private val viewModel: IndexViewModel,
    private val carousels: MutableList<FeaturedCarouselNews>,
) {

    suspend fun run() {
        for (config in configs) {
            // A null route is sent as an empty string rather than skipped.
            val route = config.route ?: ""
            // collect returns only once this route's flow completes, so routes are fetched one
            // after another in config order.
            viewModel.contentRepo.fetchRouteMaybeCached(
                route,
                viewModel.apiKey,
                true,
            ).collect(CarouselResultCollector(viewModel, carousels, config))
        }
    }
}
