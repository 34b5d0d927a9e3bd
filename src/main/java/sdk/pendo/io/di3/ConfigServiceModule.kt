/*
 * Adds a singleton definition for ConfigOptions to a Module, with a factory that calls the
 * no-argument constructor and ignores any parameters passed at resolution.
 */
package sdk.pendo.io.di3

import sdk.pendo.io.beans.SingleResolver
import sdk.pendo.io.definition.BeanDefinition
import sdk.pendo.io.definition.DefinitionKind
import sdk.pendo.io.definition.SingleRegistrar
import sdk.pendo.io.module.Module
import sdk.pendo.io.registry.QualifierRegistry
import sdk.pendo.io.services.ConfigOptions

/**
 * Registers [ConfigOptions] as a singleton.
 */
internal object ConfigServiceModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        val definition = BeanDefinition(
            QualifierRegistry.getRootQualifier(),
            ConfigOptions::class,
            null,
            { _ -> ConfigOptions() },
            DefinitionKind.Singleton,
            emptyList()
        )
        val factory = SingleResolver(definition)
        // The factory is registered on the module unconditionally, and the created-at-start check
        // below only adds eager creation on top of that registration.
        module.registerFactory(factory)
        // definitions created at start are also queued for eager creation
        if (module.isCreatedAtStart()) {
            module.prepareForStart(factory)
        }
        SingleRegistrar(module, factory)
    }
}
