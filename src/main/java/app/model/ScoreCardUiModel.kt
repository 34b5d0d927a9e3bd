/*
 * Immutable display state for one match score card: status text, two team models, and an optional
 * live flag, fixture, summary and phase.
 */
package app.model

data class ScoreCardUiModel(
    val matchStatus: String,
    val kickerText: String? = null,
    val teamAModel: ScoreCardTeamUiModel,
    val teamBModel: ScoreCardTeamUiModel,
    val isLive: Boolean = false,
    val fixtureId: Int? = null,
    val shortScoreSummary: String? = null,
    val matchType: MatchPhase? = null,
)
