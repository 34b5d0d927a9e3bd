package com.sylavel.api.sports.v2.models.fixturesndresults

import com.google.gson.annotations.SerializedName as c_2
import com.sylavel.api.sports.v2.models.CurrentSeason

/**
 * id is a nullable Int, so a missing id is null rather than 0.
 */
data class Series(
    val category: String? = null,
    val code: String? = null,
    val id: Int? = null,
    val name: String? = null,
    @c_2("short_name")
    val shortName: String? = null,
    @c_2("current_season")
    val currentSeason: CurrentSeason? = null
)
