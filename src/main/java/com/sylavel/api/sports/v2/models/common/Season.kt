package com.sylavel.api.sports.v2.models.common

import com.sylavel.api.sports.v2.models.CurrentSeason
import com.google.gson.annotations.SerializedName

/**
 * Information about a season.
 */

data class Season(

    /**
     * Category of the season event.
     */
    val category: String? = null,

    /**
     * Code of the season.
     */
    val code: String? = null,

    @SerializedName("current_season")
    val currentSeason: CurrentSeason? = null,

    /**
     * Id of season.
     */
    val id: Int? = null,

    /**
     * Name of season.
     */
    val name: String? = null,

    /**
     * Abbreviated name of season.
     */
    @SerializedName("short_name")
    val shortName: String? = null,

    /**
     * Year of season.
     */
    val year: Int? = null)
