/*
 * Shows the comment-editing view: a header row with a minute countdown and a close button, above a
 * PostComment editor prefilled with the existing text. The countdown is held in local state that a
 * LaunchedEffect drives, and posting sends the new text with the comment's identifiers to
 * onEditComment.
 */
package comments.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import designsystem.components.ScalableAnnotatedText

@Composable
fun EditComment(
    parentCommentID: String,
    initialTime: Long,
    onBackClick: (() -> Job)?,
    onEditComment: (String, String, String, Int, String) -> Unit,
    editedPublicComment: String = "",
    pos: Int,
    articleId: String,
) {
    // Read once here so the close button can dismiss the soft keyboard; it may be null, hence the
    // safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Starts at 0, so the first frame reads "0 minutes" until the effect below copies
            // initialTime in.
            var time by remember { mutableStateOf(0L) }
            val textNew = buildAnnotatedString {
                append("You’re editing a comment. \nYou have ")
                append(time.toString())
                append(" minutes left to edit.")
            }
            // Counts the remaining edit time down once per minute
            LaunchedEffect(true) {
                // The constant key runs this once each time the row enters composition, so a later
                // change to initialTime does not restart it; e.g. initialTime 3 shows 3, 2, 1,
                // then 0 a minute apart, while 0 or less skips the loop.
                time = initialTime
                while (time > 0) {
                    delay(1000L * 60L) // 1min
                    time--
                }
            }
            ScalableAnnotatedText(
                text = textNew,
                modifier = Modifier
                    .padding(start = 24.dp, top = 8.dp, bottom = 8.dp)
                    .align(Alignment.CenterVertically),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp
            )
            // Calls onBackClick only if one was given and ignores the returned Job, then hides the
            // keyboard in either case.
            IconButton(
                onClick = {
                    onBackClick?.invoke()
                    keyboardController?.hide()
                },
                modifier = Modifier.padding(end = 8.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "close x icon"
                )
            }
        }

        // Posting sends initialTime as a string, not the countdown value, after parentCommentID
        // and before the new text, pos and articleId; onBackClick also serves as the editor's
        // dismiss action.
        PostComment(
            onPostComment = {
                onEditComment(parentCommentID, initialTime.toString(), it, pos, articleId)
            },
            initialText = editedPublicComment,
            onDismiss = onBackClick
        )
    }
}
