/*
 * Caches a single instance per resolver: the first resolve builds it inside
 * SynchronizationUtils.runSynchronized on this resolver, and every later call returns the stored
 * value.
 */
package sdk.pendo.io.beans

import sdk.pendo.io.sync.SynchronizationUtils
import sdk.pendo.io.definition.BeanDefinition

class SingleResolver<T>(beanDefinition: BeanDefinition<T>) : BeanResolver<T>(beanDefinition) {

    private var instance: T? = null

    override fun resolve(context: InstanceContext): T {
        SynchronizationUtils.runSynchronized(this) {
            if (!isCreated(context)) {
                instance = resolveInstance(context)
            }
        }
        return getInstance()
    }

    private fun getInstance(): T =
        instance ?: error("Single instance created couldn't return value")

    override fun resolveInstance(context: InstanceContext): T {
        // Direct calls also reuse the cached value once it exists instead of building another one.
        return if (instance == null) {
            super.resolveInstance(context)
        } else {
            getInstance()
        }
    }

    fun isCreated(context: InstanceContext): Boolean {
        return instance != null
    }
}
