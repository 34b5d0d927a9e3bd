/*
 * Exposes the Brightcove types to the subcomponent under @BrightcoveScope by asking the dynamic
 * provider for them. BrightcoveSubcomponent.Builder.build sets that provider on this module right
 * after the graph is built.
 */
package com.sylavel.newskit.brightcove.di

import com.news.screens.di.app.DynamicProviderModule
import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory
import com.sylavel.newskit.brightcove.api.BrightcoveIntentHelper
import com.sylavel.newskit.brightcove.api.BrightcoveLoader
import com.sylavel.newskit.brightcove.api.BrightcoveModelTransform
import dagger.Module
import dagger.Provides

@Module
class BrightcoveDynamicProviderModule :
    DynamicProviderModule<BrightcoveDynamicProvider>() {
    /**
     * Thanks to the scope, this runs at most once per subcomponent instance, and every later
     * request gets the same object. The same holds for the methods below.
     */
    @Provides
    @BrightcoveScope
    fun providesBrightcoveIntentHelper(): BrightcoveIntentHelper {
        return dynamicProviderOrThrow.providesBrightcoveIntentHelper()
    }

    @Provides
    @BrightcoveScope
    fun providesBrightcoveLoader(): BrightcoveLoader {
        return dynamicProviderOrThrow.providesBrightcoveLoader()
    }

    @Provides
    @BrightcoveScope
    fun providesBrightcoveModelTransform(): BrightcoveModelTransform {
        return dynamicProviderOrThrow.providesBrightcoveModelTransform()
    }

    @Provides
    @BrightcoveScope
    fun providesBrightcoveHelperFactory(): BrightcoveHelperFactory {
        return dynamicProviderOrThrow.providesBrightcoveHelperFactory()
    }

}
