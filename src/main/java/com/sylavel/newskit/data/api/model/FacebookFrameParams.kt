/*
 * Adds a URL and a display type to the web-embed frame settings, with a copy constructor and
 * value-based equality that include both on top of the parent's fields.
 */
package com.sylavel.newskit.data.api.model

import java.util.Objects

open class FacebookFrameParams : WebEmbedFrameParams {
    var url: String? = null
    var displayType: String? = null

    constructor() : super()

    constructor(from: FacebookFrameParams) : super(from) {
        url = from.url
        displayType = from.displayType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacebookFrameParams) return false
        if (!super.equals(other)) return false

        if (url != other.url) return false
        if (displayType != other.displayType) return false

        return true
    }

    /**
     * Objects.hash treats null strings as zero, so two instances with neither field set hash
     * alike.
     */
    override fun hashCode(): Int {
        return super.hashCode() * 31 + Objects.hash(url, displayType)
    }
}
