/*
 * Secondary sort key for capture candidates: the viewport's bottom edge.
 */
package app.coroutines

object SortByBottom {
    fun selectBottom(node: CaptureNode): Comparable<*>? {
        return node.viewportBounds.bottom
    }
}
