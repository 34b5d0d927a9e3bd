/*
 * Applies the full module set to a ContainerBuilder by passing six modules, each obtained from a
 * ShapeDefaults accessor, to a single registerModules call made with the builder as receiver.
 */
package sdk.pendo.io.di3

import sdk.pendo.io.di2.ContainerBuilder

internal object KoinModulesConfig: (ContainerBuilder) -> Unit {

    override fun invoke(koinApplication: ContainerBuilder): Unit = koinApplication.run {
        registerModules(
                ShapeDefaults.getContextModule(),
                ShapeDefaults.getClientModule(),
                ShapeDefaults.getPendoInternalModule(),
                ShapeDefaults.getEngineServiceModule(),
                ShapeDefaults.getConfigServiceModule(),
                ShapeDefaults.getStorageModule(),
        )
    }

}
