/*
 * Pairs a layout type string with an optional LayoutConfiguration; the copy constructor rebuilds
 * the configuration through its own copy constructor.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

/**
 * Configuration of a Layout.
 */
@Deprecated("")
open class Layout : Serializable {
    var type: String? = null
    var configuration: LayoutConfiguration? = null

    constructor()
    constructor(from: Layout) {
        type = from.type
        configuration = from.configuration?.let { LayoutConfiguration(it) }
    }
}
