/*
 * An event that carries an article id, whether its comments are closed, and comment data.
 */
package events

data class OpenCommentsEvent(val articleId: String, val isCommentsClosed : Boolean, val commentData: String)
