/*
 * Copies the state with the current user name, the view model's comment list state and the status
 * given at construction; OnUserStatusHandler applies it only for a non-null status.
 */
package app.comments5

import com.sylavel.coraltalk.model.UserCommentsStatus
import comments.ui2.UIState2

 class ApplyUserStatusReducer(
    private val viewModel: CommentsViewModel,
    private val status: UserCommentsStatus
) : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 {
        return state.copy(
            userName = viewModel.authenticationRepository.getUserName(),
            commentList = viewModel.commentsListState,
            userCommentsStatus = status
        )
    }
}
