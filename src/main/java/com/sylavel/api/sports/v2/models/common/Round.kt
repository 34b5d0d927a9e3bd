package com.sylavel.api.sports.v2.models.common

import com.google.gson.annotations.SerializedName

/**
 * An object containing information about a given round.
 */

data class Round(

    @SerializedName("is_final")
    val isFinal: Boolean? = null,

    @SerializedName("is_grand_final")
    val isGrandFinal: Boolean? = null,

    @SerializedName("is_playoff")
    val isPlayoff: Boolean? = null,

    /**
     * How many matches exist in the round.
     */
   @SerializedName("matches_in_round")
    val matchesInRound: Int? = null,

    val name: String? = null,

    val number: Int? = null,

    @SerializedName("short_name")
    val shortName: String? = null)
