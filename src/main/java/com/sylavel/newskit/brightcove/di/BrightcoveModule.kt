/*
 * Groups the dynamic bindings and their @NewsKit defaults into one module for
 * BrightcoveSubcomponent.
 */
package com.sylavel.newskit.brightcove.di

import dagger.Module

@Module(includes = [
    BrightcoveDynamicProviderModule::class,
    BrightcoveDynamicProviderDefaultsModule::class
])
interface BrightcoveModule
