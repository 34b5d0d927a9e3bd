/*
 * Gives Java callers static access to the container from ContainerHolder, converting Class objects
 * to Kotlin classes for lookup.
 */
package sdk.pendo.io.di3

import sdk.pendo.io.builder.ParametersHolder
import sdk.pendo.io.di2.Container
import sdk.pendo.io.values.Qualifier

object ServiceLocator {

    @JvmStatic
    fun getContainer() : Container {
       return ContainerHolder.getContainer()
    }

    @JvmStatic
    fun <T : Any> get(
        clazz: Class<T>,
        qualifier: Qualifier? = null,
        parameters: (() -> ParametersHolder?)? = null
    ): T {
        return getContainer().get(clazz.kotlin, qualifier, parameters)
    }

    /**
     * The lookup runs on the first access to value, and the synchronized Lazy keeps that single
     * result afterwards.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> inject(
        clazz: Class<T>,
        qualifier: Qualifier? = null,
        parameters: (() -> ParametersHolder?)? = null
    ): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get(clazz, qualifier, parameters) }

}
