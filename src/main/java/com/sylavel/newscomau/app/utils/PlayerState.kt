package com.sylavel.newscomau.app.utils

/**
 * The state of an episode that [EpisodeStateEvent] reports to the podcast screens.
 */
enum class PlayerState {
    PLAY, PAUSE, BUFFERING, COMPLETED, ERROR, SAVE
}
