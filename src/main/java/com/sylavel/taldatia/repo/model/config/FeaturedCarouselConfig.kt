/*
 * Describes a featured carousel: its route, its linked routes, a nullable position and an on flag.
 */
package com.sylavel.taldatia.repo.model.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep tells shrinking tools not to remove or rename this class, so Gson can still match its
 * fields.
 */
@Keep
data class FeaturedCarouselConfig(
        @SerializedName(value="route")
        val route: String? = null,
        @SerializedName(value="linked_routes")
        val linkedRoutes: List<String>? = null,
        @SerializedName(value="position")
        val position: Int? = null,
        @SerializedName(value="isEnabled")
        val isEnabled: Boolean = false
)
