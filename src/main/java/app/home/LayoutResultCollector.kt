/*
 * Applies a layout fetch result to the view model. A failure sets the error state through
 * SetErrorStateUpdateLayout. A success replaces the section state's news and layouts with the
 * filtered stories and the response layout.
 */
package app.home

import app.content2.ConfigMapper
import app.network.ApiResult
import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.flow.FlowCollector

class LayoutResultCollector(
    private val viewModel: IndexViewModel,
) : FlowCollector<ApiResult> {

    override suspend fun emit(value: ApiResult) {
        handleResponse(value)
    }

    private fun handleResponse(result: ApiResult) {
        // early-return on failure
        if (result !is ApiResult.Success) {
            viewModel.setState(SetErrorStateUpdateLayout)
            return
        }

        // unwrap nullable values and then perform the state update
        val response = result.value as TcogResponse? ?: return
        val results = response.results ?: return
        val filtered = ConfigMapper.filterNewsStories(results)

        // filtered ?: return runs inside the copy arguments, so a null filter result returns
        // before setSectionState is called and the section state stays unchanged.
        viewModel.setSectionState(
            viewModel.sectionState.copy(
                news = filtered ?: return,
                layouts = response.layout,
            )
        )
    }
}
