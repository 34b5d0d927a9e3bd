package app.ui.style

/**
 * Groups one enabled/disabled StateStyle pair for each of three sizes.
 */
data class SizeStyle(
    val small: StateStyle,
    val medium: StateStyle,
    val large: StateStyle,
)
