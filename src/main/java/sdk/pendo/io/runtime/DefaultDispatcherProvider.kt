package sdk.pendo.io.runtime

import kotlinx.coroutines.CoroutineDispatcher as k0_2
import kotlinx.coroutines.Dispatchers

object DefaultDispatcherProvider : DispatcherProvider {

    /**
     * Each dispatcher is fetched once at object initialization. The getters always return those
     * same instances.
     */
    private val mainInstance: k0_2 = Dispatchers.Main
    private val defaultInstance: k0_2 = Dispatchers.Default
    private val ioInstance: k0_2 = Dispatchers.IO

    override val mainDispatcher: k0_2 get() = mainInstance

    override val defaultDispatcher: k0_2 get() = defaultInstance

    override val ioDispatcher: k0_2 get() = ioInstance
}
