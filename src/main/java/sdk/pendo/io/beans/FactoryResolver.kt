/*
 * Returns a newly resolved instance on every call by delegating straight to resolveInstance,
 * caching nothing.
 */
package sdk.pendo.io.beans

import sdk.pendo.io.definition.BeanDefinition

class FactoryResolver<T>(beanDefinition: BeanDefinition<T>) : BeanResolver<T>(beanDefinition) {

    override fun resolve(context: InstanceContext): T {
        return resolveInstance(context)
    }
}
