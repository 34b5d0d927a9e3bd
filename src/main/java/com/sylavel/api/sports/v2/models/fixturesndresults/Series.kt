/*
 * Carries a series' identity, names and current season as parsed by Gson. Snake_case keys map
 * through @SerializedName, and each field is null when its key is absent.
 */
package com.sylavel.api.sports.v2.models.fixturesndresults

import com.google.gson.annotations.SerializedName
import com.sylavel.api.sports.v2.models.CurrentSeason

data class Series(
    val category: String? = null,
    val code: String? = null,
    val id: Int? = null,
    val name: String? = null,
    @SerializedName("short_name")
    val shortName: String? = null,
    @SerializedName("current_season")
    val currentSeason: CurrentSeason? = null
)
