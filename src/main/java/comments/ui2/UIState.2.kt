package comments.ui2

import com.sylavel.coraltalk.model.UserCommentsStatus
import app.comments5.UiState
import ie0.o0_2
import ie0.q0_2

/**
 * Only topAppBarTitle lacks a default, so every construction must supply it; other fields start
 * empty, false or null.
 */
data class UIState(
    val topAppBarTitle: String,
    val userName: String = "",
    val isLoading: Boolean = false,
    val commentList: o0_2 = q0_2.a(emptyList()),
    val errorMessage: String? = null,
    val isAssetClosed: Boolean = false,
    val isCommentAllowed: Boolean = false,
    val isCommentPostSuccessful: Boolean = false,
    val nestedLoading: Boolean = false,
    val userCommentsStatus: UserCommentsStatus = UserCommentsStatus()
) : UiState
