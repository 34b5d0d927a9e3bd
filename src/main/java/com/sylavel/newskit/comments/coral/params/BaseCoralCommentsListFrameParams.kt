/*
 * Base for Coral comment-list params, adding the article id to the inherited equality and hash so
 * lists for different articles never compare equal.
 */
package com.sylavel.newskit.comments.coral.params

import com.sylavel.newskit.comments.params.BaseCommentsListFrameParams

abstract class BaseCoralCommentsListFrameParams<T : CoralCommentFrameParams>
    : BaseCommentsListFrameParams<T>() {

    lateinit var articleId: String

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BaseCoralCommentsListFrameParams<*>) {
            return false
        }

        if (!super.equals(other)) {
            return false
        }

        if (articleId != other.articleId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Reading articleId throws if the id was never set. For example, a parent hash of 2 and an
        // id hash of 5 give 2 * 31 + 5 = 67.
        return super.hashCode() * 31 + articleId.hashCode()
    }
}
