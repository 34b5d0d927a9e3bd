package app.ui.style

/**
 * One style for the enabled state and one for the disabled state of a component.
 */
data class StateStyle<T>(
    val enabled: T,
    val disabled: T,
)
