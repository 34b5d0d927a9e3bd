/*
 * Carries one innings score read from JSON by Gson, mapping snake_case keys onto these properties.
 */
package com.sylavel.api.sports.v2.models.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Since every parameter has a default, absent JSON keys keep these zero or false values; only
 * number stays nullable.
 */
data class Inning(
    val overs: Float = 0f,
    val runs: Int = 0,
    val wickets: Int = 0,
    @SerializedName("is_all_out")
    val allOut: Boolean = false,
    @SerializedName("is_declared")
    val declared: Boolean = false,
    @SerializedName("is_current")
    val current: Boolean = false,
    val number: Int? = null,
    val byes: Int = 0,
    val wides: Int = 0,
    val extras: Int = 0,
    @SerializedName("leg_byes")
    val legByes: Int = 0,
    @SerializedName("no_balls")
    val noBalls: Int = 0,
    @SerializedName("total_runs")
    val totalRuns: Int = 0
) : Serializable
