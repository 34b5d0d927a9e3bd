/*
 * Draws one comment card (author header, selectable body with highlighted mentions, and edit,
 * reply and like actions), then draws its replies below it by calling itself for each one. A
 * comment with PREMOD moderation status gets a tinted background and extra padding. The first view
 * model, when not null, takes precedence over the second for both the author check and the
 * selection flag. The callbacks, shared replyCount state, index, view models and ban status are
 * passed unchanged to every nested reply. buildMentionStyledText splits the body into plain text
 * and colored @mention spans.
 */
package comments.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import comments.util.CommentDateUtils
import app.comments.flag.FlagActionItemType
import app.comments.flag.FlagReason
import app.comments5.CommentsViewModel
import app.comments5.CommentsViewModel2
import app.graphql.types.ModerationStatus
import comments.design.LocalCommentColors
import com.sylavel.comments.R
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.UserCommentsStatus
import designsystem.components.ScalableAnnotatedText

/**
 * Every nested reply receives the same callbacks and index as its root, so all handlers are
 * invoked with the root's index no matter how deep the comment sits.
 */
@Composable
fun CommentItem(
    item: Comment,
    onReplyClick: (String, String, Int, String) -> Unit,
    onEditClick: (String, String, String, Int, String) -> Unit,
    onLikeClick: (Comment) -> Unit,
    onUnlikeClick: (String, String, String) -> Unit,
    reportComment: (String, String, String, String, FlagReason, FlagActionItemType) -> Unit,
    modifier: Modifier = Modifier,
    index: Int = 0,
    replyCount: MutableState<Int> = mutableStateOf(0),
    fromScreen: CommentViewMode,
    viewModel: CommentsViewModel? = null,
    viewModel2: CommentsViewModel2?=null,
    status: UserCommentsStatus = UserCommentsStatus()
) {
    // A PREMOD comment also gets 8dp outer padding and 16dp end padding below, which sets it apart
    // from published comments.
    val bgcolor = if (item.status == ModerationStatus.PREMOD)
        MaterialTheme.colorScheme.surfaceVariant
    else
        MaterialTheme.colorScheme.background
    // Each nested Column pads relative to its parent, so indentation builds up through level 3.
    // From level 4 on, replies line up flush with their parent's content.
    val start = if (item.level < 4) 16.dp else 0.dp
    // Only root comments get 16dp here, and this value is reused as the end padding of non-PREMOD
    // cards, so replies get no end padding.
    val top = if (item.level == 0) 16.dp else 0.dp
    // This is a nullable Boolean and is null when both view models are null. The edit check below
    // tests for true, so null keeps editing hidden.
    val isCurrentUser = if (viewModel != null) viewModel.isCurrentUser(item.user.id) else viewModel2?.isCurrentUser(item.user.id)

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .padding(all = if (item.status == ModerationStatus.PREMOD) 8.dp else 0.dp)
            .background(color = bgcolor),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = modifier.padding(start = start, top = 16.dp, end = if (item.status == ModerationStatus.PREMOD) 16.dp else top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Text selection in the header defaults to true when neither view model is supplied.
            CommentAuthorDetail(
                item,
                reportComment,
                isOwnComment = isCurrentUser,
                hideReport = status.getUserBanStatus(),
                allowSelection = (if (viewModel != null) viewModel.coralV9Enabled else viewModel2?.isRetrofit) ?: true
            )

            SelectionContainer {
                // A null body is rendered as empty text.
                val annotatedComment = buildMentionStyledText(item.body ?: "")

                ScalableAnnotatedText(
                    text = annotatedComment,
                    modifier = modifier.padding(top = 16.dp, bottom = 8.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Normal,
                    fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                    lineHeight = 1.33.em,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {

                // If the comment has no editing data or no editableUntil value, the result falls
                // back to 0L, which keeps the edit action hidden.
                val until = item.editing?.editableUntil?.let { CommentDateUtils.format(CommentDateUtils.parse(it)) } ?: 0L
                // Editing is only offered to the author while the edit window is still open
                AnimatedVisibility(visible = isCurrentUser == true && until > 0) {
                    // A banned user never sees the edit action, even while the animated container
                    // is visible.
                    if(!status.getUserBanStatus())
                    CommentEditAction(item, onEditClick, index)
                }

                CommentAction(item, onReplyClick, onLikeClick, onUnlikeClick, index, status.getUserBanStatus())
            }

            // Create a list of replies to display (if available)
            val repliesToShow = if (item.level == 0) {
                replyCount.value // Limited to replyCount for root comments
            } else {
                item.replyPage?.comments?.size // Show all replies for non-root comments
            }

            // Nothing is rendered when this is null, which happens for a non-root comment with no
            // replyPage. For example, a root comment with 5 replies and replyCount.value of 2
            // shows only the first 2 replies. A count larger than the list shows every reply, and
            // 0 shows none.
            repliesToShow?.let { visibleReplyCount ->
                val limitedReplies = item.replyPage?.comments?.take(visibleReplyCount)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A divider is drawn above each reply, including the first one.
                    limitedReplies?.forEach { reply ->
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = colorResource(id = R.color.reply_divider_background)
                        )

                        // The modifier is not passed on here, so each reply is laid out with a
                        // plain Modifier instead of the caller's.
                        CommentItem(
                            item = reply,
                            onReplyClick = onReplyClick,
                            onEditClick = onEditClick,
                            onLikeClick = onLikeClick,
                            onUnlikeClick = onUnlikeClick,
                            reportComment = reportComment,
                            replyCount = replyCount,
                            index = index,
                            viewModel = viewModel,
                            viewModel2 = viewModel2,
                            fromScreen = fromScreen,
                            status = status
                        )
                    }
                }
            }
        }
    }
}

/**
 * This has to be composable because it reads the mention color from LocalCommentColors.
 */
@Composable
fun buildMentionStyledText(text: String): AnnotatedString {
    // \w+ matches letters, digits and underscores only, so a lone "@" or "@-" stays plain text.
    val regex = "@\\w+".toRegex() // Matches mentions starting with @
    return buildAnnotatedString {
        var lastIndex = 0

        regex.findAll(text).forEach { matchResult ->
            val range = matchResult.range.first until matchResult.range.last + 1
            // Append non-mention text
            append(text.substring(lastIndex, range.first))

            // Append mention with custom style
            withStyle(
                style = SpanStyle(
                    color = LocalCommentColors.current.actionColorPrimary,  // Highlight color for mentions
                    fontWeight = FontWeight.Normal
                )
            ) {
                append(text.substring(range))
            }

            lastIndex = range.last + 1
        }

        // Append remaining non-mention text
        if (lastIndex < text.length) {
            // Continuing that example, " ok" is appended here. If the text has no mentions,
            // lastIndex stays 0 and the whole text is appended plain. Empty input produces an
            // empty string.
            append(text.substring(lastIndex))
        }
    }
}
