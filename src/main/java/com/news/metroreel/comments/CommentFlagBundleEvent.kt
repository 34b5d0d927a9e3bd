package com.news.metroreel.comments

/**
 * Event to fire off when a flag bundle must be displayed with a particular comment
 */
class CommentFlagBundleEvent(
    commentId: String,
    val flagBundle: FlagCommentBundle
) : CommentEvent(commentId)
