package app.ui.pointer

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits [timeoutMillis] and then fails the continuation waiting in [state] with a
 * [PointerEventTimeoutCancellationException].
 */
internal suspend fun CoroutineScope.pointerTimeoutContinuation(
    timeoutMillis: Long,
    state: SuspendingPointerInputNodeImpl.PointerTimeoutState
) {
    // The wait is split in two: all but the last 8 ms, then the last 8 ms.
    delay(timeoutMillis - 8L)

    // If timeoutMillis is below 8, the first delay is non-positive and returns at once. The whole
    // wait is then still at least 8 ms.
    delay(8L)
    // With no pending continuation, nothing is resumed.
    state.pendingContinuation?.resumeWith(
        Result.failure(PointerEventTimeoutCancellationException(timeoutMillis))
    )

}
