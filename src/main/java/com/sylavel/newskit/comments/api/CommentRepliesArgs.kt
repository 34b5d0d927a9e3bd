package com.sylavel.newskit.comments.api

/**
 * Arguments for loading the replies of one comment.
 */
open class CommentRepliesArgs(val commentId: String)
