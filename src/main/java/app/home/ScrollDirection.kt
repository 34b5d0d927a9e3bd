package app.home

/**
 * Scroll direction of the home content that HomeContentViewModel keeps; DEFAULT before any scroll.
 */
enum class ScrollDirection {
    DEFAULT,
    UP,
    DOWN
}
