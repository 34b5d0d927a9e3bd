/*
 * Links a team route to its related routes and a position, read from the named JSON keys.
 */
package com.sylavel.taldatia.repo.model.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeamsCarousalConfig(
    @SerializedName("team_route") val teamRoute: String? = null,
    @SerializedName("linked_routes") val linkedRoutes: List<String>? = null,
    @SerializedName("position") val position: Int = 0
)
