/*
 * Renders a reply panel with a header row above a PostComment input. The header shows the
 * replied-to name in bold next to a close button. The header and PostComment share the same
 * onDismiss callback. Posted text goes back out through onReplyComment, together with the parent
 * comment id, revision id and reply type taken from this screen's arguments.
 */
package comments.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.comments.R
import designsystem.components.ScalableAnnotatedText
import kotlinx.coroutines.Job
import theme.AppTheme
import androidx.compose.material3.IconButton

@Composable
fun ReplyScreen(
    parentCommentID: String,
    parentRevisionID: String,
    replyTo: String,
    onDismiss: (() -> Job)?,
    onReplyComment: (commentId: String, reply: String, replyType: Int, revisionId: String?) -> Unit,
    replyType: Int,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .background(color = AppTheme.colors.background)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            val replyingText = stringResource(R.string.text_replying_to, replyTo)
            // The bold span starts at the first occurrence of replyTo in the formatted text and
            // its end is exclusive; for "Replying to Sam" with replyTo "Sam", startIndex is 12 and
            // endIndex is 15.
            val startIndex = replyingText.indexOf(replyTo)
            val endIndex = startIndex + replyTo.length
            val replyToText = AnnotatedString(
                replyingText,
                spanStyles = listOf(
                    AnnotatedString.Range(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                        ),
                        startIndex,
                        endIndex
                    )
                )
            )

            ScalableAnnotatedText(
                text = replyToText,
                modifier = Modifier
                    .padding(start = 24.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
                    .align(Alignment.CenterVertically),
                color = AppTheme.colors.textPrimary,
                fontSize = 14.sp,
            )
            IconButton(
                onClick = {
                    onDismiss?.invoke()
                },
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                content = ReplySceeenLambdas.closeIconContent
            )
        }

        PostComment(
            onPostComment = { reply ->
                onReplyComment(parentCommentID, reply, replyType, parentRevisionID)
            },
            initialText = replyTo,
            onDismiss = onDismiss,
            prefixWithAt = true
        )
    }
}
