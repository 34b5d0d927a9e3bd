package app.button.config

/**
 * The size of a text button: it picks its height and the size of its icons.
 */
enum class ButtonSize {
    SMALL,
    MEDIUM,
    LARGE,
}
