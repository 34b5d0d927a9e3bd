/*
 * Handles fetch results for one carousel config. A failure sets the view model's error state. A
 * success is filtered into news stories, wrapped with its config and appended to the caller's
 * carousels list.
 */
package app.home

import app.network.ApiResult
import app.content2.ConfigMapper
import app.news.FeaturedCarouselNews
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.handset.config.FeaturedCarouselConfig
import kotlinx.coroutines.flow.FlowCollector

class CarouselResultCollector(
    private val viewModel: IndexViewModel,
    private val carousels: MutableList<FeaturedCarouselNews>,
    private val config: FeaturedCarouselConfig,
) : FlowCollector<ApiResult> {

    override suspend fun emit(value: ApiResult) {
        handleResponse(value)
    }

    private fun handleResponse(result: ApiResult) {
        // handle failure as an early return
        if (result !is ApiResult.Success) {
            // Any non-success result sets isLoading false and hasError true through
            // SetErrorStateUpdateCarousel.
            viewModel.setState(SetErrorStateUpdateCarousel)
            return
        }

        // unwrap nullable values, then add the carousel
        val favCarousel = (result.value as TcogResponse?)
            ?.results
            ?.let { results ->
                ConfigMapper.filterNewsStories(results)
                    ?.let { filtered -> FeaturedCarouselNews(config, filtered) }
            }

        // When the response, its results or the filtered list is null, nothing is added and no
        // error state is set.
        favCarousel?.let { carousels.add(it) }
    }
}
