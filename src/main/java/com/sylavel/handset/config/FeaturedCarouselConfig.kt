/*
 * Gson model for a featured carousel: its route, linked routes, position, and an enabled flag that
 * starts as false.
 */
package com.sylavel.handset.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeaturedCarouselConfig(
    @SerializedName("route")
    val route: String? = null,
    @SerializedName("linked_routes")
    val linkedRoutes: List<String>? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
)
