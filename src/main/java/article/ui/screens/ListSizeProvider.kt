/*
 * Returns the wrapped list's size at the time of each call.
 */
package article.ui.screens

class ListSizeProvider(
    private val items: List<*>
) : Function0<Int> {
    override fun invoke(): Int {
        return items.size
    }
}
