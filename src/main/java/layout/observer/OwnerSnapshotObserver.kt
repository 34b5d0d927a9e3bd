/*
 * Wraps one q_2 instance, built from the executor given to the constructor, and sends every
 * observation through observeScope as a scope, an invalidator and a block to run. The request
 * methods pick the invalidator for a LayoutNode. requestMeasure, requestLayout and
 * requestRemeasure take a lookahead invalidator only when lookaheadMeasure is true and the node's
 * Y() is non-null, and a plain one otherwise. requestReposition has a single path. Every
 * invalidator calls one method on its node, and only when that node's l() returns true.
 * startObserving, stopObserving and clearDetached forward straight to the wrapped observer.
 */
package layout.observer

import androidx.compose.runtime.snapshots.q_2
import androidx.compose.ui.node.LayoutNode

/**
 * class used to add the observers for scopes in the snapshot framework.
 */
class OwnerSnapshotObserver(onChangedExecutor: (callback: () -> Unit) -> Unit) {
    companion object {
        @JvmField
        val snapshotFlags = q_2.l
    }
    /**
     * The single observer every public method forwards to; it receives the constructor's executor
     * unchanged.
     */
    private val snapshotObserver = q_2(onChangedExecutor)

    fun observe(value: Any) {
        snapshotObserver.l(value)
    }

    fun clearDetached() {
        // The predicate is true for each scope whose l() returns false, the same call every
        // invalidator below makes before touching its node.
        snapshotObserver.m(NotDetachedPredicate)
    }

    fun requestMeasure(row: LayoutNode, lookaheadMeasure: Boolean = true, block: () -> Unit) {
        // Both conditions must hold for the lookahead path: passing false forces
        // measureInvalidator even when Y() is non-null. The lookahead route ends in k1(), the
        // other in o1().
        if (lookaheadMeasure && row.Y() != null) {
            observeScope(row, lookaheadRelayoutInvalidator, block)
        } else {
            observeScope(row, measureInvalidator, block)
        }
    }

    fun requestLayout(row: LayoutNode, lookaheadMeasure: Boolean = true, block: () -> Unit) {
        // The lookahead route reaches k1() through LookaheadMeasureAction and the other reaches
        // o1() through LayoutInvalidatorAction, the same node calls requestMeasure ends in.
        if (lookaheadMeasure && row.Y() != null) {
            observeScope(row, lookaheadLayoutInvalidator, block)
        } else {
            observeScope(row, layoutInvalidator, block)
        }
    }

    fun requestRemeasure(row: LayoutNode, lookaheadMeasure: Boolean = true, block: () -> Unit) {
        // The lookahead route ends in m1() through RemeasureAction, the other in q1() through
        // RelayoutAction.
        if (lookaheadMeasure && row.Y() != null) {
            observeScope(row, remeasureInvalidator, block)
        } else {
            observeScope(row, relayoutInvalidator, block)
        }
    }

    /**
     * Generic so the invalidator can be typed to the exact scope type; all three arguments go to
     * q_2.p unchanged.
     */
    fun <T : OwnerScope> observeScope(scope: T, invalidator: (T) -> Unit, block: () -> Unit) {
        snapshotObserver.p(scope, invalidator, block)
    }

    private object NotDetachedPredicate : (Any) -> Boolean {
        /**
         * Any value that is not an OwnerScope throws ClassCastException here when tested.
         */
        override fun invoke(p1: Any) = !(p1 as OwnerScope).l()
    }

    private object RemeasureAction : (LayoutNode) -> Unit {
        override fun invoke(node: LayoutNode) {
            if (node.l()) {
                node.m1()
            }
        }
    }

    private object RelayoutAction : (LayoutNode) -> Unit {
        override fun invoke(node: LayoutNode) {
            if (node.l()) {
                node.q1()
            }
        }
    }

    private val remeasureInvalidator = RemeasureAction
    private val relayoutInvalidator = RelayoutAction

    private val repositionInvalidator: (LayoutNode) -> Unit = { layoutNode ->
        repositionAction(layoutNode)
    }

    fun requestReposition(node: LayoutNode, block: () -> Unit) {
        observeScope(node, repositionInvalidator, block)
    }

    /**
     * These lambdas read measureAction and the other action fields only when invoked, after the
     * constructor has assigned them, so declaring those fields further down leaves no null at call
     * time.
     */
    private val measureInvalidator: (LayoutNode) -> Unit = { layoutNode ->
        measureAction(layoutNode)
    }

    private val layoutInvalidator: (LayoutNode) -> Unit = { layoutNode ->
        layoutAction(layoutNode)
    }

    private val lookaheadRelayoutInvalidator: (LayoutNode) -> Unit = { layoutNode ->
        lookaheadRelayoutAction(layoutNode)
    }

    private val lookaheadLayoutInvalidator: (LayoutNode) -> Unit = { layoutNode ->
        lookaheadMeasureAction(layoutNode)
    }

    private object MeasureInvalidatorAction : (LayoutNode) -> Unit {
        override fun invoke(node: LayoutNode) {
            if (node.l()) {
                node.o1()
            }
        }
    }

    private object LayoutInvalidatorAction : (LayoutNode) -> Unit {
        override fun invoke(node: LayoutNode) {
            if (node.l()) {
                node.o1()
            }
        }
    }

    private object LookaheadRelayoutAction : (LayoutNode) -> Unit {
        override fun invoke(node: LayoutNode) {
            if (node.l()) {
                node.k1()
            }
        }
    }

    private object LookaheadMeasureAction : (LayoutNode) -> Unit {
        override fun invoke(node: LayoutNode) {
            if (node.l()) {
                node.k1()
            }
        }
    }

    private val measureAction = MeasureInvalidatorAction
    private val layoutAction = LayoutInvalidatorAction
    private val lookaheadRelayoutAction = LookaheadRelayoutAction
    private val lookaheadMeasureAction = LookaheadMeasureAction

    private fun repositionAction(layoutNode: LayoutNode) {
        if (layoutNode.l()) {
            layoutNode.D0()
        }
    }

    fun startObserving() {
        snapshotObserver.t()
    }

    fun stopObserving() {
        snapshotObserver.u()
        snapshotObserver.k()
    }
}
