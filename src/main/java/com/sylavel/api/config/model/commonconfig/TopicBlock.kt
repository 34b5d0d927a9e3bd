/*
 * Gson model of one topic block: title, description, a collection name, its Data items and the
 * DisplayIn placements where it shows.
 */
package com.sylavel.api.config.model.commonconfig

import com.google.gson.annotations.SerializedName

data class TopicBlock(
    @SerializedName("data")
    val data: List<Data>? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("display_in")
    val displayIn: List<DisplayIn>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("topic_collection")
    val topicCollection: String? = null
)
