package com.news.screens.repository.network.twitter

import com.google.gson.annotations.SerializedName

/**
 * Holds information about a Tweet
 * Contains raw code for the Tweet oEmbed object
 * */
data class TwitterResponse(
    @SerializedName("url") var url: String,
    @SerializedName("author_name") var authorName: String,
    @SerializedName("author_url") var authorUrl: String,
    @SerializedName("html") var html: String,
    @SerializedName("width") var width: Int,
    @SerializedName("height") var height: Int?,
    @SerializedName("type") var type: String,
    @SerializedName("cache_age") var cacheAge: String,
    @SerializedName("provider_name") var providerName: String,
    @SerializedName("provider_url") var providerUrl: String,
    @SerializedName("version") var version: String
)
