package com.sylavel.api.sports.v2.models.fixturesndresults

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so an absent match ID or URL is null.
 */
data class MatchCentreUrl(
    @c_2("match_id")
    val matchId: String? = null,
    @c_2("mob_url")
    val mobUrl: String? = null,
    @c_2("web_url")
    val webUrl: String? = null
)
