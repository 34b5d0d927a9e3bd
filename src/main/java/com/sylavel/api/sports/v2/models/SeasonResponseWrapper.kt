package com.sylavel.api.sports.v2.models

import com.sylavel.api.sports.v2.models.fixturesndresults.Series

/**
 * What a score card widget's season request gave: on success the series with its current season,
 * and the sport type and series id the widget asked for, by which the widget finds it again.
 */
sealed class SeasonResponseWrapper {
    data class Success(
        val season: Series?,
        val sportsType: String?,
        val series: Int,
    ) : SeasonResponseWrapper()

    /** The season request failed; the widget shows no score card. */
    data class Error(val message: String?) : SeasonResponseWrapper()
}
