package com.sylavel.newskit.brightcove.di

/**
 * Implemented by an app component that can build the Brightcove subcomponent.
 */
interface HasBrightcoveSubcomponentBuilder {

    fun brightcoveSubcomponentBuilder(): BrightcoveSubcomponent.Builder<*, *>
}
