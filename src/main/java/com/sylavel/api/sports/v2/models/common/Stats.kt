/*
 * Holds one player's match statistics, read by Gson from snake_case JSON keys into a single flat
 * shape with fields for several sports. Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor, and keys missing from the JSON keep those defaults. A few
 * getters turn raw counts into display values. They have no backing fields, so Gson and Java
 * serialization read and write only the constructor properties.
 */
package com.sylavel.api.sports.v2.models.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class equality and copy cover only the constructor properties. Implementing Serializable
 * lets whole instances be written with Java serialization, which requires every stored field to be
 * serializable; the Ints and Strings here all are.
 */
data class Stats(
    @SerializedName("mins_played")
    val minsPlayed: Int = 0,
    @SerializedName("tackles")
    val tackles: Int = 0,
    @SerializedName("run_metres")
    val runMetres: Int = 0,
    @SerializedName("off_loads")
    val offLoads: Int = 0,
    @SerializedName("tackle_busts")
    val tackleBusts: Int = 0,
    @SerializedName("line_breaks")
    val lineBreaks: Int = 0,
    @SerializedName("try_assists")
    val tryAssists: Int = 0,
    @SerializedName("fantasy_points")
    val fantasyPoints: Int = 0,
    @SerializedName("behinds")
    val behinds: Int = 0,
    @SerializedName("clearances")
    val clearances: Int = 0,
    @SerializedName("disposals")
    val disposals: Int = 0,
    @SerializedName("errors")
    val errors: Int = 0,
    @SerializedName("goals")
    val goals: Int = 0,
    @SerializedName("handballs")
    val handballs: Int = 0,
    @SerializedName("hitouts")
    val hitouts: Int = 0,
    @SerializedName("kicks")
    val kicks: Int = 0,
    @SerializedName("marks")
    val marks: Int = 0,
    @SerializedName("overs")
    val overs: String? = null,
    @SerializedName("points")
    val points: Int = 0,
    @SerializedName("minutes_played")
    val minutesPlayed: Int = 0,
    @SerializedName("frees_against")
    val freesAgainst: Int = 0,
    @SerializedName("frees_for")
    val freesFor: Int = 0,
    @SerializedName("goal_assists")
    val goalAssists: Int = 0,
    @SerializedName("hitouts_to_advantage")
    val hitoutsToAdvantage: Int = 0,
    @SerializedName("inside_fifty")
    val insideFifty: Int = 0,
    @SerializedName("kick_errors")
    val kickErrors: Int = 0,
    @SerializedName("backward_kicks")
    val backwardKicks: Int = 0,
    @SerializedName("effective_kicks")
    val effectiveKicks: Int = 0,
    @SerializedName("ineffective_kicks")
    val ineffectiveKicks: Int = 0,
    @SerializedName("contested_marks")
    val contestedMarks: Int = 0,
    @SerializedName("inside_fifty_marks")
    val insideFiftyMarks: Int = 0,
    @SerializedName("uncontested_marks")
    val uncontestedMarks: Int = 0,
    @SerializedName("fifty_metre_penalties")
    val fiftyMetrePenalties: Int = 0,
    @SerializedName("contested_possessions")
    val contestedPossessions: Int = 0,
    @SerializedName("uncontested_possessions")
    val uncontestedPossessions: Int = 0,
    @SerializedName("score_involvements")
    val scoreInvolvements: Int = 0,
    @SerializedName("super_goals")
    val superGoals: String? = null,
    @SerializedName("line_break_creates")
    val lineBreakCreates: Int? = 0,
    @SerializedName("try_creates")
    val tryCreates: Int = 0,
    @SerializedName("runs")
    val runs: Int = 0,
    @SerializedName("missed_tackles")
    val missedTackles: Int = 0,
    @SerializedName("red_cards")
    val redCards: Int = 0,
    @SerializedName("yellow_cards")
    val yellowCards: Int = 0,
    @SerializedName("fouls_conceded")
    val foulsConceded: Int = 0,
    @SerializedName("fouls_won")
    val foulsWon: Int = 0,
    @SerializedName("pass_accuracy")
    val passesAccuracy: Int = 0,
    @SerializedName("passes_regained")
    val passesCompleted: Int = 0,
    @SerializedName("shot_assists")
    val shotAssists: Int = 0,
    @SerializedName("shots_on_target")
    val shotsOnTarget: Int = 0,
    @SerializedName("shots")
    val shots: Int = 0,
    @SerializedName("time_played")
    val rawTimePlayed: String? = null,
    @SerializedName("field_goals_made")
    val fieldGoalsMade: Int = 0,
    @SerializedName("field_goals_missed")
    val fieldGoalsMissed: Int = 0,
    @SerializedName("three_points_made")
    val threePointsMade: Int = 0,
    @SerializedName("three_points_missed")
    val threePointsMissed: Int = 0,
    @SerializedName("free_throws_made")
    val freeThrowsMade: Int = 0,
    @SerializedName("free_throws_missed")
    val freeThrowsMissed: Int = 0,
    @SerializedName("offensive_rebounds")
    val offensiveRebounds: Int = 0,
    @SerializedName("defensive_rebounds")
    val defensiveRebounds: Int = 0,
    @SerializedName("assists")
    val assists: Int = 0,
    @SerializedName("steals")
    val steals: Int = 0,
    @SerializedName("blocks")
    val blocks: Int = 0,
    @SerializedName("turnovers")
    val turnovers: Int = 0,
    @SerializedName("personal_fouls")
    val personalFouls: Int = 0,
    @SerializedName("points_differential")
    val pointsDifferential: Int = 0,
): Serializable {

    // Formats made and attempted as "made-attempts", where attempts is made plus missed; for
    // example, 5 made and 3 missed gives "5-8".
    val fieldGoals get() = "${fieldGoalsMade}-${fieldGoalsMade + fieldGoalsMissed}"
    // Uses the same made-attempts format for free throws; 4 made and 0 missed gives "4-4".
    val freeThrows get() = "${freeThrowsMade}-${freeThrowsMade + freeThrowsMissed}"
    // Uses the same format for three-pointers; with both counts at the default 0 it still yields
    // "0-0" rather than an empty string.
    val threePoints get() = "${threePointsMade}-${threePointsMade + threePointsMissed}"

    // Recomputed from both rebound counts on every read, so it can never drift from them; 3
    // offensive and 7 defensive gives 10.
    val rebounds get() = offensiveRebounds + defensiveRebounds

    // The part of the raw time before the first ':', or "0" when absent
    val timePlayed: String
        get() {
            // The "0" fallback applies only when the JSON had no time_played value, because split
            // always returns at least one element.
            return rawTimePlayed?.let {
                // A value such as "87:30" splits into ["87", "30"]. A value with no colon comes
                // back whole as a single element.
                val split = it.split(":")
                // Takes the first element, so "87:30" yields "87" and "45" yields "45". Any
                // seconds part is dropped.
                split.getOrNull(0)
            } ?: "0"
        }


}
