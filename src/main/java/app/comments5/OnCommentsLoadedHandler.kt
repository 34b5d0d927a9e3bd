/*
 * An Exception result triggers ProfileEffectProvider's navigation; any other result, null
 * included, calls removeLikeFromThread for each comment already in viewModel.commentsList, not for
 * the result itself.
 */
package app.comments5

import com.sylavel.coraltalk.model.Comment

 class OnCommentsLoadedHandler(
    val viewModel: CommentsViewModel,
    val threadId: String,
    val userId: String
):(Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is Exception) {
            viewModel.setEffect(ProfileEffectProvider)
        } else {
            // ✅ Loop through the list and call removeLikeFromThread for each comment
            for (comment in viewModel.commentsList) {
                viewModel.removeLikeFromThread(threadId, userId, comment)
            }
        }
    }
}
