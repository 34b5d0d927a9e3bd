package app.comments5

/**
 * Marker for the screen states that BaseViewModel holds and reduces with setState.
 */
interface UiState
