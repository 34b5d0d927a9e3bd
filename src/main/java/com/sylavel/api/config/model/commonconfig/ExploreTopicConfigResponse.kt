package com.sylavel.api.config.model.commonconfig

import com.google.gson.annotations.SerializedName as c_2

/**
 * topicBlocks defaults to an empty list but its type still allows null.
 */
data class ExploreTopicConfigResponse(
    @c_2("config")
    val config: Config? = null,
    @c_2("topic_blocks")
    val topicBlocks: List<TopicBlock>? = emptyList()
)
