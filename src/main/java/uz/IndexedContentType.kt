/*
 * Maps a list index to contentType's value for items at that index.
 */
package uz

class IndexedContentType(private val contentType: Function1<Any, Any?>, private val items: List<Any>) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = contentType.invoke(items[p1])
}
