/*
 * A non-null status is stored in commentsStatusState and applied through ApplyUserStatusReducer;
 * LoadRequested is emitted in every case, so loading proceeds even when no status came back.
 */
package app.comments5

import com.sylavel.coraltalk.model.UserCommentsStatus
import comments.ui2.CommentAction

 class OnUserStatusHandler(
    val viewModel: CommentsViewModel
): (UserCommentsStatus?, String?) -> Unit {
    override fun invoke(status: UserCommentsStatus?, error: String?) {
        if (status != null) {
            viewModel.commentsStatusState.value = status
            viewModel.setState(ApplyUserStatusReducer(viewModel, status))
        }
        viewModel.setEvent(CommentAction.LoadRequested)
    }

}
