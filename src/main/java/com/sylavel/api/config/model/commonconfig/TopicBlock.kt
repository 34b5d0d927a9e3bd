package com.sylavel.api.config.model.commonconfig

import com.google.gson.annotations.SerializedName as c_2

/**
 * The list fields default to null, not an empty list like topicBlocks, so check them before
 * iterating.
 */
data class TopicBlock(
    @c_2("data")
    val data: List<Data>? = null,
    @c_2("description")
    val description: String? = null,
    @c_2("display_in")
    val displayIn: List<DisplayIn>? = null,
    @c_2("title")
    val title: String? = null,
    @c_2("topic_collection")
    val topicCollection: String? = null
)
