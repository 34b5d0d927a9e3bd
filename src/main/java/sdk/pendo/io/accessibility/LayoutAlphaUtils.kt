package sdk.pendo.io.accessibility

import android.content.res.Resources
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.semantics.SemanticsNode

/**
 * Visibility utilities for semantics nodes.
 * Detects off-screen nodes and alpha/hidden layers via LayoutInfo.
 */
object LayoutAlphaUtils {

    /**
     * Gets the effective layer alpha from LayoutInfo.
     * Returns the effective alpha value (0.0-1.0), where < 1.0 indicates transparency.
     */
    fun getLayerAlpha(layoutInfo: LayoutInfo): Float {
        // Modifiers are matched by class name. Each one with a Float alpha field, or else a layer
        // block, multiplies its alpha into the result.
        try {
            val modifierInfos = layoutInfo.modifierInfo
            var combinedAlpha = 1.0f
            for (modifierInfo in modifierInfos) {
                val modifier = modifierInfo.modifier
                // Check if this is a GraphicsLayerModifier by checking the class name
                val className = modifier.javaClass.name
                if (className.contains("GraphicsLayer", ignoreCase = true) ||
                    className.contains("Alpha", ignoreCase = true)) {
                    val fields = modifier.javaClass.declaredFields
                    val alphaField = fields.find { it.name == "alpha" }
                    if (alphaField != null) {
                        alphaField.isAccessible = true
                        val value = alphaField.get(modifier)
                        if (value is Float) {
                            combinedAlpha *= value
                            continue
                        }
                    }
                    // Also check layerBlock field which might contain alpha
                    val layerBlockField = fields.find { it.name == "layerBlock" || it.name == "block" }
                    if (layerBlockField != null) {
                        layerBlockField.isAccessible = true
                        @Suppress("UNCHECKED_CAST")
                        val block = layerBlockField.get(modifier) as? GraphicsLayerScope.() -> Unit
                        if (block != null) {
                            // The layer block is run on a fresh scope just to read the alpha it
                            // assigns. Its other properties are ignored.
                            val scope = GraphicsLayerScope()
                            scope.block()
                            combinedAlpha *= scope.alpha
                        }
                    }
                }
            }
            return combinedAlpha
        } catch (_: Exception) {
            // Ignore
        }
        // Any exception, or no matching modifier, counts as fully opaque, so unknown modifiers
        // never mark a node hidden.
        return 1.0f // Default to fully opaque
    }

    /**
     * Checks if a node is hidden behind its parent using LayoutInfo.
     * Walks up the LayoutInfo tree to check if any ancestor (below the parent node)
     * is fully transparent (alpha <= 0).
     */
    private fun isHiddenBehindParent(
        layoutInfo: LayoutInfo?,
        parentSemanticsId: Int?,
    ): Boolean {
        var current = layoutInfo
        while (current != null) {
            // Stop when we reach the parent node
            if (parentSemanticsId != null && current.semanticsId == parentSemanticsId) {
                break
            }

            // Check if this ancestor is fully transparent
            val alpha = getLayerAlpha(current)
            if (alpha <= 0f) {
                return true
            }

            current = current.parentInfo
        }
        return false
    }

    /**
     * Checks if a node is off-screen.
     * Uses size check, bounds intersection with screen, and parent hierarchy visibility check.
     */
    fun isOffscreen(semanticsNode: SemanticsNode): Boolean {
        // Check size
        val size = semanticsNode.size

        // A node of zero width or height always counts as offscreen.
        if (size.width <= 0 || size.height <= 0) return true

        // Check bounds against screen dimensions
        try {
            val bounds = semanticsNode.boundsInRoot
            // Root-relative bounds are compared directly against the full display size.
            // RectF.intersects needs a real overlap, so a node that only touches an edge is
            // offscreen.
            val displayMetrics = Resources.getSystem().displayMetrics
            val screenRect = android.graphics.RectF(
                0f,
                0f,
                displayMetrics.widthPixels.toFloat(),
                displayMetrics.heightPixels.toFloat(),
            )
            val nodeRect = android.graphics.RectF(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom,
            )

            // A failure reading bounds skips this check and falls through to the alpha walk.
            if (!screenRect.intersects(nodeRect.left, nodeRect.top, nodeRect.right, nodeRect.bottom)) return true
        } catch (_: Exception) {
            // Ignore
        }

        // Check if hidden behind parent, bounded by parent's LayoutInfo
        val parentLayoutInfo = semanticsNode.parent?.layoutInfo
        return isHiddenBehindParent(semanticsNode.layoutInfo, parentLayoutInfo?.semanticsId)
    }

    /**
     * Checks if layout is hidden based on LayoutInfo visibility properties.
     * Uses isPlaced, isAttached, and layer alpha for detection.
     */
    fun isLayoutHidden(layoutInfo: LayoutInfo): Boolean {
        // The short-circuit order means the reflective alpha lookup runs only for placed, attached
        // layouts.
        return !layoutInfo.isPlaced ||
            !layoutInfo.isAttached ||
            getLayerAlpha(layoutInfo) <= 0f
    }
}
