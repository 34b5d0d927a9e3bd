/*
 * Handles the local location lookup. On success it sets the page title and resolves a location
 * section from the returned details. When a section is found, it stores that section and fetches
 * its news. Failures are only logged.
 */
package app.home

import app.logging2.Logger2
import network.NetworkResult
import com.sylavel.commonapi.model.location.LocationDetail
import kotlinx.coroutines.flow.FlowCollector

class LocalLocationCollector(
    private val viewModel: IndexViewModel,
    private val title: String,
) : FlowCollector<NetworkResult> {

    override suspend fun emit(value: NetworkResult) {
        handleLocationResult(value)
    }

    private suspend fun handleLocationResult(result: NetworkResult) {
        // handle failure case first and return
        if (result !is NetworkResult.Success) {
            Logger2.forest.error("Error in fetching my local location info")
            return
        }

        // The title is set before the section lookup, so it stays set even when no matching
        // section is found.
        viewModel.setPageTitle(title)
        val section = viewModel.invokeFindLocationSection(result.value as List<LocationDetail>)

        if (section == null) return

        viewModel.setLocationSection(section)
        viewModel.invokeFetchNewsForRoute(section.route, section.domain)
    }
}
