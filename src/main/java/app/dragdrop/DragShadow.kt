/*
 * Builds an Android drag shadow whose image comes from a Compose DrawScope lambda. onDrawShadow
 * wraps the system canvas in a Compose canvas and runs drawBlock at the stored size.
 * onProvideShadowMetrics reports that size in pixels and centres the touch point.
 */
package app.dragdrop

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Drag shadow that draws [drawBlock] on a Compose canvas of the given [size].
 */
class DragShadow(
    private val density: Density,
    private val size: Size,
    private val drawBlock: DrawScope.() -> Unit,
) : View.DragShadowBuilder() {
    override fun onDrawShadow(canvas: Canvas) {
        val drawScope = CanvasDrawScope()
        val composeCanvas = androidx.compose.ui.graphics.Canvas(canvas)
        // A new CanvasDrawScope is made on each draw, and layout direction is always
        // left-to-right.
        drawScope.draw(
            density,
            LayoutDirection.Ltr,
            composeCanvas,
            size,
            drawBlock,
        )
    }

    override fun onProvideShadowMetrics(
        outShadowSize: Point,
        outShadowTouchPoint: Point,
    ) = with(density) {
        // Going to Dp and back through roundToPx rounds each side, so a width of 100.6 gives 101.
        // The touch point then uses integer division, so 101 gives 50.
        outShadowSize.set(size.width.toDp().roundToPx(), size.height.toDp().roundToPx())
        // The touch point is the centre of the shadow.
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }
}
