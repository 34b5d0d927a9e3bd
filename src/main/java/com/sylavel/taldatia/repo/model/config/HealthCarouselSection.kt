package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

/**
 * A section shown in the health carousel.
 */
data class HealthCarouselSection(
        // The route is read from the "slug" key.
        @SerializedName(value = "slug")
        val route: String? = null,

        @SerializedName(value = "description")
        val description: String? = null,

        @SerializedName(value = "is_enabled")
        val isEnabled: Boolean = true,

        @SerializedName(value = "order")
        val order: Int = 0
)
