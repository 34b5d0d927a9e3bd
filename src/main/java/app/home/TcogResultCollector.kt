/*
 * Applies a content fetch result to the section state. A failure sets the error state through
 * SetErrorStateUpdate. A success stores the filtered news stories and the response layout.
 */
package app.home

import app.network.ApiResult
import app.content2.ConfigMapper
import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.flow.FlowCollector

class TcogResultCollector(
    private val viewModel: IndexViewModel,
) : FlowCollector<ApiResult> {

    override suspend fun emit(value: ApiResult) {
        handleResponse(value)
    }

    private fun handleResponse(result: ApiResult) {
        // handle error case first and return
        if (result !is ApiResult.Success) {
            viewModel.setState(SetErrorStateUpdate)
            return
        }

        // unwrap nullable values and update the section state
        val response = result.value as TcogResponse? ?: return
        val results = response.results ?: return
        // If the response, its results or the filtered stories are null, the method returns
        // without a word and keeps the current section state.
        val filtered = ConfigMapper.filterNewsStories(results) ?: return
        viewModel.setSectionState(
            viewModel.sectionState.copy(
                news = filtered,
                layouts = response.layout,
            )
        )
    }
}
