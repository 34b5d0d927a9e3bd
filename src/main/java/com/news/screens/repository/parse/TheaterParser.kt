package com.news.screens.repository.parse

import com.google.gson.Gson
import com.news.screens.models.base.Theater

/**
 * Parses a theater JSON; its "type" field picks the registered Theater subtype.
 */
open class TheaterParser<T : Theater<*, *>>(gson: Gson) : BaseParser<T>(gson) {
    @Suppress("UNCHECKED_CAST")
    override val type: Class<T>
        get() = Theater::class.java as Class<T>
}
