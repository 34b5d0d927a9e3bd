package com.sylavel.newscomau.app.utils

import com.sylavel.newscomau.app.frames.audio.params.MEMedia

/**
 * The podcast player of a screen, as the activity and the podcast frame helper reach it: attach an
 * episode, show or hide the player and bring it up to date with the last played episode.
 */
interface TausAudioFrameListener {

    fun attacheEpisode(media: MEMedia, playerState: PlayerState)

    fun attacheEpisode(media: MEMedia)

    fun showPlayerView(show: Boolean)

    fun updatePlayerView(media: MEMedia)

    fun clearPlayerAdapter()
}
