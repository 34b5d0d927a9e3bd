/*
 * Applies a refresh fetch result. A failure sets the error state through
 * SetErrorStateUpdateRefresh. A success replaces the section state's news and layouts with the
 * filtered stories and the response layout.
 */
package app.home

import app.content2.ConfigMapper
import app.network.ApiResult
import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.flow.FlowCollector

class RefreshResultCollector(
    private val viewModel: IndexViewModel,
) : FlowCollector<ApiResult> {

    override suspend fun emit(value: ApiResult) {
        handleResponse(value)
    }

    private fun handleResponse(result: ApiResult) {
        // handle failures immediately and return
        if (result !is ApiResult.Success) {
            viewModel.setState(SetErrorStateUpdateRefresh)
            return
        }

        // unwrap nullable values and perform the state update
        val response = result.value as TcogResponse? ?: return
        val results = response.results ?: return
        // A null response, results list or filter result returns with no state change, and no
        // error state is set.
        val filtered = ConfigMapper.filterNewsStories(results) ?: return

        viewModel.setSectionState(
            viewModel.sectionState.copy(
                news = filtered,
                layouts = response.layout,
            )
        )
    }
}
