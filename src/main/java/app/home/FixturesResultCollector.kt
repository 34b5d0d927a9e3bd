/*
 * Applies each fixtures-and-results emission to the matching scorecard of an IndexViewModel. A
 * success is stored on the first scorecard whose season matches this collector's sport type and
 * series, rebuilt into a card and pushed back through updateScoreCard. Any other result pushes an
 * error state for the same sport and series.
 */
package app.home

import app.home.blocks.buildScoreCardResult
import app.logging2.Logger2
import app.news.ScorecardData
import app.sports.SportsResult
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.heraldsun.R
import designsystem.components.ScoreState
import kotlinx.coroutines.flow.FlowCollector

internal class FixturesResultCollector(
    private val viewModel: IndexViewModel,
    private val sportType: String,
    private val sportSeries: Int
) : FlowCollector<SportsResult> {

    override suspend fun emit(value: SportsResult) {
        var scoreCardData: ScorecardData? = null

        when (value) {
            is SportsResult.Success -> {
                // First section whose season matches this sport type and series
                scoreCardData = viewModel.sectionState.scoreCardData?.firstOrNull {
                    it.seasonResponse is SeasonResponseWrapper.Success
                        && it.seasonResponse.sportsType == sportType
                        && it.seasonResponse.series == sportSeries
                }
                // This mutates the ScorecardData object held in sectionState, so the new results
                // stay there even when no card gets built.
                scoreCardData?.apply {
                    currentFixtureResults = value.data
                }

                // With no matching scorecard nothing is updated, and a null card from
                // buildScoreCardResult is dropped as well.
                scoreCardData?.let {
                    val sectionSportCard = buildScoreCardResult(it, viewModel.app)
                    sectionSportCard?.let { scoreCard ->
                        viewModel.updateScoreCard(scoreCard, sportType, sportSeries)
                    }
                }
            }
            else -> {
                val errorMessage = viewModel.app.getString(R.string.scorecard_error_msg)
                viewModel.updateScoreCard(
                    ScoreState.Error(errorMessage),
                    sportType,
                    sportSeries
                )
                Logger2.forest.warn("Something went wrong while fetching the fixtures and results.")
            }
        }
    }
}
