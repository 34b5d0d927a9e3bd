/*
 * Describes one team on a score card; only code and Int logo lack defaults, the rest default to
 * null.
 */
package app.model

data class ScoreCardTeamUiModel(
    val teamCode: String?,
    val points: String? = null,
    val teamLogo: Int?,
    val altTeamLogoUrl: String? = null,
    val firstInning: InningModel? = null,
    val secondInning: InningModel? = null,
)
