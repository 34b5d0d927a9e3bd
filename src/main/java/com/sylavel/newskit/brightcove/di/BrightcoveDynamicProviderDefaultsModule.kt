/*
 * Supplies the stock Brightcove implementations under the @NewsKit qualifier.
 * BrightcoveDynamicProvider's default Providers read these bindings, so they are used unless an
 * app's provider overrides them. These methods are unscoped, so Dagger calls them again on every
 * request.
 */
package com.sylavel.newskit.brightcove.di

import android.app.Application
import com.sylavel.newskit.brightcove.BrightcoveConfig
import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactory
import com.sylavel.newskit.brightcove.api.BrightcoveHelperFactoryImpl
import com.sylavel.newskit.brightcove.api.BrightcoveIntentHelper
import com.sylavel.newskit.brightcove.api.BrightcoveIntentHelperImpl
import com.sylavel.newskit.brightcove.api.BrightcoveLoader
import com.sylavel.newskit.brightcove.api.BrightcoveLoaderImpl
import com.sylavel.newskit.brightcove.api.BrightcoveModelTransform
import com.sylavel.newskit.brightcove.api.BrightcoveModelTransformImpl
import dagger.Module
import dagger.Provides

@Module
class BrightcoveDynamicProviderDefaultsModule {
    @Provides
    @NewsKit
    fun providesBrightcoveIntentHelper(application: Application): BrightcoveIntentHelper {
        return BrightcoveIntentHelperImpl(application)
    }

    @Provides
    @NewsKit
    fun providesBrightcoveLoader(config: BrightcoveConfig): BrightcoveLoader {
        return BrightcoveLoaderImpl(config)
    }

    @Provides
    @NewsKit
    fun providesBrightcoveModelTransform(): BrightcoveModelTransform {
        return BrightcoveModelTransformImpl()
    }

    @Provides
    @NewsKit
    fun providesBrightcoveHelperFactory(config: BrightcoveConfig, brightcoveLoader: BrightcoveLoader): BrightcoveHelperFactory {
        return BrightcoveHelperFactoryImpl(config, brightcoveLoader)
    }
}
