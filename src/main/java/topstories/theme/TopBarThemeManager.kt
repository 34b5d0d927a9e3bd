/*
 * Holds Compose-observable window bounds for dark-content elements keyed by id and for the top
 * bar, and derives whether any of them overlap. The modifiers write into it, and readers of
 * overlapsTopBar recompose only when that derived Boolean changes.
 */
package topstories.theme

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect

class TopBarThemeManager {
    private val boundsById = mutableStateMapOf<String, Rect>()
    private var currentBounds by mutableStateOf(Rect.Zero)

    // True when any tracked dark-content bounds overlap the top bar bounds
    private val overlapsTopBarState: State<Boolean> = derivedStateOf {
        // Rect.Zero means the top bar has not been measured yet, so no overlap is reported until
        // it has been.
        if (currentBounds == Rect.Zero || boundsById.isEmpty()) return@derivedStateOf false
        boundsById.values.any {
            it != Rect.Zero &&
                currentBounds.overlaps(it)
        }
    }

    val overlapsTopBar: Boolean get() = overlapsTopBarState.value

    fun removeBounds(id: String) {
        boundsById.remove(id)
    }

    fun updateBounds(id: String, bounds: Rect) {
        // Skipping equal bounds avoids a state write when nothing has moved, because positioning
        // callbacks can fire repeatedly.
        if (boundsById[id] == bounds) {
            return
        }
        boundsById[id] = bounds
    }

    fun updateCurrentBounds(bounds: Rect) {
        if (currentBounds == bounds) {
            return
        }
        currentBounds = bounds
    }
}
