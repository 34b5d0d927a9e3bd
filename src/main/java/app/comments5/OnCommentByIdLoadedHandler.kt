/*
 * Handles a load of one comment by id: a page replaces the stored page and comment list, then the
 * state is rebuilt; a null page logs the error and shows it.
 */
package app.comments5

import androidx.compose.runtime.toMutableStateList
import com.sylavel.coraltalk.model.CommentsPage

class OnCommentByIdLoadedHandler(
    private val viewModel: CommentsViewModel,
    private val commentId: String
) : (CommentsPage?, Any?) -> Unit {

    override fun invoke(page: CommentsPage?, error: Any?) {
        if (page != null) {
            viewModel.setCommentsPage(page)
            viewModel.setCommentsList(page.comments.toMutableStateList())
            // Must follow setCommentsList so that commentsListState holds the new list before
            // ApplyPageReducer reads it.
            viewModel.commentsListState.value = viewModel.commentsList
            viewModel.setState(ApplyPageReducer(viewModel))
        } else {
            // The logger needs an Exception, so other error values are wrapped by their text, and
            // null becomes "Unknown error".
            val throwable = if (error is Exception) error else Exception(error?.toString() ?: "Unknown error")
            viewModel.firebaseLog.logError("Error Fetching Comment by Id $commentId", throwable)
            viewModel.setState(ShowErrorReducer(error ?: "Unknown error"))
        }
    }
}
