/*
 * Renders one reply in a comment thread as a Compose card with three parts. The header shows the
 * author name, or the approval label when the author is blocked, plus the timestamp, a report
 * marker and a not-approved tooltip. The body holds the selectable text, and the footer holds an
 * optional edit action, the like count, a reply label and the number of child replies.
 * ReplyCommentItem works out every shown value from the Comment and from MyCommentsViewModel's
 * isUserBlocked and isCurrentUser checks before any layout runs. The only callback to the caller
 * is onEditClick, and commentStatusColor picks the name color for blocked authors.
 */
package comments.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import tokens.ColorTokens
import comments.design.LocalCommentColors
import com.sylavel.comments.R
import com.sylavel.coraltalk.model.Comment
import status.CommentStatusMapper
import app.comments5.MyCommentsViewModel
import comments.util.CommentDateUtils
import designsystem.components.ScalableAnnotatedText
import designsystem.components.ScalableText

/**
 * Composable for a single reply. position is never used for layout; it is only passed back through
 * onEditClick so the caller can tell which item asked to be edited. The modifier parameter goes on
 * the inner Column and is reused for the timestamp and body text, so whatever the caller adds also
 * reaches those two children.
 */
@Composable
fun ReplyCommentItem(
    replyComment: Comment,
    onEditClick: (commentId: String, editableUntil: String, commentBody: String, position: Int, assetId: String) -> Unit,
    modifier: Modifier = Modifier,
    position: Int = 0,
    viewModel: MyCommentsViewModel,
) {
    // The approval label drives three things: the name shown for blocked authors, their name
    // color, and whether the not-approved tooltip appears, which happens only when the label
    // equals "NOT APPROVED".
    val commentStatus = CommentStatusMapper.toApprovalLabel(replyComment.status)
    val isUserBlocked = viewModel.isUserBlocked(replyComment.user.id)
    // For a blocked author the label replaces the username. For example, a blocked user's reply
    // whose label is "APPROVED" shows "APPROVED" in the header.
    val commentUserName = if (isUserBlocked) commentStatus else replyComment.user.username
    // Blocked authors get the label's color from commentStatusColor. All other authors get the
    // theme's primary comment color, whatever their status.
    val commentStatusColor =
        if (isUserBlocked) commentStatusColor(commentStatus) else LocalCommentColors.current.commentColorPrimary
    // Only the first summary with typename "FlagActionSummary" is checked, and the report icon
    // appears only if it carries a currentUser with a user. A flag summary without one leaves
    // flaggedUser null.
    val flaggedUser = replyComment.actionSummaries?.firstOrNull {
        it?.typename == "FlagActionSummary"
    }?.currentUser?.user
    // Takes the count from the first "LikeActionSummary". If there are no summaries, no like
    // summary, or a null count, the value falls back to 0, so the footer always shows a number.
    val likeCount = replyComment.actionSummaries?.firstOrNull {
        it?.typename == "LikeActionSummary"
    }?.count ?: 0
    val commentTime =
        CommentDateUtils.format(replyComment.createdAt, CommentDateUtils.pattern)
    // Parses the editableUntil string and formats it back to a Long for the positivity check
    // below. A missing editing block or timestamp yields 0L.
    val editableDate = (replyComment.editing?.editableUntil?.let {
        CommentDateUtils.format(CommentDateUtils.parse(it))
    }) ?: 0L
    // A positive parsed date is required, so the 0L fallback above always keeps the edit action
    // hidden. Only the reader's own comments can be edited.
    val editEnabled = editableDate > 0L && viewModel.isCurrentUser(replyComment.user.id) &&
        !viewModel.isUserBlocked(replyComment.user.id)
    // Counts only the replies already loaded in replyPage. A null page or null list counts as 0,
    // and then the footer hides the number.
    val childCommentsCount = replyComment.replyPage?.comments?.size ?: 0

    // Rounded clipping with 16dp top padding; fillMaxWidth lets the footer's End arrangement reach
    // the right edge.
    Box(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .padding(top = 16.dp)
    )
    {
        Column(
            modifier = modifier.padding(start = 16.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ScalableText(
                        text = commentUserName,
                        color = commentStatusColor,
                        textStyle = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.Normal,
                        fontSize = 16.sp,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    ScalableText(
                        text = commentTime,
                        textStyle = MaterialTheme.typography.bodyLarge,
                        modifier = modifier.padding(
                            start = 8.dp,
                            bottom = 2.dp
                        ),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                // A marker with no content description, so screen readers skip it.
                flaggedUser?.let {
                    Image(
                        painter = painterResource(id = R.drawable.ic_report_rounded_filled),
                        contentDescription = null
                    )
                }
                // The state and scope are remembered on every composition, before the status
                // check, so they exist whether or not the tooltip branch is composed.
                val tooltipState = rememberTooltipState()
                val scope = rememberCoroutineScope()
                if (commentStatus == "NOT APPROVED") {
                    // With focusable and enableUserInput both false, long-press and hover do not
                    // open the tooltip. It opens only through the icon's click handler below.
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
                        tooltip = {
                            RichTooltip(title = {
                                Text(
                                    text = stringResource(R.string.comment_not_approved_title),
                                    color = LocalCommentColors.current.commentOnSurface
                                )
                            }, colors = TooltipDefaults.richTooltipColors(
                                containerColor = LocalCommentColors.current.commentSurface
                            ), text = {
                                Text(
                                    text = stringResource(R.string.comment_not_approved_text),
                                    color = LocalCommentColors.current.commentOnSurface
                                )
                            })
                        },
                        state = tooltipState,
                        modifier = Modifier
                            .width(240.dp)
                            .height(86.dp),
                        focusable = false,
                        enableUserInput = false
                    ) {
                        // The 200dp box centers the icon inside the TooltipBox anchor, which is
                        // sized 240 by 86dp.
                        Box(modifier = Modifier.size(200.dp), contentAlignment = Alignment.Center) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_error_info),
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    // show() is a suspend function, so it must be launched from
                                    // the remembered composition scope rather than called straight
                                    // from the click lambda.
                                    scope.launch {
                                        tooltipState.show()
                                    }
                                },
                                tint = LocalCommentColors.current.warningTextColor
                            )
                        }
                    }
                }
            }
            // Lets the reader select and copy the body. A null body is shown as empty text instead
            // of being skipped.
            SelectionContainer {
                ScalableAnnotatedText(
                    text = buildMentionStyledText(replyComment.body ?: ""),
                    color = MaterialTheme.colorScheme.onSurface,
                    lineHeight = 1.33.em,
                    modifier = modifier.padding(top = 8.dp, bottom = 16.dp),
                    textStyle = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start
            ) {
                // Animates the edit action in and out as editEnabled changes.
                AnimatedVisibility(editEnabled) {
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable {
                                // When editEnabled is true, editableUntil cannot be null, because
                                // a null value gives 0L above. The "0" and empty-string fallbacks
                                // only keep the callback's arguments non-null.
                                val editableUntil =
                                    replyComment.editing?.editableUntil ?: "0"
                                val body = replyComment.body ?: ""
                                val assetId = replyComment.asset.id ?: ""
                                // Passes the raw editableUntil string, not the parsed Long, along
                                // with the body, the untouched position and the asset id.
                                onEditClick(
                                    replyComment.id,
                                    editableUntil,
                                    body,
                                    position,
                                    assetId
                                )
                            },
                        horizontalArrangement = Arrangement.Start
                    ) {
                        EditAction(replyComment)
                    }
                }
                // fillMaxWidth with End arrangement pushes the counters to the right edge, whether
                // or not the edit action is visible.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The like count is always shown in the neutral color, so zero appears as
                        // "0".
                        Icon(
                            painter = painterResource(id = R.drawable.ic_thumbs_up),
                            contentDescription = null,
                            tint =ColorTokens.neutral
                        )
                        ScalableText(
                            text = likeCount.toString(),
                            modifier = Modifier.padding(start = 8.dp),
                            color = ColorTokens.neutral,
                            textStyle = MaterialTheme.typography.bodyLarge,

                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // Display only: no click modifier is attached here, so tapping the reply
                        // icon or label does nothing in this composable.
                        Icon(
                            modifier = Modifier.padding(start = 16.dp),
                            painter = painterResource(id = R.drawable.ic_reply_comment),
                            contentDescription = "reply comment",
                            tint = LocalCommentColors.current.commentOnSurface
                        )
                        ScalableText(
                            text = stringResource(id = R.string.text_reply),
                                    modifier = Modifier.padding(start = 8.dp),
                            color = ColorTokens.neutral,
                            textStyle = MaterialTheme.typography.bodyLarge,

                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // Hidden when the count is zero, so a reply with no loaded child replies
                        // shows only the label.
                        if (childCommentsCount > 0) {
                            ScalableText(
                                text = childCommentsCount.toString(),
                                modifier = Modifier.padding(start = 8.dp),
                                color = ColorTokens.neutral,
                                textStyle = MaterialTheme.typography.bodyLarge,

                                style = MaterialTheme.typography.bodyMedium,
                                )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Get the color for different comment status.
 * @param commentStatus: Comment status.
 * @return composable Color
 * */
@Composable
fun commentStatusColor(commentStatus: String): Color = when (commentStatus) {
    "APPROVED" -> LocalCommentColors.current.actionColorPrimary
    "NOT APPROVED" -> LocalCommentColors.current.warningTextColor
    else -> MaterialTheme.colorScheme.onSurface
}
