/*
 * Primary sort key for capture candidates: the node's depth value.
 */
package app.coroutines

object SortByOrder {
    fun selectOrder(node: CaptureNode): Comparable<*> {
        return node.depth
    }
}
