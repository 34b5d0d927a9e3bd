/*
 * Describes a frame that carries one url. Equality and hashing add the url to the FrameParams
 * checks.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams

open class SoundCloudFrameParams : FrameParams {
    lateinit var url: String

    constructor() : super()

    constructor(from: SoundCloudFrameParams) : super(from) {
        url = from.url
    }

    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(url: String) : super() {
        this.url = url
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoundCloudFrameParams) return false
        if (!super.equals(other)) return false

        if (url != other.url) return false

        return true
    }

    /**
     * url is lateinit, so hashing an instance whose url was never set throws
     * UninitializedPropertyAccessException.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }
}
