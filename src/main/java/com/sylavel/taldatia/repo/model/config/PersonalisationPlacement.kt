/*
 * Maps one personalisation placement from JSON, binding each field to its key with Gson's
 * SerializedName, imported here as JsonKey.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every property is nullable and defaults to null, so callers must null-check each one.
 */
data class PersonalisationPlacement(
    @JsonKey("collectionId")
    val collectionId: String? = null,

    @JsonKey("model")
    val model: String? = null,

    @JsonKey("name")
    val name: String? = null,

    @JsonKey("contentType")
    val contentType: String? = null,

    @JsonKey("servingConfigId")
    val servingConfigId: String? = null,

    @JsonKey("servingConfigIdUAT")
    val servingConfigIdUAT: String? = null,

    @JsonKey("servingConfigIdSIT")
    val servingConfigIdSIT: String? = null,

    @JsonKey("articleCounts")
    val articleCounts: Int? = null,

    @JsonKey("positions")
    val positions: List<Int>? = null
)
