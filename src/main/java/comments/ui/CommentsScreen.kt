/*
 * Collects the comment list from uiState and chooses one of three views: a centred spinner while
 * loading, EmptyComments when the list is empty, otherwise a lazy list of rows. Three pieces of
 * local state drive the overlays: the comment being replied to together with its index, the
 * comment being reported, and whether the report dialog is open. The reply sheet and the report
 * dialog are drawn after the list from that state. Likes and unlikes go straight to the view model
 * as events, while replies and reports leave through onReplyComment and onFlagComment.
 */
package comments.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comments.flag.FlagActionItemType
import app.comments.flag.FlagReason
import app.comments5.CommentsViewModel
import com.sylavel.comments.R
import com.sylavel.coraltalk.model.Comment
import comments.component.CommentAction as CommentActionRow
import comments.component.EmptyComments
import comments.component.ReplyScreen
import comments.component.ReportCommentDialog
import comments.theme.LoadingIndicatorColor
import comments.ui2.CommentAction
import comments.ui2.UIState2
import kotlinx.coroutines.Job

/**
 * An article's comment thread drawn from [uiState]: a spinner while it loads, the empty screen when
 * there is nothing, else the comments with their like/reply/report actions. Likes go to [viewModel];
 * replies and reports go to the callers' callbacks.
 */
@Composable
fun CommentsScreen(
    uiState: UIState2,
    viewModel: CommentsViewModel,
    onReplyComment: (commentId: String, reply: String, parentIndex: Int, revisionId: String?) -> Unit,
    onFlagComment: (userId: String, commentId: String, message: String, feedbackReason: FlagReason, type: FlagActionItemType) -> Unit,
    onDismiss: () -> Job,
    onCommentGuidelineClicked: () -> Unit,
    onCommentTermsConditionClicked: () -> Unit,
) {
    // collectAsState on the list's StateFlow, so the rows redraw whenever a new list is emitted.
    val comments by uiState.commentList.collectAsState()
    // Holds the index and the comment being replied to; null means no reply sheet.
    var replyTo by remember { mutableStateOf<Pair<Int, Comment>?>(null) }
    var reportOf by remember { mutableStateOf<Comment?>(null) }
    // Kept as a MutableState object because ReportCommentDialog is handed the state itself.
    val reportDialogOpen = remember { mutableStateOf(false) }
    // While loading, the early return skips the list, the reply sheet and the report dialog alike.
    if (uiState.isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = LoadingIndicatorColor)
        }
        return
    }
    // Any non-null errorMessage marks the empty list as a server error rather than an empty
    // thread.
    if (comments.isEmpty()) {
        EmptyComments(
            uiState.userName,
            onCommentGuidelineClicked,
            onCommentTermsConditionClicked,
            isServerError = uiState.errorMessage != null,
            userCommentsStatus = uiState.userCommentsStatus
        )
    } else {
        LazyColumn(Modifier.fillMaxSize()) {
            // Each row is indented 16 dp plus 16 dp per comment level; for example, level 2 gives
            // 48 dp on the left.
            itemsIndexed(comments) { index, comment ->
                Column(Modifier.padding(start = (16 + 16 * comment.level).dp, end = 16.dp, top = 8.dp)) {
                    // Falls back to the username when there is no display name.
                    Text(text = comment.user.displayName ?: comment.user.username)
                    Text(text = comment.body.orEmpty())
                    // The reply tap ignores its arguments and only records this comment and its
                    // index, which opens the reply sheet. The actions are disabled while the asset
                    // is closed.
                    CommentActionRow(
                        item = comment,
                        onReplyClick = { _, _, _, _ -> replyTo = index to comment },
                        onLikeClick = { viewModel.setEvent(CommentAction.LikeClicked(it)) },
                        onUnlikeClick = { commentId, likeId, revisionId ->
                            viewModel.setEvent(CommentAction.UnLikeClicked(commentId, likeId, revisionId))
                        },
                        replyCount = comment.replyCount,
                        disabled = uiState.isAssetClosed
                    )
                    // The comment is stored before the dialog opens, so the dialog below always
                    // has a comment to report.
                    TextButton(onClick = {
                        reportOf = comment
                        reportDialogOpen.value = true
                    }) { Text(text = stringResource(R.string.text_report)) }
                }
            }
            // While nested replies load, one shared composable item is appended at the end of the
            // list.
            if (uiState.nestedLoading) item(content = CommentsScreenComposables.commentItemLambda)
        }
    }
    // Closing or sending clears replyTo, which removes the sheet. The reply goes out with the row
    // index captured when Reply was tapped, and the same index is passed as replyType.
    replyTo?.let { (index, parent) ->
        ReplyScreen(
            parentCommentID = parent.id,
            parentRevisionID = parent.commentRevisionId.orEmpty(),
            replyTo = parent.user.username,
            onDismiss = { replyTo = null; onDismiss() },
            onReplyComment = { commentId, reply, _, revisionId ->
                replyTo = null
                onReplyComment(commentId, reply, index, revisionId)
            },
            replyType = index
        )
    }
    // Copied to a local val so the smart cast to non-null holds inside the dialog's lambda.
    val reported = reportOf
    if (reportDialogOpen.value && reported != null) {
        // The dialog receives the open flag itself; its message and reason are sent as a report
        // carrying the author's user id and the comment id.
        ReportCommentDialog(FlagActionItemType.REPORT_COMMENT, reportDialogOpen) { message, reason ->
            onFlagComment(reported.user.id, reported.id, message, reason, FlagActionItemType.REPORT_COMMENT)
        }
    }
}
