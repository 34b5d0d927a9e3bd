package app.comments5

import comments.ui2.UIState2

/**
 * Reducer applied after a comment was posted: puts the current comment list
 * in the state and marks the post as successful.
 */
 class ShowPostingReducer(val viewModel: CommentsViewModel) : (UIState2) -> UIState2 {
    /**
     * Passes commentsListState itself; isLoading and errorMessage are left as they were.
     */
    override fun invoke(state: UIState2): UIState2 =
        state.copy(
            commentList = viewModel.commentsListState,
            isCommentPostSuccessful = true
        )

}
