/*
 * Builds the state after a further page was appended: refreshes the user name, clears both loading
 * flags and republishes the comment list state.
 */
package app.comments5

import comments.ui2.UIState2

 class ApplyAppendedPageReducer(val viewModel: CommentsViewModel) : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 {
        return state.copy(
            userName = viewModel.authenticationRepository.getUserName(),
            isLoading = false,
            commentList = viewModel.commentsListState,
            nestedLoading = false
        )
    }

}
