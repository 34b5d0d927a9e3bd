/*
 * Requests series data from the view model's sports repository for a widget's path and series,
 * returning the repository's result.
 */
package app.home

import com.sylavel.handset.config.Widget

internal class SeriesDataLoader(
    private val viewModel: IndexViewModel,
    private val sportCardConfig: Widget
) {
    suspend fun load() = with(viewModel) {
        sportsRepo.getSeriesData(
            sportCardConfig.path,
            sportCardConfig.series,
            "YOUR_SPORTS_API_KEY"
        )
    }
}
