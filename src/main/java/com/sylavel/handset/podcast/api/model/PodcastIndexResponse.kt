package com.sylavel.handset.podcast.api.model

import com.sylavel.handset.podcast.model.ChannelInfo

/**
 * The podcast index: shows grouped by category, a plain list of shows and one featured show.
 */
data class PodcastIndexResponse(
    val categories: List<Category>?,
    val featured: ChannelInfo?,
    val channels: List<ChannelInfo>?,
)

/** One category of the podcast index and its shows. */
data class Category(
    val channels: List<ChannelInfo>,
    val slug: String? = null,
)
