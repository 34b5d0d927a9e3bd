package com.news.screens.models.base

import java.io.Serializable

/**
 * Base of the content entries of a frame; the JSON field "type" names the subtype.
 */
open class ContentEntry : Serializable {
    constructor()

    constructor(@Suppress("UNUSED_PARAMETER") from: ContentEntry)

    override fun equals(other: Any?): Boolean = other is ContentEntry

    override fun hashCode(): Int = 0
}
