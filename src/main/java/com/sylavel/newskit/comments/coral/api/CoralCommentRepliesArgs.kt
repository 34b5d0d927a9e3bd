package com.sylavel.newskit.comments.coral.api

import com.sylavel.newskit.comments.api.CommentRepliesArgs

/**
 * Replies are loaded by article id and parent comment id together, at most limit of them.
 */
open class CoralCommentRepliesArgs(
    val articleId: String,
    commentId: String,
    val limit: Int = CoralCommentsArgs.DEFAULT_LIMIT
) : CommentRepliesArgs(commentId)
