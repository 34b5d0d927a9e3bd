/*
 * Receives fixtures results for one score widget, identified by sports type and series, and
 * reflects them in the view model. A success stores the fixtures on the matching widget in
 * contentState and pushes the built state. Any other result pushes an error state and logs.
 */
package com.sylavel.handset.viewmodel

import com.sylavel.heraldsun.R
import kotlinx.coroutines.flow.FlowCollector
import mappers.buildScoreCardState
import network.Resource
import scorecard.ScoreCardState
import sportswidget.ScoreWidgetData
import timber.log.Timber

internal class ScorecardFixturesCollector(
    private val model: IndexViewModel,
    private val sportsType: String,
    private val series: Int
) : FlowCollector<Resource<List<*>>> {
    override suspend fun emit(value: Resource<List<*>>) {
        when (value) {
            is Resource.Success -> {
                val contentState = model.contentState
                val scoreWidgets = contentState.scoreWidgets
                val feature = scoreWidgets
                    ?.find {
                        val data = it.data
                        val scores = data as? ScoreWidgetData.Available

                        // The widget's path is compared with sportsType, the same pairing
                        // addScoreCardBlock uses.
                        scores?.path == sportsType
                                && scores.series == series
                    } ?: return

                // Mutates the widget in place, so later block builds also see these fixtures.
                feature.fixtures = value.data
                val scoreCardState = buildScoreCardState(feature, model.app)
                scoreCardState?.let {
                    model.updateScoreCardWithResult(it, sportsType, series)
                }
            }

            else -> {
                // Any non-success result, loading included, becomes an error state here.
                model.app.getString(R.string.scorecard_error_msg)?.let {
                    model.updateScoreCardWithResult(
                        ScoreCardState.Error(it),
                        sportsType,
                        series
                    )
                }
                Timber.i("Something went wrong while fetching the fixtures and results.")
            }
        }
    }
}
