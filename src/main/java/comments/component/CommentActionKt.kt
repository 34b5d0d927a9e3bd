/*
 * Draws the like and reply controls that sit under a comment, using Jetpack Compose. CommentAction
 * places them in a right-aligned row. LikeAction keeps its own like count and liked flag in
 * remembered state, updates both as soon as the user taps, and reports the change through the like
 * or unlike callback. ReplyAction styles its icon and label by moderation status and nesting
 * level, and calls the reply callback only for accepted comments.
 */
package comments.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.graphql.types.ModerationStatus
import comments.design.LocalCommentColors
import com.sylavel.comments.R
import com.sylavel.coraltalk.model.Comment
import designsystem.components.ScalableText

@Composable
fun CommentAction(
    item: Comment,
    onReplyClick: (String, String, Int, String) -> Unit,
    onLikeClick: (Comment) -> Unit,
    onUnlikeClick: (String, String, String) -> Unit,
    replyCount: Int,
    disabled: Boolean = false,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.End
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LikeAction(item, onLikeClick, onUnlikeClick, disabled)
            // When disabled is true, the reply control is not drawn at all. The like control is
            // still drawn, but its tap handler ignores taps.
            if (!disabled) ReplyAction(item, onReplyClick, replyCount, disabled)
        }
    }
}

@Composable
fun LikeAction(comment: Comment,
               onLikeClick: (Comment) -> Unit,
               onUnlikeClick: (String, String, String) -> Unit,
               disabled: Boolean = false) {
    // The like summary is found by its typename. If there is none, the count starts at 0 and the
    // comment shows as not liked.
    val actionSummary = comment.actionSummaries?.find { it?.typename == "LikeActionSummary" }
    // remember has no keys, so this count is read from the comment only once, on first
    // composition. Later taps change only this local value: a summary count of 4 shows 5 after one
    // like tap.
    val likeCount = remember { mutableIntStateOf(actionSummary?.count ?: 0) }
    // The comment shows as liked only if the summary exists, its count is above zero and
    // currentUser is non-null. For example, count 3 with a null currentUser shows as not liked.
    val alreadyLiked = remember {
        mutableStateOf(
            actionSummary != null && actionSummary.count > 0 && actionSummary.currentUser != null
        )
    }
    // The icon is chosen again on each recomposition, so it follows alreadyLiked after every tap.
    val thumbsIcon =
        if(alreadyLiked.value) painterResource(id = R.drawable.thumbs_up_filled)
        else painterResource(id = R.drawable.ic_thumbs_up)

    // A pre-moderated comment gets a tinted thumbs-up icon that cannot be clicked, instead of the
    // clickable image.
    if (comment.status == ModerationStatus.PREMOD) {
        Icon(painterResource(id = R.drawable.ic_thumbs_up), null, tint = LocalCommentColors.current.commentAccentColor)
    } else {
        Image(
            painter = thumbsIcon,
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    if (!disabled) {
                        // The count drops by one in either case. onUnlikeClick is called only when
                        // the summary holds the current user's id, and a missing revision id is
                        // sent as an empty string.
                        if (alreadyLiked.value) {
                            likeCount.intValue -= 1
                            actionSummary?.currentUser?.id?.let { userId ->
                                onUnlikeClick(
                                    comment.id,
                                    userId,
                                    comment.commentRevisionId ?: ""
                                )
                            }
                        } else {
                            likeCount.intValue += 1
                            onLikeClick(comment)
                        }
                        // The flag flips after either branch, so the next tap takes the other
                        // path.
                        alreadyLiked.value = !alreadyLiked.value
                    }
                },
            colorFilter = if (alreadyLiked.value)
                ColorFilter.tint(LocalCommentColors.current.actionColorPrimary)
            else
                ColorFilter.tint(MaterialTheme.colors.secondary)
        )
    }
    // The count is shown for every status and uses the accent color only when the comment is
    // pre-moderated.
    ScalableText(
        likeCount.intValue.toString(),
           modifier = Modifier.padding(start = 8.dp),
        color = if (comment.status == ModerationStatus.PREMOD)
            LocalCommentColors.current.commentAccentColor else MaterialTheme.colors.secondary,
        fontWeight = FontWeight.Normal,
        fontFamily = LocalCommentColors.current.fontFamilyPrimary,
        style = MaterialTheme.typography.caption)
}

@Composable
fun ReplyAction(
    item: Comment,
    onReplyClick: (String, String, Int, String) -> Unit,
    replyCount: Int,
    disabled: Boolean = false
) {
    // The icon tint uses the accent color for pre-moderated comments and for comments at level 3.
    val isPremod = item.status == ModerationStatus.PREMOD

    Icon(
        painterResource(id = R.drawable.ic_reply_comment),
        contentDescription = "reply comment",
        modifier = Modifier.padding(start = 16.dp),
        tint = if (isPremod || item.level == 3)
            LocalCommentColors.current.commentAccentColor
        else
            MaterialTheme.colors.secondary
    )

    // At level 3 the label has no click handler and no reply count, so the user cannot reply at
    // that depth.
    if (item.level == 3)
        ScalableText(
            stringResource(id = R.string.text_reply),
            modifier = Modifier.padding(start = 8.dp),
            color = LocalCommentColors.current.commentAccentColor,
            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            style = MaterialTheme.typography.caption
        )
    else {
        ScalableText(
            stringResource(id = R.string.text_reply),
            modifier =
            Modifier
                .padding(start = 8.dp)
                .clickable {
                    // A tap does nothing unless the comment is ACCEPTED and not disabled, so
                    // pre-moderated comments and comments in any other status ignore it.
                    if (item.status == ModerationStatus.ACCEPTED && !disabled)
                        onReplyClick.invoke(
                            item.id,
                            item.user.username,
                            replyCount,
                            item.commentRevisionId ?: ""
                        )
                },
            color = if (isPremod) LocalCommentColors.current.commentAccentColor else MaterialTheme.colors.secondary,
            fontWeight = FontWeight.Normal,
            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            style = MaterialTheme.typography.caption
        )
        // The number shown is the count of comments loaded in replyPage, not replyCount.
        // replyCount is only passed on to onReplyClick, and nothing is shown when the count is
        // zero.
        val replies = item.replyPage?.comments?.size ?: 0
        if (replies > 0)
            ScalableText(
                "$replies",
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colors.secondary,
                fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                style = MaterialTheme.typography.caption
            )
    }

}
