/*
 * Builds a Container through a fluent builder. registerModules loads definitions without creating
 * eager instances, and start creates them afterwards, so eager instances exist only once start has
 * been called.
 */
package sdk.pendo.io.di2

import sdk.pendo.io.a3.Level
import sdk.pendo.io.b3.Module
import sdk.pendo.io.i3.Clock

class ContainerBuilder private constructor() {
    val container = Container()
    private var allowOverride: Boolean = true

    fun start() {
        container.createEagerInstances()
    }

    private fun applyModules(modules: List<Module>) {
        container.loadModules(modules, allowOverride, false)
    }

    fun registerModules(modules: List<Module>): ContainerBuilder {
        // Timing and the INFO log run only when that level is enabled. Both branches load the same
        // modules and return this for chaining.
        return if (container.logger.isEnabled(Level.INFO)) {
            val start = Clock.getTimeInNanos()
            applyModules(modules)
            // Elapsed time in milliseconds
            val duration = (Clock.getTimeInNanos() - start) / 1E06
            container.logger.logAt(
                Level.INFO,
                "Started ${container.instanceRegistry.getDefinitionCount()} definitions in $duration ms"
            )
            this
        } else {
            applyModules(modules)
            this
        }
    }

    fun registerModules(vararg modules: Module): ContainerBuilder {
        return registerModules(modules.toList())
    }

    companion object {
        fun newBuilder(): ContainerBuilder = ContainerBuilder()
    }
}
