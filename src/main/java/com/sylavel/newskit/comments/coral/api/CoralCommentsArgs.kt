package com.sylavel.newskit.comments.coral.api

import com.sylavel.newskit.comments.api.CommentsArgs

/**
 * Loads one page of an article's comments, at most limit of them.
 */
open class CoralCommentsArgs(
    val articleId: String,
    val limit: Int = DEFAULT_LIMIT
) : CommentsArgs() {
    companion object {
        const val DEFAULT_LIMIT = 20
    }
}
