/*
 * Adds a singleton definition for AppSettings to a Module. The factory returns whatever
 * AppSettings.getInstance() yields, so the container never calls a constructor itself.
 */
package sdk.pendo.io.di3

import sdk.pendo.io.beans.SingleResolver
import sdk.pendo.io.definition.BeanDefinition
import sdk.pendo.io.definition.DefinitionKind
import sdk.pendo.io.definition.SingleRegistrar
import sdk.pendo.io.module.Module
import sdk.pendo.io.registry.QualifierRegistry
import sdk.pendo.io.services.AppSettings

/**
 * Registers [AppSettings] as a singleton.
 */
internal object EngineServiceModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The lambda's single parameter is ignored, so any parameters supplied when resolving
        // AppSettings have no effect on the returned value.
        val definition = BeanDefinition(
            QualifierRegistry.getRootQualifier(),
            AppSettings::class,
            null,
            { _ -> AppSettings.getInstance() },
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
