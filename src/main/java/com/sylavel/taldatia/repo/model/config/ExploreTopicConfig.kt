/*
 * Combines an endpoint string with the nested carousel settings from explore_topics_carousel, and
 * either one may be null.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class ExploreTopicConfig(
        @SerializedName(value = "endpoint")
        val endpoint:String? = null,
        @SerializedName(value = "explore_topics_carousel")
        val exploreTopicsCarousel:ExploreTopicCarousel? = null
)
