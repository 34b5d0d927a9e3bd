/*
 * Immutable snapshot of the comments screen that implements UiState. Its defaults describe an
 * idle, empty, error-free screen.
 */
package comments.ui2

import app.comments5.UiState
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.UserCommentsStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class CommentsUIState(
    val isLoading: Boolean = false,
    val userName: String = "",
    val myCommentList: StateFlow<List<Comment>> = MutableStateFlow(emptyList()),
    val isCommentPostSuccessful: Boolean = false,
    val errorMessage: String? = null,
    val nestedLoading: Boolean = false,
    val userCommentsStatus: UserCommentsStatus = UserCommentsStatus()
) : UiState {
    /**
     * Interpolates the flow object itself rather than reading its current value.
     */
    override fun toString(): String =
        "UIState(isLoading=$isLoading, userName=$userName, myCommentList=$myCommentList, " +
            "isCommentPostSuccessful=$isCommentPostSuccessful, errorMessage=$errorMessage, " +
            "nestedLoading=$nestedLoading, userCommentsStatus=$userCommentsStatus)"
}
