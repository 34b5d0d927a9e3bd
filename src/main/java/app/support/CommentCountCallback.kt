/*
 * Adapts a comment-metadata result to a count callback, reporting 0 when there is an error or the
 * count isn't positive.
 */
package app.support

import com.sylavel.coraltalk.model.CommentMetaData

class CommentCountCallback(
    private val callback: (count: Int) -> Unit
) : (CommentMetaData, Exception?) -> Unit {
    override fun invoke(data: CommentMetaData, error: Exception?) {
        callback(if (error == null && data.commentsCount > 0) data.commentsCount else 0)
    }
}
