/*
 * Holds one innings' score: nullable overs, runs, wickets, extras breakdown and total, plus
 * required allOut, declared and current flags.
 */
package app.model

data class InningModel(
    val overs: Float?,
    val runs: Int?,
    val wickets: Int?,
    val allOut: Boolean,
    val declared: Boolean,
    val current: Boolean,
    val number: Int?,
    val byes: Int?,
    val wides: Int?,
    val extras: Int?,
    val legByes: Int?,
    val noBalls: Int?,
    val totalRuns: Int?,
)
