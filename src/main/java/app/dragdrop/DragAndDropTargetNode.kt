package app.dragdrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.unit.IntSize

/**
 * Modifier node that forwards drag and drop events either to the target created by
 * [targetFactory] or to the child node under the drag position.
 */
internal class DragAndDropTargetNode(
    private var dropHandler: ((DragAndDropEvent, DragAndDropTarget) -> Unit)? = null,
    private val targetFactory: ((DragAndDropEvent) -> DragAndDropTarget?)? = null,
) : Modifier.Node(),
    TraversableNode,
    DragAndDropTarget,
    DelegatableNode,
    LayoutAwareModifierNode {
    /**
     * Private key, so traversals from this class visit only other DragAndDropTargetNode instances.
     */
    override val traverseKey: Any = TraverseKey

    /**
     * Target created by [targetFactory] for this node in the current session, if any.
     */
    private var currentTarget: DragAndDropTarget? = null

    /**
     * Child node that last received the drag events.
     */
    private var previousNode: DragAndDropTargetNode? = null

    /**
     * Measured size of this node.
     */
    var measuredSize: IntSize = IntSize.Zero
        private set

    override fun onStarted(event: DragAndDropEvent) {
        // This node's own target takes precedence; without one, the child that last received
        // events gets it.
        val target = currentTarget
        if (target == null) {
            previousNode?.onStarted(event)
        } else {
            target.onStarted(event)
        }
    }

    override fun onMoved(event: DragAndDropEvent) {
        val target = currentTarget
        if (target == null) {
            previousNode?.onMoved(event)
        } else {
            target.onMoved(event)
        }
    }

    override fun onChanged(event: DragAndDropEvent) {
        // Keeps the previous child while the position stays inside it, avoiding a traversal on
        // every move.
        val currentNode = previousNode
        val dragAndDropTargetNode =
            if (currentNode != null && currentNode.contains(event.positionInRoot())) {
                currentNode
            } else {
                // First interested descendant that contains the drag position.
                var match: DragAndDropTargetNode? = null
                // Descendants can only be traversed while attached; otherwise no child matches.
                if (node.isAttached) {
                    traverseDescendants { child ->
                        if (findDragAndDropManager().isInterestedNode(child) &&
                            child.contains(event.positionInRoot())
                        ) {
                            match = child
                            // Stops at the first hit, so among overlapping children the first in
                            // traversal order wins.
                            return@traverseDescendants TraverseDescendantsAction.CancelTraversal
                        }
                        TraverseDescendantsAction.ContinueTraversal
                    }
                }
                match
            }
        when {
            // From this node's own target into a child: the child enters before the own target
            // exits.
            dragAndDropTargetNode != null && currentNode == null -> {
                dragAndDropTargetNode.dispatchEntered(event)
                currentTarget?.onExited(event)
            }

            // Left the child but still over this node: the own target re-enters, then the child
            // exits.
            dragAndDropTargetNode == null && currentNode != null -> {
                currentTarget?.dispatchEntered(event)
                currentNode.onExited(event)
            }

            // Moved directly from one child to another.
            dragAndDropTargetNode != currentNode -> {
                dragAndDropTargetNode?.dispatchEntered(event)
                currentNode?.onExited(event)
            }

            // Still over the same child, so the change goes to it.
            dragAndDropTargetNode != null -> {
                dragAndDropTargetNode.onChanged(event)
            }

            else -> {
                // No child before or after: the change goes to this node's own target.
                currentTarget?.onChanged(event)
            }
        }
        // Recorded so later onDrop and onExited calls reach this child.
        previousNode = dragAndDropTargetNode
    }

    /**
     * Drops onto the child node under the drag, or onto this node's own target.
     */
    override fun onDrop(event: DragAndDropEvent): Boolean {
        val child = previousNode
        return if (child == null) {
            // No child under the drag and no own target means the drop is declined.
            currentTarget?.onDrop(event) ?: false
        } else {
            child.onDrop(event)
        }
    }

    /**
     * Ends the session for every attached node and clears their state.
     */
    override fun onEnded(event: DragAndDropEvent) {
        traverseDragAndDropNodes { targetNode ->
            if (!targetNode.node.isAttached) {
                // Detached subtrees are skipped; onDetach already cleared their state.
                return@traverseDragAndDropNodes TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            targetNode.currentTarget?.onEnded(event)
            // Cleared so the next startSession check finds no leftover target.
            targetNode.currentTarget = null
            targetNode.previousNode = null
            TraverseDescendantsAction.ContinueTraversal
        }
    }

    override fun onExited(event: DragAndDropEvent) {
        currentTarget?.onExited(event)
        previousNode?.onExited(event)
        // Forgotten so re-entry starts with a fresh child search.
        previousNode = null
    }

    override fun onDetach() {
        // Clears session state so a reattached node passes the startSession check.
        currentTarget = null
        previousNode = null
    }

    /**
     * Stores the current measured size of this node.
     */
    override fun onRemeasured(size: IntSize) {
        measuredSize = size
    }

    /**
     * Asks every attached node for a target and registers the nodes that return one.
     * Returns true if any node accepted the session.
     */
    fun startSession(event: DragAndDropEvent): Boolean {
        var match = false
        traverseDragAndDropNodes { targetNode ->
            if (!targetNode.isAttached) {
                return@traverseDragAndDropNodes TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            // A leftover target means the previous session was not ended; this throws rather than
            // mixing sessions.
            if (targetNode.currentTarget != null) {
                throwIllegalStateException(
                    "DragAndDropTarget self reference must be null at the start of a drag and drop session",
                )
            }
            targetNode.currentTarget = targetNode.targetFactory?.invoke(event)
            val accepted = targetNode.currentTarget != null
            if (accepted) {
                // Only nodes with a target are registered with the manager.
                findDragAndDropManager().register(targetNode)
            }
            // Traversal continues after a match so every attached node gets its own target.
            match = match || accepted
            TraverseDescendantsAction.ContinueTraversal
        }
        return match
    }

    private fun findDragAndDropManager(): DragAndDropManager =
        requireOwner().dragAndDropManager

    private companion object {
        private object TraverseKey
    }
}
