/*
 * Extends ArticleFrameParams with an optional tag list. The copy constructor puts the tags into a
 * new list, and equality and hashing include them.
 */
package com.sylavel.newskit.data.api.model

open class TagArticleFrameParams : ArticleFrameParams {
    var tags: List<Tag>? = null

    constructor() : super()

    constructor(from: TagArticleFrameParams) : super(from) {
        tags = from.tags?.toList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagArticleFrameParams) return false
        if (!super.equals(other)) return false

        if (tags != other.tags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null tag list adds 0, while an empty list adds 1, so the two hash differently.
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }
}
