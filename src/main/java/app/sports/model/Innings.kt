/*
 * Holds one innings row: both teams' score strings, a label and optional over counts.
 */
package app.sports.model

data class Innings(
    val teamAScore: String?,
    val teamBScore: String?,
    val label : String,
    val overA: Float? = null,
    val overB: Float? = null

)
