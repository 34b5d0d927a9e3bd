/*
 * Hands out Brightcove collaborators through overridable methods, so an app can subclass this to
 * replace any of them. Each method by default delegates to a Provider injected by setter, bound
 * with the @NewsKit qualifier to the stock implementations. BrightcoveDynamicProviderModule calls
 * these methods when the subcomponent needs a binding.
 */
package com.sylavel.newskit.brightcove.di

import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory
import com.sylavel.newskit.brightcove.api.BrightcoveIntentHelper
import com.sylavel.newskit.brightcove.api.BrightcoveLoader
import com.sylavel.newskit.brightcove.api.BrightcoveModelTransform
import javax.inject.Inject
import javax.inject.Provider

/**
 * The constructor is protected, so outside code must go through injection or a subclass.
 */
open class BrightcoveDynamicProvider @Inject protected constructor() {
    @set:Inject
    @setparam:NewsKit
    var defaultBrightcoveIntentHelperProvider: Provider<BrightcoveIntentHelper>? = null
    open fun providesBrightcoveIntentHelper(): BrightcoveIntentHelper {
        // The !! throws NullPointerException if this is called before setter injection has filled
        // the provider. Each call to get() may return a fresh instance.
        return defaultBrightcoveIntentHelperProvider!!.get()
    }

    @set:Inject
    @setparam:NewsKit
    var defaultBrightcoveLoaderProvider: Provider<BrightcoveLoader>? = null
    open fun providesBrightcoveLoader(): BrightcoveLoader {
        return defaultBrightcoveLoaderProvider!!.get()
    }

    @set:Inject
    @setparam:NewsKit
    var defaultBrightcoveModelTransformProvider: Provider<BrightcoveModelTransform>? = null
    open fun providesBrightcoveModelTransform(): BrightcoveModelTransform {
        return defaultBrightcoveModelTransformProvider!!.get()
    }

    @set:Inject
    @setparam:NewsKit
    var defaultBrightcoveHelperFactoryProvider: Provider<BrightcoveHelperFactory>? = null
    open fun providesBrightcoveHelperFactory(): BrightcoveHelperFactory {
        return defaultBrightcoveHelperFactoryProvider!!.get()
    }
}
