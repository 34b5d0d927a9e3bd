/*
 * Holds a season response together with a mutable list of current fixture results.
 */
package app.news

import com.sylavel.api.sports.v2.models.SeasonResponseWrapper

data class ScorecardData(
    val seasonResponse: SeasonResponseWrapper,
    var currentFixtureResults: List<Any>,
)
