package app.comments5

/**
 * Applies [reason] to every comment in the list, or shows an effect when the result is an error
 */
internal class CommentsLoadCallback(
    private val viewModel: CommentsViewModel,
    private val reason: String
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Any Exception result shows the dismiss effect; any other result, null included, flags
        // every comment.
        if (result is Exception) {
            viewModel.setEffect { DismissEffectProvider() }
        } else {
            viewModel.getCommentsList().forEach { comment ->
                viewModel.flagCommentInThread(comment, reason)
            }
        }
    }
}
