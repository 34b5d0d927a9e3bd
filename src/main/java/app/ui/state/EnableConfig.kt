package app.ui.state

/**
 * Whether a component takes input; disabled components use the disabled colour tokens.
 */
enum class EnableConfig {
    ENABLED,
    DISABLED,
}
