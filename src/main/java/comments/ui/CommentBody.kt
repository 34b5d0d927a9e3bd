/*
 * Renders one LazyColumn driven by the caller's LazyListState: a header item with the guidelines
 * and terms, then a CommentItem for each comment in list. Each comment gets its own reply count
 * held in remembered state. In all-comments mode the same state also drives a bottom-reached
 * handler that sends a load-more event, so paging depends on the caller passing the state the list
 * actually scrolls with. Reply, edit, like, unlike and report actions pass straight through.
 */
package comments.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.comments.flag.FlagActionItemType
import app.comments.flag.FlagReason
import app.comments5.CommentsViewModel2
import com.sylavel.coraltalk.model.Comment
import comments.component.CommentGuideLinesAndTerms
import comments.component.CommentItem
import comments.component.CommentViewMode
import comments.ui2.CommentEvent
import kotlinx.coroutines.Job

/**
 * The comment thread of the discussion screen: the guidelines and terms line, then each comment
 * with its replies. In the all-comments mode the next page is asked for when the list nears its
 * end.
 */
@Composable
fun CommentBody(
    list: State<List<Comment>>,
    userName: String,
    onReplyClick: (String, String, Int, String) -> Unit,
    onEditClick: (String, String, String, Int, String) -> Unit,
    onLikeClick: (Comment) -> Unit,
    onUnlikeClick: (String, String, String) -> Unit,
    reportComment: (String, String, String, String, FlagReason, FlagActionItemType) -> Unit,
    onCommentGuidelineClicked: () -> Unit,
    onCommentTermsConditionClicked: () -> Unit,
    commentViewModel: CommentsViewModel2,
    closeSheet: () -> Job,
    commentViewMode: CommentViewMode,
    articleId: String,
    state: LazyListState,
    isMyActivity: Boolean
) {
    // The header is the first item, so the positions in state run one ahead of the comment indices
    // from itemsIndexed.
    LazyColumn(state = state) {
        item {
            CommentGuideLinesAndTerms(userName, onCommentGuidelineClicked, onCommentTermsConditionClicked)
        }
        // Reads list.value here, so the column recomposes whenever the list state changes.
        itemsIndexed(list.value) { index, comment ->
            // A root comment first shows the replies already loaded with it.
            val replyCount = remember(comment.id) { mutableStateOf(comment.replyPage?.comments?.size ?: 0) }
            // index is the comment's place in list, not in the lazy column. The reply count is
            // passed as the state object, keyed to the comment's id.
            CommentItem(
                item = comment,
                onReplyClick = onReplyClick,
                onEditClick = onEditClick,
                onLikeClick = onLikeClick,
                onUnlikeClick = onUnlikeClick,
                reportComment = reportComment,
                index = index,
                replyCount = replyCount,
                fromScreen = commentViewMode,
                viewModel2 = commentViewModel
            )
        }
    }
    // Only the whole thread pages from here; in the discussion mode no further page is requested.
    if (commentViewMode == CommentViewMode.ALLCOMMENTS) {
        state.OnBottomReached {
            // The event carries articleId so the view model knows which article's thread to
            // extend.
            commentViewModel.setEvent(CommentEvent.LoadMoreViewAllComments(articleId))
        }
    }
}
