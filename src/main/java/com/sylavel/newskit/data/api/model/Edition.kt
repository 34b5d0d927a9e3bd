/*
 * Serializable edition record holding identity, timing, a theme and the collections listed as menu
 * items. The copy constructor copies the theme deeply but the collections list only shallowly.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.MenuItem
import java.io.Serializable

open class Edition() : Serializable {
    @SerializedName("object")
    var obj: String? = null
    var type: String? = null
    var id: String? = null
    var name: String? = null
    var lastUpdate: Long? = null
    var expireDate: Long? = null
    var theme: EditionTheme? = null
    var collections: List<MenuItem>? = null

    /** Copy constructor.  */
    constructor(from: Edition) : this() {
        obj = from.obj
        type = from.type
        id = from.id
        name = from.name
        lastUpdate = from.lastUpdate
        expireDate = from.expireDate
        theme = from.theme?.let { EditionTheme(it) }
        // toList makes a new list, but its MenuItem elements are shared with the source.
        collections = from.collections?.toList()
    }
}
