package com.sylavel.newskit.brightcove.api

import com.brightcove.player.model.Playlist
import com.brightcove.player.model.Video
import com.sylavel.newskit.brightcove.model.BrightcoveMedia
import com.sylavel.newskit.brightcove.model.BrightcovePlaylist
import com.sylavel.newskit.brightcove.model.BrightcoveVideo

/**
 * Drives one video view. Each load overload takes a playlist, a video or either as media. onLoaded
 * is optional.
 */
interface BrightcoveHelper {
    var isMuted: Boolean
    val currentMedia: BrightcoveMedia?

    fun enableFullscreen()
    fun load(playlist: BrightcovePlaylist, onLoaded: ((Playlist) -> Unit)? = null)
    fun load(video: BrightcoveVideo, onLoaded: ((Video) -> Unit)? = null)
    fun load(media: BrightcoveMedia)
    fun cleanup()
}
