package app.ui.util

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.abs

/**
 * Reports true to [onScroll] when a gesture on this element turns into a horizontal drag and false
 * when that gesture ends. It only watches the touches (consumes none), so the row still scrolls.
 * A null callback leaves the modifier unchanged.
 */
fun Modifier.horizontalScrollObserver(onScroll: ((Boolean) -> Unit)?): Modifier =
    if (onScroll == null) this else pointerInput(onScroll) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            var scrolling = false
            do {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                val change = event.changes.firstOrNull()
                if (!scrolling && change != null) {
                    val dx = abs(change.position.x - change.previousPosition.x)
                    val dy = abs(change.position.y - change.previousPosition.y)
                    if (dx > dy && dx > 0f) {
                        scrolling = true
                        onScroll(true)
                    }
                }
            } while (event.changes.any { it.pressed })
            if (scrolling) onScroll(false)
        }
    }
