/*
 * Reads items[index], so a bad index throws, then always returns null.
 */
package article.ui.screens

class ListIndexProbe(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
