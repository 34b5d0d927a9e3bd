/*
 * Fetches one configured score widget's data through the view model's sports repository using its
 * path, series and the scores key.
 */
package com.sylavel.handset.viewmodel

import com.sylavel.handset.config.Widget
import com.sylavel.heraldsun.R
import sportswidget.ScoreWidgetData

internal class ScorecardWidgetLoader(
    private val model: IndexViewModel,
    private val widget: Widget
) {
    suspend operator fun invoke(): ScoreWidgetData =
        model.sportsRepo.fetchScoreWidget(
            widget.path,
            widget.series,
            model.app.getString(R.string.scores_apikey)
        )
}
