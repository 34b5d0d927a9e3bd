package app.news

/**
 * A layout that a section header or a carousel's "more" opens instead of a config section.
 */
enum class LayoutType {
    TV,
    DTTV
}
