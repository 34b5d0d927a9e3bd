/*
 * Screen state: selected index, shown video list, and a fetch-more flag.
 */
package com.sylavel.videos.ui.models

data class VerticalVideosActivityUIState(
    val selectedVideoIndex: Int? = null,
    var videoList: List<VideoModel> = emptyList(),
    val shouldFetchMore: Boolean = false
)
