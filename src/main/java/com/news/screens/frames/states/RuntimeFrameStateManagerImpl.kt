/*
 * Keeps each frame's latest state in process memory, keyed by its id; storing again replaces it.
 */
package com.news.screens.frames.states

object RuntimeFrameStateManagerImpl : RuntimeFrameStateManager {

    private val mapStates = mutableMapOf<String, FrameState>()

    override fun restore(id: String): FrameState? = mapStates[id]

    override fun store(state: FrameState) {
        mapStates[state.id] = state
    }
}
