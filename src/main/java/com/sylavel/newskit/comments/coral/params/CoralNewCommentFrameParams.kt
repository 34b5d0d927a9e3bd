/*
 * Params for composing a Coral comment: the article id it belongs to and, for a reply, the parent
 * comment id. The copy constructor duplicates both, and both are compared and hashed after the
 * inherited fields.
 */
package com.sylavel.newskit.comments.coral.params

import com.sylavel.newskit.comments.params.NewCommentFrameParams

open class CoralNewCommentFrameParams : NewCommentFrameParams {

    lateinit var articleId: String
    var parentCommentId: String? = null

    constructor() : super()

    /**
     * The source's articleId must be set, or reading it throws.
     */
    constructor(frameParams: CoralNewCommentFrameParams) : super(frameParams) {
        articleId = frameParams.articleId
        parentCommentId = frameParams.parentCommentId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CoralNewCommentFrameParams) {
            return false
        }

        if (!super.equals(other)) {
            return false
        }

        // Both objects need articleId set, since reading an unset lateinit property throws.
        if (articleId != other.articleId) {
            return false
        }

        if (parentCommentId != other.parentCommentId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + articleId.hashCode()
        // A missing parent id adds 0, so top-level comments hash on the other fields alone.
        result = 31 * result + (parentCommentId?.hashCode() ?: 0)
        return result
    }
}
