package com.news.metroreel.comments

/**
 * [editedBody] -> edited text body of comment
 */
class CoralEditCommentArgs(
    val commentId: String,
    val articleId: String,
    val editedBody: String
)
