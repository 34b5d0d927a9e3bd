/*
 * Closed set of comment-screen events: a data-less dismissal, a reply carrying its parent's
 * identifiers and position, and an edit carrying body and deadline.
 */
package comments.ui

sealed class CommentsEvent {

    object Dismiss : CommentsEvent()
    data class ReplyTo(
        val parentCommentId: String,
        val replyTo: String,
        val parentIndex: Int,
        val parentRevisionID: String,
    ) : CommentsEvent()

    data class EditComment(
        val parentCommentId: String,
        val editableUntil: String,
        val commentBody: String,
        val parentIndex: Int,
        val articleId: String,
    ) : CommentsEvent()
}
