package com.sylavel.api.sports.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One ball of a cricket match for the play-by-play: its innings, over (0 based) and legal ball
 * number, the runs and extras it gave, whether it took a wicket, and the commentary.
 */
class BallStats(
    val innings: Int = 0,
    val over: Int = 0,
    @SerializedName("legal_ball")
    val legalBall: Int = 0,
    val total_runs: Int = 0,
    val is_wicket: Boolean = false,
    val wides: Int = 0,
    val no_balls: Int = 0,
    val commentary: String? = null
) : Serializable
