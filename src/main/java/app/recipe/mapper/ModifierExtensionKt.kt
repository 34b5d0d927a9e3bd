/*
 * Reports through a callback whether a pointer is pressing or dragging, without consuming events,
 * so a parent pager still gets them.
 */
package app.recipe.mapper

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.compatibleWithViewPager(isScrolling: ((Boolean) -> Unit)?): Modifier = composed {
    var startX = 0f

    var startY = 0f

    then(
        Modifier.pointerInput(true) {
            awaitEachGesture {
                do {
                    // The Initial pass sees events before children do. Types other than Press and
                    // Move, such as Release, make no call, so true stays until the next press.
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    when (event.type) {
                        PointerEventType.Press -> {
                            isScrolling?.invoke(false)
                            event.changes.firstOrNull()?.run {
                                startX = position.x
                                startY = position.y
                            }
                        }
                        PointerEventType.Move -> {
                            isScrolling?.invoke(true)
                        }
                    }
                } while (true)
            }
        }
    )
}
