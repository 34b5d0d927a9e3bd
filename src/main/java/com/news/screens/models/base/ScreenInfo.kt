/*
 * Serializable screen id and domain list whose getters return empty values instead of null.
 */
package com.news.screens.models.base

import java.io.Serializable

open class ScreenInfo : Serializable {

    var id: String? = null
        get() = field ?: ""

    var followingDomains: List<String>? = null
        get() = field ?: emptyList()

    constructor()

    constructor(from: ScreenInfo) {

        id = from.id

        // toList gives the copy its own list instance.
        followingDomains = from.followingDomains?.toList()
    }
}
