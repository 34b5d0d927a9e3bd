/*
 * Lets only the latest call per reference run. Each runLatest call stores its scope's job and
 * initializer value, then cancels and awaits the previous call's job before running its block.
 * currentValue reads the value of the running call.
 */
package app.concurrent

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

private class JobHolder(val job: Job?, val value: Any?)

fun newReference(): AtomicReference<Any?> = identity(AtomicReference(null))

private fun identity(holder: AtomicReference<Any?>): AtomicReference<Any?> {
    return holder
}

fun currentValue(tag: AtomicReference<Any?>): Any? {
    return (tag.get() as JobHolder?)?.value
}

suspend fun runLatest(reference: AtomicReference<Any?>, initializer: (CoroutineScope) -> Any?, block: suspend (Any?) -> Any?): Any? {
    return coroutineScope {
        val newHolder = JobHolder(coroutineContext.job, initializer(this))

        // The previous session is cancelled and awaited before this one runs
        val previous = reference.getAndSet(newHolder) as JobHolder?
        previous?.job?.cancelAndJoin()

        try {
            block(newHolder.value)
        } finally {
            // Clears the reference only if no later call has replaced this holder, so a newer
            // session stays visible.
            reference.compareAndSet(newHolder, null)
        }
    }
}
