/*
 * Names the three dispatchers callers need, so any implementation can replace the default object.
 */
package sdk.pendo.io.runtime

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Small abstraction around coroutine dispatchers.
 */
interface DispatcherProvider {
    val mainDispatcher: CoroutineDispatcher
    val defaultDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher
}
