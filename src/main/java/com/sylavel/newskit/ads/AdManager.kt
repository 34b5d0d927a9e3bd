package com.sylavel.newskit.ads

import com.sylavel.newskit.ads.providers.AdProvider

/**
 * The advertising-id source and the ad providers by name (the name an AdUnit gives).
 */
open class AdManager(
    val adInfoProvider: AdInfoProvider,
    val providers: Map<String, AdProvider<*>>
) {

    open fun getProvider(name: String): AdProvider<*>? = providers[name]
}
