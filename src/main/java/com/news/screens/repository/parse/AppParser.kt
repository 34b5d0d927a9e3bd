package com.news.screens.repository.parse

import com.google.gson.Gson
import com.news.screens.models.base.App

/**
 * Parses the app JSON. App is abstract, so an app overrides [type] with its concrete App class.
 */
open class AppParser<T : App<*>>(gson: Gson) : BaseParser<T>(gson) {
    @Suppress("UNCHECKED_CAST")
    override val type: Class<T>
        get() = App::class.java as Class<T>
}
