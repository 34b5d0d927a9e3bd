package com.sylavel.handset.ui.states

import app.home.UiEvent
import app.home.UiState

/**
 * State and events of the looping, muted video snippets drawn in story bodies and cards: each
 * snippet's player is named by its key.
 */
class VideoSnippetView {

    sealed interface UIEvent : UiEvent {
        /** Plays [videoUri] in a loop on the player of [key], made on first use. */
        data class PrepareOrChangeBodyMediaItem(val videoUri: String, val key: String) : UIEvent

        /** Releases the player of [key]. */
        data class ReleaseBodyPlayer(val key: String) : UIEvent

        /** Pauses the player of [key], keeping it and its media. */
        data class PauseBodyPlayer(val key: String) : UIEvent
    }

    /** The players live in the view model's own flows; the state carries nothing more. */
    class UIState : UiState
}
