/*
 * Load states: idle with an optional error message, loading, success, failure, empty or dismissed.
 */
package elratro

import app.home.UiState

sealed interface GiftLoadState : UiState {
    data class Idle(
        val error: String? = null
    ) : GiftLoadState
    object Loading : GiftLoadState
    object Success : GiftLoadState
    object Failure : GiftLoadState
    object Empty : GiftLoadState
    object Dismissed : GiftLoadState
}
