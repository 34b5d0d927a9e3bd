/*
 * On metadata arrival, copies commentsCount into pageIndexState, applies ApplyMetaDataReducer to
 * set isAssetClosed, and then emits CommentAction.CloseAsset, in that order.
 */
package app.comments5

import comments.ui2.CommentAction
import com.sylavel.coraltalk.model.CommentMetaData

class OnMetaDataLoadedHandler(
    private val viewModel: CommentsViewModel
) : (CommentMetaData, Exception?) -> Unit {

    override fun invoke(commentMetaData: CommentMetaData, error: Exception?) {
        viewModel.pageIndexState.value = commentMetaData.commentsCount
        viewModel.setState(ApplyMetaDataReducer(commentMetaData, viewModel))
        viewModel.setEvent(CommentAction.CloseAsset)
    }
}
