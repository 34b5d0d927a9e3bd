/*
 * Gson model for explore-topic settings, pairing an endpoint with an optional topics carousel.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

data class ExploreTopicConfig(
    @SerializedName("endpoint")
    var endpoint: String? = null,
    @SerializedName("explore_topics_carousel")
    val topics: ExploreTopicCarousel? = null
)
