/*
 * Dagger module whose provider returns the IdentifierProvider object, so every call yields that
 * same instance.
 */
package com.sylavel.newskit.di.app

import com.sylavel.newskit.util.identifier.IdentifierProvider
import dagger.Module
import dagger.Provides

@Module
class UtilsModule {

    @Provides
    fun providesIdentifierProvider(): IdentifierProvider = IdentifierProvider
}
