/*
 * Reducer that copies the state with the view model's current comment-list state.
 */
package app.comments5

import comments.ui2.UIState2

/**
 * Reducer to update liked comments
 */
internal class UpdateLikedCommentsReducer(
    private val viewModel: CommentsViewModel
) : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2) = state.copy(commentList = viewModel.getCommentsListState())
}
