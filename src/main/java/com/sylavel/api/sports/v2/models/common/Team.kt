/*
 * Models a team record read from JSON by Gson, where @SerializedName maps the snake_case keys to
 * camelCase properties and every other property uses its own name as the key. Every constructor
 * parameter has a default, so Kotlin generates a no-argument constructor for Gson to call. Any key
 * absent from the JSON therefore leaves its property at that default, usually null.
 */
package com.sylavel.api.sports.v2.models.common

import com.google.gson.annotations.SerializedName

/**
 * Only score defaults to 0, and only when its key is missing; an explicit JSON null still sets it
 * to null. Set scores can arrive as set_1 to set_5 or as the sets list, and nothing here keeps the
 * two in step.
 */
data class Team(
        val id: Int? = null,
        val name: String? = null,
        val code: String? = null,
        val score: Int? = 0,
        @SerializedName("short_name")
        val shortName: String? = null,
        val behinds: Int? = null,
        val goals: Int? = null,
        val overs: String? = null,
        @SerializedName("competition_table_points")
        val competitionTablePoints: Int? = null,
        @SerializedName("competition_table_position")
        val competitionTablePosition: Int? = null,
        @SerializedName("super_goals")
        val superGoals: String? = null,
        @SerializedName("display_name")
        val displayName: String? = null,
        @SerializedName("shoot_out_score")
        val shootOutScore: Int? = null,
        val players: List<Player>? = null,
        @SerializedName("first_innings")
        val firstInnings: Inning? = null,
        @SerializedName("second_innings")
        val secondInnings: Inning? = null,
        val innings: Int? = null,
        val stats: TeamStats? = null,
        val seed: Int? = null,
        val result: String? = null,
        @SerializedName("player_1")
        val player1: Player? = null,
        @SerializedName("player_2")
        val player2: Player? = null,
        @SerializedName("set_1")
        val set1: TennisSet? = null,
        @SerializedName("set_2")
        val set2: TennisSet? = null,
        @SerializedName("set_3")
        val set3: TennisSet? = null,
        @SerializedName("set_4")
        val set4: TennisSet? = null,
        @SerializedName("set_5")
        val set5: TennisSet? = null,
        val sets: List<TennisSet>? = null)
