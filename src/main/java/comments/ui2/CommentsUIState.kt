package comments.ui2

import app.comments5.UiState
import model.CommentList
import model.createCommentList
import com.sylavel.coraltalk.model.UserCommentsStatus

data class CommentsUIState(
    val isLoading: Boolean = false,
    val userName: String = "",
    val myCommentList: CommentList = emptyList<CommentList>().createCommentList(),
    val isCommentPostSuccessful: Boolean = false,
    val errorMessage: String? = null,
    val nestedLoading: Boolean = false,
    val userCommentsStatus: UserCommentsStatus = UserCommentsStatus()
) : UiState {
    /**
     * Same fields and order as the generated toString, but labelled "UIState" instead of the class
     * name.
     */
    override fun toString(): String =
        "UIState(isLoading=$isLoading, userName=$userName, myCommentList=$myCommentList, " +
            "isCommentPostSuccessful=$isCommentPostSuccessful, errorMessage=$errorMessage, " +
            "nestedLoading=$nestedLoading, userCommentsStatus=$userCommentsStatus)"
}
