/*
 * A serializable, verifiable menu entry with a required id and an optional name and group. The
 * copy constructor copies all three fields by reference.
 */
package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable

open class MenuItem : Serializable, Verifiable {
    constructor()

    /**
     * Reading from.id throws if the source's id was never assigned, because id is lateinit.
     */
    constructor(from: MenuItem) {
        id = from.id
        name = from.name
        group = from.group
    }

    @Deprecated(message = "Since v0.19.9. Use constructor() instead")
    constructor(
        id: String
    ) {
        this.id = id
    }

    lateinit var id: String
    var name: String? = null
    var group: String? = null
}
