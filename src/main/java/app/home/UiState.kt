package app.home

/**
 * Marker for a screen state that an MviViewModel publishes.
 */
interface UiState

/**
 * Marker for an event that an MviViewModel handles.
 */
interface UiEvent

/** MviViewModel bounds its type parameters by these names. */
typealias MviState = UiState
typealias MviEvent = UiEvent
