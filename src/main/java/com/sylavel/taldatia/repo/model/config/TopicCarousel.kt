/*
 * Describes one topic carousel: its title, endpoints for its items and images, and two display
 * switches.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

/**
 * Only useLozenges and enabled have defaults (false), so the title, endpoint and imagesEndpoint
 * values must be passed.
 */
data class TopicCarousel constructor(
    @SerializedName("title") val title: String?,
    @SerializedName("endpoint") val endpoint: String?,
    @SerializedName("use_lozenges") val useLozenges: Boolean = false,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("images_endpoint") val imagesEndpoint: String?,
)
