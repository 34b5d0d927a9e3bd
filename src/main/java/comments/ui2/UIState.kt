/*
 * Holds the comments screen's render state as an immutable UiState snapshot. Every field has a
 * default, so UIState() starts not loading, with an empty comment list and no error.
 */
package comments.ui2

import app.comments5.UiState
import com.sylavel.coraltalk.model.Comment
import commentlist.CommentList
import commentlist.toCommentList

data class UIState(
    val userName: String = "",
    val isLoading: Boolean = false,
    val commentList: CommentList = emptyList<Comment>().toCommentList(),
    val errorMessage: String? = null,
    val isAssetClosed: Boolean = false,
    val isCommentAllowed: Boolean = false,
    val isCommentPostSuccessful : Boolean = false,
    val loadViewAllCommentsScreen: Boolean = false,
    val moveToTop: Boolean = false,
    val isListReloaded: Boolean = false,
) : UiState
