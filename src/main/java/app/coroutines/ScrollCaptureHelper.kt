/*
 * Picks a scroll-capture target from the nodes under a row's root and hands it to a platform
 * callback. startCapture gathers the candidates, sorts them, builds a CaptureSession around the
 * last one and wraps that session in a ScrollCaptureTarget. The session calls back through
 * onCaptureStart and onCaptureEnd. Those calls toggle a Compose state flag that isActive reads.
 */
package app.coroutines

import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.roundToIntRect
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import s1.BaseRow

class ScrollCaptureHelper : CaptureSession.SnackbarAction {
    /**
     * Snapshot state, so composables that read isActive recompose when a capture starts or ends.
     */
    private val active = mutableStateOf(false)

    private fun setActive(newValue: Boolean) {
        active.value = newValue
    }

    override fun onCaptureEnd() {
        setActive(false)
    }

    override fun onCaptureStart() {
        setActive(true)
    }

    fun isActive(): Boolean {
        return active.value
    }

    fun startCapture(
        view: View,
        owner: BaseRow,
        coroutineContext: CoroutineContext,
        callback: Consumer<ScrollCaptureTarget>
    ) {
        val nodes = mutableListOf<CaptureNode>()
        collectNodes(owner.rootNode) { node ->
            nodes.add(node)
        }
        // Sorts ascending by depth, then by viewport bottom. With depths 1 and 2, the depth-2 node
        // sorts last; at equal depth, the larger bottom sorts last. An empty list ends the call
        // before the callback runs.
        nodes.sortWith(
            compareBy<CaptureNode>(
                SortByOrder::selectOrder,
                SortByBottom::selectBottom
            )
        )
        // The last candidate after sorting becomes the capture target.
        val lastNode = nodes.lastOrNull() ?: return
        // The session runs its coroutines in a scope built over the caller's context.
        val scope = CoroutineScope(coroutineContext)

        val session = CaptureSession(
            node = lastNode.node,
            bounds = lastNode.viewportBounds,
            scope = scope,
            helper = this,
            view = view
        )

        val boundsInWindow = lastNode.coordinates

        val boundsInRoot = boundsInWindow.boundsInRoot().roundToIntRect().toAndroidRect()
        val positionInWindow = lastNode.viewportBounds.topLeft
        val positionInRoot = Point(positionInWindow.x, positionInWindow.y)

        val scrollContentBounds = lastNode.viewportBounds.toAndroidRect()

        val scrollCaptureTarget = ScrollCaptureTarget(
            view,
            boundsInRoot,
            positionInRoot,
            session
        )
        // The scroll bounds come from the viewport rect, kept separate from the target's rect in
        // root coordinates.
        scrollCaptureTarget.setScrollBounds(scrollContentBounds)

        callback.accept(scrollCaptureTarget)
    }
}
