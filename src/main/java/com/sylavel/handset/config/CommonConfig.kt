/*
 * Groups a trending topic carousel and a list of collection templates, both nullable, so callers
 * must handle either being absent.
 */
package com.sylavel.handset.config

import com.google.gson.annotations.SerializedName

data class CommonConfig(
    @SerializedName("trending_topics_carousal")
    val trendingTopics: TopicCarousel?,
    @SerializedName("collection_templates")
    val collectionTemplates: List<CollectionTemplate>?
)
