package com.sylavel.taldatia.repo.model.config

import serialization.JsonKey

/**
 * pathToAppend has no default; a missing isEnabled key means disabled.
 */
data class RealEstateArticleConfig(

    @JsonKey("isEnabled")
    val isEnabled: Boolean = false,

    @JsonKey("path_to_append")
    val pathToAppend: String
)
