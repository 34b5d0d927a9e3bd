/*
 * Adds a singleton definition for ClientWrapper to a Module. Its factory wraps a Context fetched
 * from the same container, and it follows the same register-then-optionally-queue steps as the
 * other modules here.
 */
package sdk.pendo.io.di3

import android.content.Context
import sdk.pendo.io.beans.SingleResolver
import sdk.pendo.io.client.ClientWrapper
import sdk.pendo.io.definition.BeanDefinition
import sdk.pendo.io.definition.DefinitionKind
import sdk.pendo.io.definition.SingleRegistrar
import sdk.pendo.io.module.Module
import sdk.pendo.io.registry.QualifierRegistry

/**
 * Registers [ClientWrapper] as a singleton, built from the registered [Context].
 */
internal object ClientModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The Context lookup runs only when this factory runs, not when the module is invoked, so
        // a Context definition must be resolvable by then.
        val definition = BeanDefinition(
            QualifierRegistry.getRootQualifier(),
            ClientWrapper::class,
            null,
            { _ -> ClientWrapper(get(Context::class, null, null)) },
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
