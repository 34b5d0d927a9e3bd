package com.sylavel.newskit.data.screens.newskit.app

import com.news.screens.models.base.App
import com.news.screens.models.base.MenuItem
import com.news.screens.models.base.Theme
import com.sylavel.newskit.data.screens.newskit.theater.BaseCollectionTheater

abstract class BaseNewskitApp<T : AppMetadata> : App<T> {
    constructor() : super()

    @Deprecated(message = "Since v0.19.10. Use constructor() instead")
    constructor(id: String, theme: Theme?) : super(id, theme)

    override fun getMenuItems(): List<MenuItem> {
        // With no home theater id set, there are no menu items.
        val homeId = metadata?.homeTheater ?: return listOf<MenuItem>()
        // Checks every theater whose id matches. The first collection theater (NewsKit's or an
        // app's own form of it) among them with non-null collections supplies the menu. Any other
        // match is skipped.
        theaters?.forEach {
            if (it.id == homeId) {
                val homeTheater = it
                if (homeTheater is BaseCollectionTheater<*, *>) {
                    val homeMetadata = homeTheater.metadata
                    homeMetadata?.collections?.let { collections -> return collections }
                }
            }
        }
        return emptyList()
    }
}
