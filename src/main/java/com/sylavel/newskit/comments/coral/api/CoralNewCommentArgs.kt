/*
 * Adds the article id and an optional parent comment id, null by default, to new-comment
 * arguments.
 */
package com.sylavel.newskit.comments.coral.api

import com.sylavel.newskit.comments.api.NewCommentArgs

open class CoralNewCommentArgs(
    val articleId: String,
    body: String,
    val parentCommentId: String? = null
) : NewCommentArgs(body)
