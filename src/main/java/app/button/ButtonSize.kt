package app.button

/**
 * The size of an icon button: it picks the icon size and the padding around it.
 */
enum class ButtonSize {
    Small,
    Medium,
    Large,
}
