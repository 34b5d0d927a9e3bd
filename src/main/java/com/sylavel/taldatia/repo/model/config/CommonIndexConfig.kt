/*
 * Gson model of index widgets plus explore topic config; either is null when absent.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class CommonIndexConfig(
    val widgets: List<Widget>?,
    @SerializedName("explore_topic_config") val exploreTopicConfig: ExploreTopicConfig? = null
)
