/*
 * Maps a real-estate article setting from JSON, where the key path_to_append fills pathToAppend.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName as JsonKey

data class RealEstateArticleConfig(

    @JsonKey("isEnabled")
    val isEnabled: Boolean = false,

    @JsonKey("path_to_append")
    val pathToAppend: String
)
