/*
 * Turns each health-topics fetch result for one carousel into a HealthContent entry and into the
 * IndexViewModel's content state. Successful responses are filtered to news stories, appended to
 * the caller's shared list and also copied into contentState; failures are only logged and add
 * nothing.
 */
package app.home

import app.content2.ConfigMapper
import app.logging2.Logger2
import app.network.ApiResult
import app.news.HealthContent
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.handset.config.HealthTopicsCarousel
import kotlinx.coroutines.flow.FlowCollector

internal class HealthTopicsCollector(
    private val healthContents: MutableList<HealthContent>,
    private val carousel: HealthTopicsCarousel,
    private val viewModel: IndexViewModel
) : FlowCollector<ApiResult> {

    override suspend fun emit(value: ApiResult) {
        when (value) {
            is ApiResult.Success -> {
                // A null value or null results stops here without touching the list or the state.
                val tcogResponse = value.value as TcogResponse?
                tcogResponse?.results
                    ?.let { ConfigMapper.filterNewsStories(it) }
                    ?.also { newsStories ->
                        healthContents.add(
                            HealthContent(
                                carousel.route.orEmpty(),
                                carousel.description.toString(),
                                newsStories,
                                carousel.order
                            )
                        )
                        // Each success replaces healthTopicsCarouselNews, so with several
                        // carousels the last one to succeed wins.
                        viewModel.contentState = viewModel.contentState.copy(
                            healthTopicsCarouselNews = newsStories
                        )
                    }
            }
            else -> {
                Logger2.forest.debug("Health Topics fetch failed")
            }
        }
    }
}
