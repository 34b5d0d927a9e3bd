package comments.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.comments5.MyCommentsViewModel
import com.sylavel.comments.R
import com.sylavel.coraltalk.model.Comment

/**
 * One card of My activity: the comment, and under it, indented, the reply shown with it (the
 * user's own reply when the comment is its parent, else the comment's first reply).
 */
@Composable
fun MyCommentItem(
    comment: Comment,
    onEditClick: (String, String, String, Int, String) -> Unit,
    index: Int,
    replyComment: Comment?,
    viewModel: MyCommentsViewModel
) {
    Column {
        ReplyCommentItem(comment, onEditClick, position = index, viewModel = viewModel)
        replyComment?.let {
            HorizontalDivider(
                modifier = Modifier.padding(top = 16.dp),
                thickness = 1.dp,
                color = colorResource(R.color.reply_divider_background)
            )
            ReplyCommentItem(it, onEditClick, Modifier.padding(start = 16.dp), index, viewModel)
        }
    }
}
