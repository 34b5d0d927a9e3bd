/*
 * Maps the JSON "common" home block to a trending-topics carousel and collection templates, and
 * either may be null.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName

data class HomeCommonConfig(
    @SerializedName("trending_topics_carousal") val trendingTopics: TopicCarousel?,
    @SerializedName("collection_templates") val collectionTemplates: List<CollectionTemplate>?
)
