/*
 * Copies the state with the current user name, isLoading cleared and commentList from
 * viewModel.commentsListState; unlike ApplyAppendedPageReducer, it leaves nestedLoading as it is.
 */
package app.comments5

import comments.ui2.UIState2

 class ApplyPageReducer(
    val viewModel: CommentsViewModel
) : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 {
            val list = viewModel.commentsListState
            return state.copy(
                userName = viewModel.authenticationRepository.getUserName(),
                isLoading = false,
                commentList = list
            )
    }
}
