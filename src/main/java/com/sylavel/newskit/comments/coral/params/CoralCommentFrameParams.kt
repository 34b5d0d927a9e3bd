/*
 * Params for a single Coral comment, holding the article id and an optional unlike id. The copy
 * constructor duplicates both, and both count in equality and hashing after the inherited fields.
 */
package com.sylavel.newskit.comments.coral.params

import com.sylavel.newskit.comments.params.CommentFrameParams

open class CoralCommentFrameParams : CommentFrameParams {

    lateinit var articleId: String
    var unlikeId: String? = null

    constructor() : super()

    /**
     * Copies the two references. Reading articleId throws if the source never had it set.
     */
    constructor(frameParams: CoralCommentFrameParams) : super(frameParams) {
        articleId = frameParams.articleId
        unlikeId = frameParams.unlikeId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CoralCommentFrameParams) {
            return false
        }

        if (!super.equals(other)) {
            return false
        }

        // Both sides must have articleId set, since reading an unset lateinit property throws.
        if (articleId != other.articleId) {
            return false
        }

        if (unlikeId != other.unlikeId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + articleId.hashCode()
        // A null unlikeId adds 0.
        result = 31 * result + (unlikeId?.hashCode() ?: 0)
        return result
    }
}
