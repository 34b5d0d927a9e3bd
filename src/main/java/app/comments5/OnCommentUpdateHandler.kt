/*
 * Handles an edit result: a Comment replaces the entry at index in threadId's thread through
 * updateCommentAtIndex; any other result, null included, sets the edit-window-closed text as
 * errorMessage and also emits it as a toast.
 */
package app.comments5

import android.app.Application
import comments.ui2.CommentAction
import com.sylavel.comments.R
import com.sylavel.coraltalk.model.Comment

 class OnCommentUpdateHandler(
    val viewModel: CommentsViewModel,
    val index : Int,
    val threadId: String
):(Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is Comment) {
            viewModel.updateCommentAtIndex(result, index, threadId)
        } else {
            // Update failed: show the edit-window-closed message
            viewModel.setState(ShowCloseMessageReducer(viewModel))
            viewModel.setEvent(
                CommentAction.ShowToast(
                    viewModel.getApplication<Application>().getString(R.string.edit_window_close_msg)
                )
            )
        }
    }
}
