/*
 * Stores frame states and returns one by id, or null.
 */
package com.news.screens.frames.states

interface RuntimeFrameStateManager {
    fun restore(id: String): FrameState?

    fun store(state: FrameState)
}
