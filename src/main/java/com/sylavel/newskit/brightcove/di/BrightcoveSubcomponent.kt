/*
 * Dagger subcomponent that injects the Injected holders of BrightcoveActivity and BrightcoveFrame
 * with @BrightcoveScope bindings. Its Builder takes a BrightcoveConfig and wires the dynamic
 * provider in two steps. The provider comes out of the same graph that the module feeding it
 * belongs to.
 */
package com.sylavel.newskit.brightcove.di

import com.sylavel.newskit.brightcove.BrightcoveConfig
import com.sylavel.newskit.brightcove.app.activity.BrightcoveActivity
import com.sylavel.newskit.brightcove.frame.BrightcoveFrame
import dagger.BindsInstance
import dagger.Subcomponent

@BrightcoveScope
@Subcomponent(modules = [
    BrightcoveModule::class
])
abstract class BrightcoveSubcomponent {
    /**
     * Generic over the component and builder types, so an app can declare its own subclass builder
     * that returns a subclass component.
     */
    abstract class Builder<C : BrightcoveSubcomponent, B : Builder<C, B>> {
        @BindsInstance
        abstract fun brightcoveConfig(brightcoveConfig: BrightcoveConfig): B

        open fun build(): C {
            val dynamicProviderModule = BrightcoveDynamicProviderModule()
            // The module is passed in empty; the graph is built before it has a provider.
            val subcomponent = setBrightcoveDynamicProviderModule(dynamicProviderModule)._build()
            // Closes the loop by giving the module the provider from the finished graph.
            // Requesting any Brightcove binding before this line would find no provider set.
            dynamicProviderModule.setDynamicProvider(subcomponent.dynamicProvider())
            return subcomponent
        }

        protected abstract fun setBrightcoveDynamicProviderModule(module: BrightcoveDynamicProviderModule): B

        abstract fun _build(): C
    }

    abstract fun inject(injected: BrightcoveActivity.Injected)

    abstract fun inject(injected: BrightcoveFrame.Injected)

    protected abstract fun dynamicProvider(): BrightcoveDynamicProvider

    @Subcomponent.Builder
    abstract class DefaultBuilder : Builder<BrightcoveSubcomponent, DefaultBuilder>()

}
