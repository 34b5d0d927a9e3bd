/*
 * Top-level Gson response pairing a Config with the TopicBlock list that makes up the payload.
 */
package com.sylavel.api.config.model.commonconfig

import com.google.gson.annotations.SerializedName

data class ExploreTopicConfigResponse(
    @SerializedName("config")
    val config: Config? = null,
    @SerializedName("topic_blocks")
    val topicBlocks: List<TopicBlock>? = emptyList()
)
