package com.news.screens.models.base

import com.news.screens.models.styles.Style
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

/**
 * Root object of the app JSON: the [theaters] of the app, the [navigations] between them, the
 * app-wide [styles] and [theme], and the app [metadata].
 */
abstract class App<Metadata> : Serializable, Verifiable {
    lateinit var id: String
    var theme: Theme? = null
    var theaters: List<Theater<*, *>>? = null
    var navigations: List<Navigation>? = null
    var styles: Style? = null
    var metadata: Metadata? = null
    var etag: String? = null

    constructor()

    @Deprecated(message = "Since v0.19.10. Use constructor() instead")
    constructor(id: String, theme: Theme?) {
        this.id = id
        this.theme = theme
    }

    /**
     * The theater with [theaterId], or null when the app has none.
     */
    fun getTheater(theaterId: String?): Theater<*, *>? = theaters?.firstOrNull { it.id == theaterId }

    /**
     * The navigation of [type] that leads to the theater [theaterId], or null when none does.
     */
    fun getNavigation(type: Navigation.NavigationType, theaterId: String?): Navigation? =
        navigations?.firstOrNull { navigation ->
            navigation.type == type && navigation.groups.orEmpty().any { group ->
                group.items.orEmpty().any { it.theaterId == theaterId }
            }
        }

    abstract fun getMenuItems(): List<MenuItem>
}
