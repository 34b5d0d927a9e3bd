/*
 * Maps podcast channel and episode models into tracking metadata. A null episode list, the default
 * index -1, or any out-of-range index gives a null episode.
 */
package app.podcast

import app.tracking3.AudioTrackingMetaData
import app.tracking3.EpisodeTrackingMetaData
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo

/**
 * @param index start from 0
 */
fun ChannelInfo.toPodcastItem(index: Int = -1) =
    AudioTrackingMetaData("podcast", title, jsonCategory, episodes?.getOrNull(index)?.toPodcastEpisode())

/**
 * The duration is passed as its toString() text.
 */
fun PodcastEpisodeInfo.toPodcastEpisode() =
    EpisodeTrackingMetaData(title, mediaId, type, duration.toString())
