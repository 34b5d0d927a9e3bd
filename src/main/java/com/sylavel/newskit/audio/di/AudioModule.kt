/*
 * Bundles both audio provider modules so that one include installs all of their bindings.
 */
package com.sylavel.newskit.audio.di

import dagger.Module

@Module(includes = [
    AudioDynamicProviderModule::class,
    AudioDynamicProviderDefaultsModule::class
])
interface AudioModule
