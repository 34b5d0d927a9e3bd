package sdk.pendo.io.runtime

import kotlinx.coroutines.CoroutineDispatcher as k0_2

/**
 * Small abstraction around coroutine dispatchers.
 */
interface DispatcherProvider {
    /**
     * Implementations choose the actual dispatchers. DefaultDispatcherProvider returns fixed
     * shared instances.
     */
    val mainDispatcher: k0_2
    val defaultDispatcher: k0_2
    val ioDispatcher: k0_2
}
