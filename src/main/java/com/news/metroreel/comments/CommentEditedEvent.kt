package com.news.metroreel.comments

/**
 * Event to fire off when a comment was edited
 */
class CommentEditedEvent(commentId: String, val editedBody: String) : CommentEvent(commentId)
