/*
 * Display state for a cricket score card: both teams, two nullable innings, live and test flags,
 * status labels and sponsor logo.
 */
package app.sports.model

data class CricketScoreCardUiModel(
    val matchStatus: String,
    val teamADetails: CricketTeamDetailsModel,
    val teamBDetails: CricketTeamDetailsModel,
    val firstInnings: Innings?,
    val secondInnings: Innings?,
    val isLive: Boolean,
    val isTestMatch: Boolean,
    val gameStatusLabel1: String?,
    val gameStatusLabel2: String?,
    val sponsorLogo: String?
)
