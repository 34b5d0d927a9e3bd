package com.sylavel.api.sports.v2.models

import com.google.gson.annotations.SerializedName
import com.sylavel.api.sports.v2.models.common.Round

/**
 * The season that is being played, with its rounds and the round in progress.
 */
data class CurrentSeason(
    val id: Int? = null,
    @SerializedName("current_round")
    val currentRound: Round? = null,
    val rounds: List<Round>? = null
)
