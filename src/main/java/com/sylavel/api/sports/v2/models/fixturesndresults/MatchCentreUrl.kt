/*
 * Holds a match's identifier and its mobile and web page URLs, parsed by Gson from snake_case
 * keys.
 */
package com.sylavel.api.sports.v2.models.fixturesndresults

import com.google.gson.annotations.SerializedName

data class MatchCentreUrl(
    @SerializedName("match_id")
    val matchId: String? = null,
    @SerializedName("mob_url")
    val mobUrl: String? = null,
    @SerializedName("web_url")
    val webUrl: String? = null
)
