/*
 * Carries one podcast episode's feed metadata together with its playback position and download
 * state; nearly every field is nullable and mutable.
 */
package com.sylavel.handset.podcast.model

import podcast.common.DownloadStatus
import java.util.Date

data class PodcastEpisodeInfo(
    var showId: String,
    var mediaId: String,
    var streamUrl: String?,
    var imageUrl: String?,
    var title: String?,
    var subtitle: String?,
    var description: String?,
    var publishDate: Date?,
    var isExplicit: Boolean?,
    var duration: Long?,
    var downloadStatus: DownloadStatus?,
    var lastPlayedPosition: Long?,
    val type: String?,
    val downloadedTime: Long? = null
) {
    /**
     * These are body properties, so the generated equals, hashCode, copy and toString ignore them.
     */
    var channelTitle: String? = null
    var isPlaying = false
}
