/*
 * Copies the state with the current user name and with isAssetClosed taken from the metadata given
 * at construction; OnMetaDataLoadedHandler applies it.
 */
package app.comments5

import comments.ui2.UIState2
import com.sylavel.coraltalk.model.CommentMetaData

 class ApplyMetaDataReducer(
    val commentMetaData: CommentMetaData,
    val viewModel: CommentsViewModel
) : (UIState2) -> UIState2 {
    override fun invoke(state: UIState2): UIState2 {
        return state.copy(
            userName = viewModel.authenticationRepository.getUserName(),
            isAssetClosed = commentMetaData.isClosed
        )
    }
}
