/*
 * Describes a frame that holds an optional list of tags. The copy constructor puts the tags into a
 * new list, and equality and hashing add them to the FrameParams checks.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams

open class TagCloudFrameParams : FrameParams {
    var tags: List<Tag>? = null

    constructor() : super()

    constructor(from: TagCloudFrameParams) : super(from) {
        tags = from.tags?.toList()
    }

    /**
     * A null tag list and an empty one are not equal here, since no getter turns null into an
     * empty list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagCloudFrameParams) return false
        if (!super.equals(other)) return false

        if (tags != other.tags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }
}
