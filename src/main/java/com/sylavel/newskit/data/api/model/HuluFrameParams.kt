/*
 * Frame settings for an embedded Hulu video: a URL and an inline flag, compared and hashed along
 * with the parent's fields.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams

open class HuluFrameParams : FrameParams {
    var url: String? = null
    var inline = false

    constructor() : super()

    constructor(from: HuluFrameParams) : super(from) {
        url = from.url
        inline = from.inline
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HuluFrameParams) return false
        if (!super.equals(other)) return false

        if (url != other.url) return false
        if (inline != other.inline) return false

        return true
    }

    /**
     * Folds each field into the parent's hash by multiplying by 31 and adding; a null url adds 0,
     * so parent hash 1, null url and inline false give 31*31+1237 = 2198.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + inline.hashCode()
        return result
    }
}
