package app.ui.style

/**
 * A component style that merges with the theme's default style and the style of the enclosing
 * scope.
 */
interface StyleMerger<T> {
    /**
     * Every property of this style that still equals the one in [default] is taken from
     * [currentStyle].
     */
    fun merge(default: T, currentStyle: T): T
}
