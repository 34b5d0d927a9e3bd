/*
 * Turns an index into delegate(index, items[index]); out-of-range indices throw.
 */
package article.ui.screens

class IndexedPairMapper(
    private val delegate: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = delegate(index, items[index])
}
