/*
 * Keeps an episode frame's play/pause control in step with the player. bind first sets the state
 * from stored preferences, then subscribes to the frame's event bus so each PlayerStateEvent
 * re-checks it. Both checks compare the frame's media content URL with the last-played media's
 * URL: a match while playing calls onPlay, anything else calls onPause. cleanUp disposes the
 * subscription that bind opened.
 */
package com.sylavel.newscomau.app.frames.processor

import com.news.screens.events.Event
import com.sylavel.newscomau.app.frames.MEEpisodeFrame
import com.sylavel.newscomau.app.frames.MEEpisodeFrameParams
import com.sylavel.newscomau.app.utils.PlayerStateEvent
import io.reactivex.disposables.Disposable

class MEEpisodeHolderProcessor(
        private val episodeFrame: MEEpisodeFrame?,
        private val episodeFrameViewListener: MEEpisodeFrame.MEEpisodeFrameViewActions
) {
    /**
     * Set by bind; it stays null when the frame or its bus is null, and then cleanUp has nothing
     * to dispose.
     */
    private var disposable: Disposable? = null

    fun bind() {
        setPlayButtonStateWithMediaCheck()

        // The initial state is set before subscribing, so the view shows the stored state until
        // the first player event arrives.
        disposable = episodeFrame?.eventBus?.observable()?.subscribe(this::onEvent)
    }

    /**
     * Handles events sent through the event bus. Player state changes update the play/pause
     * state of this episode frame.
     */
    fun onEvent(event: Event) {
        when (event) {
            is PlayerStateEvent -> {
                val params = episodeFrame?.params as MEEpisodeFrameParams
                val mediaUrl = params.media?.contentUrl
                val id = episodeFrame?.sharedPreferencesManager?.lastPlayedMedia?.contentUrl
                // Uses the event's isPlaying flag, whereas bind reads isPlayingMedia from shared
                // preferences.
                if (mediaUrl == id && event.isPlaying) {
                    episodeFrameViewListener.onPlay()
                } else {
                    episodeFrameViewListener.onPause()
                }
            }
        }
    }

    fun cleanUp() {
        disposable?.dispose()
    }

    /**
     * Updates the play/pause button based on the current media's playing state.
     */
    private fun setPlayButtonStateWithMediaCheck() {
        if (episodeFrame != null) {
            val mediaUrl = episodeFrame.params.media?.contentUrl
            val id = episodeFrame.sharedPreferencesManager.lastPlayedMedia?.contentUrl
            // Kotlin == treats two nulls as equal, so a frame without media matches when nothing
            // was last played.
            if (mediaUrl == id && episodeFrame.sharedPreferencesManager.isPlayingMedia) {
                episodeFrameViewListener.onPlay()
            } else {
                episodeFrameViewListener.onPause()
            }
        }
    }
}
