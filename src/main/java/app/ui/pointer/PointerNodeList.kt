/*
 * Holds an ordered vector of pointer input nodes, fans each dispatch pass out to all of them and
 * ORs the results together. The final pass also prunes nodes whose state asks for removal.
 * removeNodesForKey walks the node tree with an explicit stack, removing and detaching every node
 * that matches a modifier key.
 */
package app.ui.pointer

import androidx.collection.MutableObjectList
import androidx.collection.b0_2
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates

open class PointerNodeList {

    val nodes = mutableVectorOf<PointerInputNode>()

    /**
     * A stack used by [removeNodesForKey] to traverse the nodes depth-first.
     */
    private val traversalStack = MutableObjectList<PointerNodeList>(10)

    /** Event dispatch methods. **/
    /**
     * Represents the pass during an event dispatching loop in which the main pointer input pass
     * occurs.
     */
    open fun dispatchMainEventPass(
        changes: b0_2<PointerInputChange>,
        parentCoordinates: LayoutCoordinates,
        pointerEvent: AnalyticsEvent,
        isInBounds: Boolean
    ): Boolean {
        var hasDispatched = false

        // The call comes before || so every node receives the pass even after an earlier node has
        // returned true; with the operands reversed, evaluation would short-circuit and skip the
        // remaining nodes.
        nodes.forEach { node ->
            hasDispatched =
                node.dispatchMainEventPass(
                    changes,
                    parentCoordinates,
                    pointerEvent,
                    isInBounds
                ) || hasDispatched
        }
        return hasDispatched
    }

    open fun dispatchFinalEventPass(pointerEvent: AnalyticsEvent): Boolean {
        var pointerInputChange = false
        nodes.forEach {
            pointerInputChange = it.dispatchFinalEventPass(pointerEvent) || pointerInputChange
        }
        // Pruning runs only after every node has seen the final pass, so a node removed here still
        // receives this event.
        removeDetachedNodes(pointerEvent)
        return pointerInputChange
    }

    open fun dispatchInitialEventPass(
        changes: b0_2<PointerInputChange>,
        parentCoordinates: LayoutCoordinates,
        pointerEvent: AnalyticsEvent,
        isInBounds: Boolean
    ): Boolean {
        var hasDispatched = false
        nodes.forEach { node ->
            hasDispatched =
                node.dispatchInitialEventPass(
                    changes,
                    parentCoordinates,
                    pointerEvent,
                    isInBounds
                ) || hasDispatched
        }
        return hasDispatched
    }

    open fun hitTest(id: Long, hitTestResult: MutableObjectList<PointerInputNode>) {
        // Each child is given the same id and the same result list.
        nodes.forEach { it.hitTest(id, hitTestResult) }
    }

    open fun removeNodesForKey(key: Modifier.Node) {
        // Use stack instead of recursion.
        traversalStack.clear()
        traversalStack.add(this)

        while (traversalStack.isNotEmpty()) {
            // Taking from the end of the stack makes this a depth-first walk.
            val currentNodeList = traversalStack.removeAt(traversalStack.size - 1)
            var i = 0

            while (i < currentNodeList.nodes.size) {
                val node = currentNodeList.nodes[i]

                // A matching node is removed along with its whole subtree, which is not searched
                // further. i stays put because the next node shifts into slot i. Non-matching
                // nodes are pushed so that their own children are searched.
                if (node.key == key) {
                    currentNodeList.nodes.remove(node)
                    node.detach()
                } else {
                    traversalStack.add(node)
                    i++
                }
            }
        }
    }

    /** Helper methods. **/

    /**
     * Removes all [nodes] whose state reports that they should be removed.
     */
    open fun removeDetachedNodes(pointerEvent: AnalyticsEvent) {
        // Walking from the last index down keeps removeAt from shifting nodes not yet checked;
        // with [a, b, c] and b removed, c at index 2 has already been checked.
        for (it in nodes.lastIndex downTo 0) {
            if (nodes[it].state.shouldRemove()) {
                nodes.removeAt(it)
            }
        }
    }

    fun clear() {
        // Unlike removeNodesForKey, this drops nodes without calling detach.
        nodes.clear()
    }

    /**
     * Calls [PointerInputNode.detach] on all [nodes].
     */
    open fun detach() {
        nodes.forEach { it.detach() }
    }

}
