/*
 * Web view flags: JavaScript and DOM storage default to true, and multi-window support defaults to
 * false. Equality and hashing cover all three flags, and the copy constructor reproduces them
 * exactly.
 */
package com.news.screens.models

import java.io.Serializable
import java.util.Objects

open class WebSettings : Serializable {
    constructor() {
        this.javascriptEnabled = true
        this.domStorageEnabled = true
    }

    /**
     * These two have no initializer, so every constructor must assign them before it finishes.
     */
    var javascriptEnabled: Boolean
    var domStorageEnabled: Boolean
    var multiWindowSupportEnabled: Boolean = false

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is WebSettings) return false
        if (javascriptEnabled != o.javascriptEnabled) return false
        if (domStorageEnabled != o.domStorageEnabled) return false
        return multiWindowSupportEnabled == o.multiWindowSupportEnabled
    }

    override fun hashCode(): Int {
        return Objects.hash(javascriptEnabled, domStorageEnabled, multiWindowSupportEnabled)
    }

    constructor(from: WebSettings) {
        // These defaults are replaced right away by the source's values, so the copy matches the
        // source in all three flags.
        javascriptEnabled = true
        domStorageEnabled = true
        this.javascriptEnabled = from.javascriptEnabled
        this.domStorageEnabled = from.domStorageEnabled
        this.multiWindowSupportEnabled = from.multiWindowSupportEnabled
    }
}
