package app.ui.visibility

/**
 * Whether a component is drawn (VISIBLE) or left out (HIDDEN).
 */
enum class Visibility {
    VISIBLE,
    HIDDEN,
}
