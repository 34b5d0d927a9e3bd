package app.ui.style

/**
 * Groups one style (an enabled/disabled StateStyle pair) for each of three sizes.
 */
data class SizeStyle<T>(
    val small: T,
    val medium: T,
    val large: T,
)
