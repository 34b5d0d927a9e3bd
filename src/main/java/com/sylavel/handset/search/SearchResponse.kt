package com.sylavel.handset.search

import kotlinx.serialization.Serializable

/**
 * News search results as the content index pages them (see SuggestionResponse for the suggestion index):
 * each hit is one story, video or other content item.
 */
class SearchResponse {

    @Serializable
    data class SearchResult(
        val type: String = "",
        val headline: String? = null,
        val link: Link = Link(),
        val video: Video? = null,
        /** Epoch milliseconds. */
        val publishedDate: Long? = null,
        val author: String? = null,
        val thumbnail: String? = null,
    )

    @Serializable
    data class Link(val url: String = "")

    @Serializable
    data class Video(val type: String? = null, val thumbnail: String? = null)
}

/** The hit's own thumbnail, else its video's; empty when it has neither. */
fun SearchResponse.SearchResult.thumbnailUrl(): String =
    thumbnail?.takeIf { it.isNotBlank() } ?: video?.thumbnail.orEmpty()
