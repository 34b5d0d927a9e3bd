/*
 * Holds a collection screen's background colour, colour id, object type, key, name and vendor
 * extensions as a Serializable, Verifiable model, with the JSON key "object" mapped onto obj.
 */
package com.sylavel.newskit.data.screens.newskit.metadata

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.VendorExtensions
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable

open class CollectionScreenMetadata : Serializable, Verifiable {

    constructor()

    // Copy constructor
    constructor(from: CollectionScreenMetadata) {
        backgroundColor = from.backgroundColor
        backgroundColorID = from.backgroundColorID
        obj = from.obj
        key = from.key
        name = from.name
        // Every field is assigned by reference, so vendorExtensions ends up shared between source
        // and copy.
        vendorExtensions = from.vendorExtensions
    }

    @ColorString
    var backgroundColor: String? = null
    var backgroundColorID: String? = null

    @SerializedName("object")
    var obj: String? = null
    var key: String? = null
    var name: String? = null
    var vendorExtensions: VendorExtensions? = null
}
