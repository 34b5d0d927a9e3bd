/*
 * Handles health shorts fetch results. A failure is only logged, and the UI state is left as it
 * was. A success is filtered into news stories and narrowed to those whose primary video has an
 * origin id. The result is stored as dTTVHealthCarousalNews in the view model's content state.
 */
package app.home

import app.content2.ConfigMapper
import app.logging2.Logger2
import app.network.ApiResult
import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.flow.FlowCollector

class HealthShortsCollector(
    private val viewModel: IndexViewModel,
) : FlowCollector<ApiResult> {

    override suspend fun emit(value: ApiResult) {
        handleResponse(value)
    }

    private fun handleResponse(result: ApiResult) {
        // handle failure as an early return
        if (result !is ApiResult.Success) {
            Logger2.forest.debug("Health shorts fetch failed")
            return
        }

        // keep stories whose primary video has a non-blank origin id
        (result.value as TcogResponse?)
            ?.results
            ?.let { results ->
                ConfigMapper.filterNewsStories(results)
                    ?.let { filtered ->
                        val videos = filtered.filter { video ->
                            video.primaryVideo?.originId?.isNotBlank() == true
                        }
                        // The content state is copied, so only this carousel field changes. An
                        // empty videos list still replaces any earlier one.
                        viewModel.setContentState(
                            viewModel.contentState.copy(dTTVHealthCarousalNews = videos)
                        )
                    }
            }
    }
}
