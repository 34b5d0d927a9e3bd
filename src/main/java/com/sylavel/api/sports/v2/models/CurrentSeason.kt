package com.sylavel.api.sports.v2.models

import com.google.gson.annotations.SerializedName as c_2
import com.sylavel.api.sports.v2.models.common.Round

/**
 * The season that is being played, with its rounds and the round in progress.
 */
data class CurrentSeason(
    val id: Int? = null,
    @c_2("current_round")
    val currentRound: Round? = null,
    val rounds: List<Round>? = null
)
