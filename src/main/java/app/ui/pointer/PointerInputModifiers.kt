/*
 * Attaches suspending pointer-input handlers to a Modifier by chaining a
 * SuspendPointerInputElement keyed on one or two values, and supplies a node factory plus a shared
 * empty PointerNodeHolder.
 */
package app.ui.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement

/**
 * Shared holder built from an empty list, returned by [emptyPointerInputNodes].
 */
private val emptyPointerInput = PointerNodeHolder(emptyList())

/** Creates a node that runs [pointerInputEventHandler]. */
fun createSuspendingPointerInputNode(
    pointerInputEventHandler: PointerInputEventHandler
): SuspendingPointerInputNode =
    SuspendingPointerInputNodeImpl(null, null, null, pointerInputEventHandler)

/**
 * Every call returns the same holder instance rather than building a new one.
 */
internal fun emptyPointerInputNodes() = emptyPointerInput

fun pointerInput(
    modifier: Modifier,
    key1: Any?,
    pointerInputEventHandler: PointerInputEventHandler,
) = modifier.then(
    SuspendPointerInputElement(
        key1 = key1,
        pointerInputEventHandler = pointerInputEventHandler
    )
)

/**
 * Same as pointerInput, but first wraps the suspend block in a PointerInputEventHandler.
 */
fun pointerInputLambda(modifier: Modifier, key1: Any?, block: suspend PointerInputScope.() -> Unit) = modifier.then(
    SuspendPointerInputElement(
        key1 = key1,
        pointerInputEventHandler = PointerInputEventHandler(block)
    )
)

/**
 * Like pointerInput, with a second key also stored in the element.
 */
internal fun pointerInputKeyed(modifier: Modifier, key1: Any?, key2: Any?, pointerInputEventHandler: PointerInputEventHandler): Modifier = modifier.then(
    SuspendPointerInputElement(
        key1 = key1,
        key2 = key2,
        pointerInputEventHandler = pointerInputEventHandler
    )
)
