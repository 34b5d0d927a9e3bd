/*
 * Models navigation as a type (left or top) and an optional list of groups. Each group holds an
 * optional list of items that point at a theater and, optionally, at a screen and an image. Each
 * level has a copy constructor that fills a fresh ArrayList with copied children, so changing the
 * copy's lists does not touch the source's lists. The lateinit fields must be assigned before they
 * are read.
 */
package com.news.screens.models.base

import com.google.gson.annotations.SerializedName
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable

open class Navigation : Serializable, Verifiable {
    constructor()

    @Deprecated(message = "Since v0.19.9. Use constructor() instead")
    constructor(
            type: NavigationType
    ) {
        this.type = type
    }

    constructor(from: Navigation) {
        type = from.type
        // mapTo with ::NavigationGroup builds each child through its copy constructor; a null
        // groups list stays null rather than becoming empty.
        groups = from.groups?.mapTo(ArrayList(), ::NavigationGroup)
    }

    lateinit var type: NavigationType
    var groups: List<NavigationGroup>? = null

    enum class NavigationType {
        /**
         * Gson reads and writes these constants as the lowercase strings left and top.
         */
        @SerializedName("left")
        LEFT,
        @SerializedName("top")
        TOP
    }

    open class NavigationGroup : Serializable, Verifiable {
        constructor()

        @Deprecated(message = "Since v0.19.9. Use constructor() instead")
        constructor(id: String) {
            this.id = id
        }

        constructor(from: NavigationGroup) {
            id = from.id
            name = from.name
            items = from.items?.mapTo(ArrayList(), ::NavigationItem)
        }

        lateinit var id: String
        var name: Text? = null
        var items: List<NavigationItem>? = null
    }

    open class NavigationItem : Serializable, Verifiable {
        constructor()

        @Deprecated(message = "Since v0.19.9. Use constructor() instead")
        constructor(
            name: Text,
            theaterId: String
        ) {
            this.name = name
            this.theaterId = theaterId
        }

        constructor(from: NavigationItem) {
            name = from.name
            theaterId = from.theaterId
            screenId = from.screenId
            // name is kept as the same Text reference, while image goes through Image's
            // constructor.
            image = from.image?.let(::Image)
        }

        lateinit var name: Text
        lateinit var theaterId: String
        var screenId: String? = null
        var image: Image? = null
    }
}
