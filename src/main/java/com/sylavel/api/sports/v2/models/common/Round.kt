package com.sylavel.api.sports.v2.models.common

import com.google.gson.annotations.SerializedName as c_2

/**
 * An object containing information about a given round.
 */

data class Round(

    @c_2("is_final")
    val isFinal: Boolean? = null,

    @c_2("is_grand_final")
    val isGrandFinal: Boolean? = null,

    @c_2("is_playoff")
    val isPlayoff: Boolean? = null,

    /**
     * How many matches exist in the round.
     */
   @c_2("matches_in_round")
    val matchesInRound: Int? = null,

    val name: String? = null,

    val number: Int? = null,

    @c_2("short_name")
    val shortName: String? = null)
