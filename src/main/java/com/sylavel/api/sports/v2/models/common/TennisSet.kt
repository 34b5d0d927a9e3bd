/*
 * Set score read from JSON by Gson; a missing or null games or tie_break_points value stays 0.
 */
package com.sylavel.api.sports.v2.models.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TennisSet(
        val games: Int = 0,
        @SerializedName("tie_break_points")
        val tieBreakPoints: Int = 0): Serializable
