/*
 * Maps roadblock settings from JSON config as two optional strings keyed subscribe and faq.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName as JsonKey

data class RoadblockConfig(
    @JsonKey("subscribe")
    val subscribe: String? = null,

    @JsonKey("faq")
    val faq: String? = null
)
