package app.layout

/**
 * Maps a list index to keySelector applied to the item at that index.
 */
internal class ItemKeyProvider<T>(
    private val blocks: List<T>,
    private val keySelector: (T) -> Any?
) : (Int) -> Any? {
    /**
     * The index must be within blocks, or the lookup throws.
     */
    override fun invoke(index: Int): Any? = keySelector(blocks[index])
}
