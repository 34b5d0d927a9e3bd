package com.sylavel.taldatia.repo.model.config

import serialization.JsonKey

/**
 * Both keys are optional; either value may be null when absent.
 */
data class RoadblockConfig(
    @JsonKey("subscribe")
    val subscribe: String? = null,

    @JsonKey("faq")
    val faq: String? = null
)
