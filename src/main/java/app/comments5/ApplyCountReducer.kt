/*
 * Copies the state and refreshes only userName from the authentication repository at the moment
 * the reducer runs.
 */
package app.comments5

import comments.ui2.UIState2

class ApplyCountReducer(
    val viewModel: CommentsViewModel
) : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 {
        return state.copy(
            userName = viewModel.authenticationRepository.getUserName()
        )
    }
}
