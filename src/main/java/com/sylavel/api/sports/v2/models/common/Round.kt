package com.sylavel.api.sports.v2.models.common

/**
 * An object containing information about a given round.
 */

data class Round(

    @ho.c_2("is_final")
    val isFinal: Boolean? = null,

    @ho.c_2("is_grand_final")
    val isGrandFinal: Boolean? = null,

    @ho.c_2("is_playoff")
    val isPlayoff: Boolean? = null,

    /**
     * How many matches exist in the round.
     */
   @ho.c_2("matches_in_round")
    val matchesInRound: Int? = null,

    val name: String? = null,

    val number: Int? = null,

    @ho.c_2("short_name")
    val shortName: String? = null)
