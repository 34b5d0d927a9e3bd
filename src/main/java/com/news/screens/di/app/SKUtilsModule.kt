/*
 * Binds the color parser and time provider interfaces to their Kotlin object implementations.
 * Although unscoped, each provider returns the same object every time.
 */
package com.news.screens.di.app

import com.news.screens.util.color.ColorParser
import com.news.screens.util.color.ColorParserImpl
import com.news.screens.util.time.TimeProvider
import com.news.screens.util.time.TimeProviderImpl

import dagger.Module
import dagger.Provides

@Module
class SKUtilsModule {
    @Provides
    fun providesColorParser(): ColorParser {
        return ColorParserImpl
    }

    @Provides
    fun providesTimeProvider(): TimeProvider {
        return TimeProviderImpl
    }
}
