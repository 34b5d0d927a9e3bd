/*
 * Adds a singleton definition for StorageProvider to a Module, built by its no-argument
 * constructor when the factory runs, with resolution parameters ignored.
 */
package sdk.pendo.io.di3

import sdk.pendo.io.beans.SingleResolver
import sdk.pendo.io.definition.BeanDefinition
import sdk.pendo.io.definition.DefinitionKind
import sdk.pendo.io.definition.SingleRegistrar
import sdk.pendo.io.module.Module
import sdk.pendo.io.registry.QualifierRegistry
import sdk.pendo.io.services.StorageProvider

/**
 * Registers [StorageProvider] as a singleton.
 */
internal object StorageModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        val definition = BeanDefinition(
            QualifierRegistry.getRootQualifier(),
            StorageProvider::class,
            null,
            { _ -> StorageProvider() },
            DefinitionKind.Singleton,
            emptyList()
        )
        // One SingleResolver object is registered, optionally queued and then handed to
        // SingleRegistrar, so all three steps refer to the same factory instance.
        val factory = SingleResolver(definition)
        module.registerFactory(factory)
        // definitions created at start are also queued for eager creation
        if (module.isCreatedAtStart()) {
            module.prepareForStart(factory)
        }
        SingleRegistrar(module, factory)
    }
}
