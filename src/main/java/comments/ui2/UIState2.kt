/*
 * Snapshot of the comments screen, implementing UiState; every field except topAppBarTitle has a
 * default, so a new state needs only a title.
 */
package comments.ui2

import com.sylavel.coraltalk.model.UserCommentsStatus
import app.comments5.UiState
import com.sylavel.coraltalk.model.Comment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class UIState2(
    val topAppBarTitle: String,
    val userName: String = "",
    val isLoading: Boolean = false,
    val commentList: StateFlow<List<Comment>> = MutableStateFlow(emptyList()),
    val errorMessage: String? = null,
    val isAssetClosed: Boolean = false,
    val isCommentAllowed: Boolean = false,
    val isCommentPostSuccessful: Boolean = false,
    val nestedLoading: Boolean = false,
    val userCommentsStatus: UserCommentsStatus = UserCommentsStatus(),
    val isReplyAdded: Boolean = false,
    val isCommentEnabled: Boolean = false,
) : UiState
