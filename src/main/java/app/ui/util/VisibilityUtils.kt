package app.ui.util

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/**
 * Computes how much of the given layout is visible within the bounds of its root layout.
 *
 * @return a value between 0.0 (completely invisible) and 1.0 (fully visible within the root).
 */
fun visibleFraction(coordinates: LayoutCoordinates): Float {
    if (!coordinates.isAttached) return 0f

    val bounds = coordinates.boundsInWindow()

    val selfRectPx = bounds.width * bounds.height
    // A zero-sized layout returns 0 here, so the division below never divides by zero.
    if (selfRectPx <= 0f) return 0f

    // the outermost layout reached by walking up the parents
    val rootParent = generateSequence(coordinates) { it.parentLayoutCoordinates }
        .lastOrNull()
        ?: return 0f

    // Only the root bounds count as visible, so clipping by any parent in between is ignored.
    val parentBounds = rootParent.boundsInWindow()

    val left = maxOf(bounds.left, parentBounds.left)
    val top = maxOf(bounds.top, parentBounds.top)
    val right = minOf(bounds.right, parentBounds.right)
    val bottom = minOf(bounds.bottom, parentBounds.bottom)

    val intersectionWidth = right - left
    val intersectionHeight = bottom - top

    // Without this check, two negative sides would multiply to a positive area.
    if (intersectionWidth <= 0f || intersectionHeight <= 0f) return 0f

    val intersectionRectPx = intersectionWidth * intersectionHeight
    // For example, a 100x200 layout with 100x50 inside the root gives 5000 / 20000 = 0.25.
    val fraction = intersectionRectPx / selfRectPx

    return fraction.coerceIn(0f, 1f)
}

val WindowSizeClass.isNotUnspecified
    get() = this.widthSizeClass != WindowWidthSizeClass.Compact
