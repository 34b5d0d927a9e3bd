/*
 * Adds a singleton definition for ConfigRepository to a Module. Creation is delegated to
 * PendoInternal.getConfigRepository(), so the container hands out the repository that
 * PendoInternal supplies.
 */
package sdk.pendo.io.di3

import sdk.pendo.io.PendoInternal
import sdk.pendo.io.beans.SingleResolver
import sdk.pendo.io.definition.BeanDefinition
import sdk.pendo.io.definition.DefinitionKind
import sdk.pendo.io.definition.SingleRegistrar
import sdk.pendo.io.fragment.ConfigRepository
import sdk.pendo.io.module.Module
import sdk.pendo.io.registry.QualifierRegistry

/**
 * Registers [ConfigRepository] as a singleton.
 */
internal object PendoInternalModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // That call happens when the factory runs, not when this module is invoked, so
        // PendoInternal only needs to be able to supply the repository by the time
        // ConfigRepository is resolved.
        val definition = BeanDefinition(
            QualifierRegistry.getRootQualifier(),
            ConfigRepository::class,
            null,
            { _ -> PendoInternal.getConfigRepository() },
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
