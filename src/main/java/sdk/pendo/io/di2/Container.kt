/*
 * Registers modules in a set of registries and resolves instances from them. Each registry and the
 * resolution context is built with a reference back to this container. loadModules flattens the
 * given modules, loads their definitions into the instance registry and then their scopes into the
 * scope registry, and can then create eager instances. resolve looks up through the default scope.
 */
package sdk.pendo.io.di2

import kotlin.reflect.KClass

import sdk.pendo.io.a3.Logger
import sdk.pendo.io.a3.PrintLogger
import sdk.pendo.io.b3.Module
import sdk.pendo.io.b3.collectModules
import sdk.pendo.io.values.Qualifier
import sdk.pendo.io.e3.InstanceRegistry
import sdk.pendo.io.e3.PropertyRegistry
import sdk.pendo.io.e3.QualifierRegistry
import sdk.pendo.io.i3.Clock
import sdk.pendo.io.y2.ResolutionContext

class Container internal constructor() {
    val scopeRegistry = QualifierRegistry(this)
    val instanceRegistry = InstanceRegistry(this)
    private val propertyRegistry = PropertyRegistry(this)
    private val resolutionContext = ResolutionContext(this)

    /**
     * Defaults to a PrintLogger and is internal var, so code in this module can replace it.
     */
    internal var logger: Logger = PrintLogger()

    fun <T> resolve(
        clazz: KClass<*>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?
    ): T {
        val scope = scopeRegistry.getDefaultScope()
        return scope.get(clazz, qualifier, parameters)
    }

    fun loadModules(
        modules: List<Module>,
        allowOverride: Boolean = true,
        createEagerInstances: Boolean = false
    ) {
        val moduleSet = collectModules(modules)
        instanceRegistry.loadDefinitions(moduleSet, allowOverride)
        scopeRegistry.loadScopes(moduleSet)

        if (createEagerInstances) {
            createEagerInstances()
        }
    }

    fun createEagerInstances() {
        logger.log("Create eager instances ...")
        val start = Clock.getTimeInNanos()
        instanceRegistry.createEagerDefinitions()
        // Elapsed time in milliseconds
        val duration = (Clock.getTimeInNanos() - start) / 1E06
        logger.log("Created eager instances in $duration ms")
    }
}
