/*
 * Gson model for a health-topics carousel entry; the JSON key slug is exposed as route.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

data class HealthTopicsCarousel(
    @SerializedName("slug") val route: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("is_enabled") val isEnabled: Boolean = true,
    @SerializedName("order") val order: Int = 0
)
