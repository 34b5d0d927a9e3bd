/*
 * Team code and an Int logo for a cricket score card, plus an optional logo URL.
 */
package app.sports.model

data class CricketTeamDetailsModel(
    val teamCode: String?,
    val teamLogo: Int?,
    val altTeamLogoUrl: String? = null
)
