/*
 * Adds a url to the web embed frame parameters; equality and hashing extend the parent's results
 * with that url, and a null url hashes as 0.
 */
package com.sylavel.newskit.data.api.model

open class InstagramFrameParams : WebEmbedFrameParams {
    var url: String? = null

    constructor() : super()
    constructor(from: InstagramFrameParams) : super(from){
        url = from.url
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstagramFrameParams) return false
        if (!super.equals(other)) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }
}
