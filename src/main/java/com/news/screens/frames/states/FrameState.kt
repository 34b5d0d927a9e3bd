package com.news.screens.frames.states

/**
 * The state a frame keeps across rebinds, stored under its frame [id].
 */
interface FrameState {
    val id: String
}
