package com.sylavel.newscomau.app.utils

/**
 * Implemented by screens that play podcast episodes: a frame hands them the episode (or its
 * params) with the player state asked for.
 */
interface FrameActionListener {

    fun <T> frameAction(value: T, playerState: PlayerState)
}
