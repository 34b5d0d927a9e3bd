/*
 * Bundles a start index and video list; shouldFetchMore defaults true here.
 */
package com.sylavel.videos.ui.models

data class VideoArguments(
    val videoIndex: Int,
    val videoList: List<VideoModel>,
    val shouldFetchMore: Boolean = true
)
