/*
 * Pairs a nullable widget list with explore_topic_config, which is mutable and starts null.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

data class CommonIndexConfig(
    val widgets: List<Widget>?,
    @SerializedName("explore_topic_config")
    var exploreTopicConfig: ExploreTopicConfig? = null
)
