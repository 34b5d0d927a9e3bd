/*
 * Process-wide DispatcherProvider backed by the standard kotlinx.coroutines Main, Default and IO
 * dispatchers. Each dispatcher is captured once when the object initializes and returned unchanged
 * by its getter.
 */
package sdk.pendo.io.runtime

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DefaultDispatcherProvider : DispatcherProvider {

    private val mainInstance: CoroutineDispatcher = Dispatchers.Main
    private val defaultInstance: CoroutineDispatcher = Dispatchers.Default
    private val ioInstance: CoroutineDispatcher = Dispatchers.IO

    override val mainDispatcher: CoroutineDispatcher get() = mainInstance

    override val defaultDispatcher: CoroutineDispatcher get() = defaultInstance

    override val ioDispatcher: CoroutineDispatcher get() = ioInstance
}
