package sdk.pendo.io.runtime

import fe0.c1_2
import fe0.i2_2
import fe0.k0_2

object DefaultDispatcherProvider : DispatcherProvider {

    /**
     * Each dispatcher is fetched once at object initialization. The getters always return those
     * same instances.
     */
    private val mainInstance: k0_2 = c1_2.b()
    private val defaultInstance: i2_2 = c1_2.c()
    private val ioInstance: k0_2 = c1_2.a()

    override val mainDispatcher: k0_2 get() = mainInstance

    override val defaultDispatcher: i2_2 get() = defaultInstance

    override val ioDispatcher: k0_2 get() = ioInstance
}
