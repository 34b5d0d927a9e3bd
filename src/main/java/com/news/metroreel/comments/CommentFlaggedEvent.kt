package com.news.metroreel.comments

/**
 * Event to fire off when a comment was flagged
 */
class CommentFlaggedEvent(
    commentId: String,
    val exception: Exception?
) : CommentEvent(commentId)
