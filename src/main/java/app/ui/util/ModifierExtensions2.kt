/*
 * Adds a pointer-input layer that reads each pointer event in the Initial pass, before child
 * composables see it. It reports true through the optional callback on each Move and false on each
 * Release, and ignores other event types. Events are only read and never consumed, so children and
 * an enclosing pager still receive the full gesture.
 */
package app.ui.util

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.compatibleWithViewPager(onScrolling: ((scrolling: Boolean) -> Unit)?): Modifier =
    composed {
        var startX = 0f
        var startY = 0f

        // The constant key means recomposition never restarts this handler.
        then(Modifier.pointerInput(true) {
            awaitEachGesture {
                // The loop never returns, so this gesture scope keeps listening until the modifier
                // leaves composition.
                while (true) {
                    with(awaitPointerEvent(pass = PointerEventPass.Initial)) {
                        when (type) {
                            PointerEventType.Release -> {
                                // finger has been lifted off the screen
                                onScrolling?.invoke(false)
                                this.changes.firstOrNull()?.let { startX = it.position.x; startY = it.position.y }
                            }
                            PointerEventType.Move -> {
                                onScrolling?.invoke(true)
                            }
                        }
                    }
                }
            }
        })
    }
