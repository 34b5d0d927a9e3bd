/*
 * Adds a singleton definition for the Android Context to a Module. It takes the value from
 * PendoInternal.getContext() when the factory runs rather than when the module is invoked.
 */
package sdk.pendo.io.di3

import android.content.Context
import sdk.pendo.io.PendoInternal
import sdk.pendo.io.beans.SingleResolver
import sdk.pendo.io.definition.BeanDefinition
import sdk.pendo.io.definition.DefinitionKind
import sdk.pendo.io.definition.SingleRegistrar
import sdk.pendo.io.module.Module
import sdk.pendo.io.registry.QualifierRegistry

/**
 * Registers the application [Context] as a singleton.
 */
internal object ContextModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Other factories, such as the one for ClientWrapper, resolve Context from the container
        // and so depend on this definition being present.
        val definition = BeanDefinition(
            QualifierRegistry.getRootQualifier(),
            Context::class,
            null,
            { _ -> PendoInternal.getContext() },
            DefinitionKind.Singleton,
            emptyList()
        )
        val factory = SingleResolver(definition)
        module.registerFactory(factory)
        // definitions created at start are also queued for eager creation
        if (module.isCreatedAtStart()) {
            module.prepareForStart(factory)
        }
        SingleRegistrar(module, factory)
    }
}
