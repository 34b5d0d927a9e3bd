package com.sylavel.newskit.extensions

import com.sylavel.newskit.NKAppConfig

/**
 * An interface for Newskit extensions that add ad providers.
 */
interface NewskitAdExtension : NewskitExtension {
    /**
     * Registers this extension's ad providers on the given app config builder.
     */
    fun registerAdProviders(builder: NKAppConfig.Builder<*>): Unit
}
