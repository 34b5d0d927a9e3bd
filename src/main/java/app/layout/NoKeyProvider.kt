package app.layout

/**
 * Selector that returns null for every item.
 */
internal object NoKeyProvider : (Any?) -> Nothing? {
    /**
     * Used as ItemKeyProvider's selector, so every index maps to null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
