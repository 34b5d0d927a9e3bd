package com.sylavel.handset.podcast.model

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat

/**
 * One podcast show as the podcast index and the channel screens hand it on: its stored channel
 * fields, its episodes when loaded (newest first), and whether the reader follows it.
 */
data class ChannelInfo(
    val showId: String?,
    val title: String?,
    val description: String?,
    val language: String? = null,
    val imageUrl: String?,
    val copyright: String? = null,
    val showUrl: String?,
    val episodes: List<PodcastEpisodeInfo>? = null,
    val episodeCount: Int = episodes?.size ?: 0,
    var isFavourite: Boolean = false,
    val category: String? = null,
    val status: String? = null,
) {
    /** The slug of the index category the show was picked from, for tracking. */
    var jsonCategory: String? = null

    /** The line under the show's title: its episode count, then its publishing status when it has one. */
    val episodesAndStatus: String
        get() = listOfNotNull("$episodeCount episodes", status?.takeIf { it.isNotBlank() }).joinToString(" · ")

    /** The show's feed address over https. */
    fun secureShowUrl(): String = showUrl.orEmpty().replaceFirst("http://", "https://")

    /** The position of the episode in episodes; null when it is not there. */
    fun findEpisodeIndexByEpisodeId(episodeId: String?): Int? =
        episodes?.indexOfFirst { it.mediaId == episodeId }?.takeIf { it >= 0 }

    /** Marks the episode at index as the one playing (none when index is null). */
    fun updateCurrentlyPlayingEpisodeByIndex(index: Int?) {
        episodes?.forEachIndexed { i, episode -> episode.isPlaying = i == index }
    }

    /**
     * The episodes as the player plays them, in order; each item's media id is the episode's
     * EpisodeKey string, which the player keeps as the item's tag.
     */
    val playList: List<MediaDescriptionCompat>
        get() = episodes.orEmpty().map { episode ->
            MediaDescriptionCompat.Builder()
                .setMediaId(EpisodeKey(episode.showId, episode.mediaId).toString())
                .setTitle(episode.title)
                .setSubtitle(title)
                .setDescription(episode.description)
                .setIconUri((episode.imageUrl ?: imageUrl)?.let { Uri.parse(it) })
                .setMediaUri(episode.streamUrl?.let { Uri.parse(it) })
                .build()
        }

    /** Whether other is another show, or this show with other episodes. */
    fun hasChannelChanged(other: ChannelInfo): Boolean = showId != other.showId || episodes != other.episodes
}
