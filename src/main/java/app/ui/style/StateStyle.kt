package app.ui.style

/**
 * Both slots are untyped, but resolve casts them to MergeableStyle.
 */
data class StateStyle(
    val enabled: Any?,
    val disabled: Any?,
)
