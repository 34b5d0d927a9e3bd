/*
 * Gson-mapped carousel settings: a route, its linked routes, a position and an enabled flag
 * defaulting to false.
 */
package com.sylavel.api.article.models

import com.google.gson.annotations.SerializedName

data class FeaturedCarouselData(
    @SerializedName("route")
    val route: String? = null,
    @SerializedName("linked_routes")
    val linkedRoutes: List<String>? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
)
