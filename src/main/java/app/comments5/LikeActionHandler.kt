/*
 * Handles a like result: a LikeAction bumps or adds the like summary on the comment with the same
 * id, republishes the list and reduces UI state; any other result, null included, emits the
 * like-failed effect.
 */
package app.comments5

import com.sylavel.coraltalk.model.ActionSummary
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.CurrentUser
import com.sylavel.coraltalk.model.LikeAction

/**
 * Handles like action completion
 */
internal class LikeActionHandler(
    private val viewModel: CommentsViewModel,
    private val comment: Comment
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is LikeAction) {
            val commentsList = viewModel.getCommentsList()
            val commentIndex = commentsList.indexOfFirst { it.id == comment.id }
            if (commentIndex != -1) {
                val selectedComment = commentsList[commentIndex]
                // Summaries are copied into a new mutable list so the stored comment's own list is
                // not edited in place; a null list starts empty.
                val actionSummaries = selectedComment.actionSummaries?.map { it.copy() }?.toMutableList()
                    ?: mutableListOf()

                val index = actionSummaries.indexOfFirst { it.typename == "LikeActionSummary" }
                if (index == -1) {
                    actionSummaries.add(
                        ActionSummary(
                            typename = "LikeActionSummary",
                            count = 1,
                            currentUser = CurrentUser(result.user, result.id)
                        )
                    )
                } else {
                    // For example, an existing count of 4 becomes 5, and the current user is
                    // replaced by the liking user.
                    actionSummaries[index] = actionSummaries[index].copy(
                        count = actionSummaries[index].count + 1,
                        currentUser = CurrentUser(result.user, result.id)
                    )
                }

                commentsList[commentIndex] = selectedComment.copy(
                    actionSummaries = actionSummaries
                )
            }
            // Runs even when no comment matched, so the list state is republished either way.
            viewModel.getCommentsListState().value = viewModel.getCommentsList()
            viewModel.setState(UpdateLikedCommentsReducer(viewModel))
        } else {
            viewModel.setEffect { LikeFailedEffect() }
        }
    }
}
