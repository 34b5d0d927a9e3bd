/*
 * Passes a successful season response's sports type and series, together with the two given ids in
 * order, to the view model's scorecard fixtures fetch.
 */
package app.home

import com.sylavel.api.sports.v2.models.SeasonResponseWrapper

class SportsSeasonCoroutine(
    private val viewModel: IndexViewModel,
    private val success: SeasonResponseWrapper.Success,
    private val firstId: Int,
    private val secondId: Int,
) {
    fun run() {
        viewModel.invokeFetchScorecardFixtures(
            success.sportsType,
            success.series,
            firstId,
            secondId,
        )
    }
}
