/*
 * Handles a post result: a Comment is inserted and a reload is requested; any other result, null
 * included, shows the post-failed message.
 */
package app.comments5

import comments.ui2.CommentAction
import com.sylavel.coraltalk.model.Comment

 class OnCommentPostedHandler(
    val index: Int,
    val viewModel: CommentsViewModel,
    val threadId: String
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is Comment) {
            // An index of -1 marks a top-level comment: it goes to position 0, and
            // ShowPostingReducer flags the post as successful.
            if (index == -1) {
                viewModel.commentsList.add(0, result)
                viewModel.setState(ShowPostingReducer(viewModel))
                viewModel.setEvent(CommentAction.ReloadRequested)
            } else {
                viewModel.addReplyAtIndex(threadId,result, index)
                viewModel.setEvent(CommentAction.ReloadRequested)
            }
        } else {
            // Posting failed: show the failure message
            viewModel.setState(ShowPostFailedReducer)
        }
    }

}
