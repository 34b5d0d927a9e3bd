/*
 * Carries a theater's collection menu items and vendor extensions, both with private setters, so
 * only the constructors in this class can set them.
 */
package com.sylavel.newskit.data.screens.newskit.metadata

import com.news.screens.models.base.MenuItem
import com.news.screens.models.base.VendorExtensions
import java.io.Serializable

open class CollectionTheaterMetadata : Serializable {

    constructor()

    // Copy constructor
    constructor(from: CollectionTheaterMetadata) {
        // toList() gives the copy its own list, so later changes to a mutable source list don't
        // reach it; a null source list stays null.
        collections = from.collections?.toList()
        vendorExtensions = from.vendorExtensions
    }

    /**
     * @deprecated Since v0.19.10. Use [CollectionTheaterMetadata] instead
     **/
    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(collections: List<MenuItem>?, vendorExtensions: VendorExtensions?) {
        this.collections = collections
        this.vendorExtensions = vendorExtensions
    }

    @Deprecated("For screenIds refer to [com.news.screens.models.base.Theater#screenIds]. For navigation items refer to [com.news.screens.models.base.App#getNavigation(Navigation.NavigationType, String)]")
    var collections: List<MenuItem>? = null
        private set
    var vendorExtensions: VendorExtensions? = null
        private set

}
