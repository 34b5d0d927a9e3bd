/*
 * Draws one row with a rounded comment-count badge on the left and a right-aligned time label that
 * takes the rest of the width. The badge appears only when the count is positive, and it adds a
 * second icon once the count passes 100. When whiteText is true, every text and icon colour is
 * forced to white. Otherwise the count and time use their own colours and both icons use
 * labelColor.
 */
package tortevik

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.palette.GenericColor
import com.sylavel.prirovan.R
import designsystem.components.ScalableText

@Composable
fun CommentTimeBlockV2(
    modifier: Modifier = Modifier,
    commentCount: Int,
    timeLabel: String,
    countStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    timeStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    countColor: Color = Color.Gray,
    timeColor: Color = Color.Gray,
    labelColor: Color = GenericColor.swatch110,
    showCommentWord: Boolean = false,
    whiteText: Boolean = false
) {
    // When whiteText is set, the colour inside the count style is also replaced, so the style's
    // own colour cannot override the white text.
    val finalCountStyle =
        if (whiteText) countStyle.copy(color = Color.White) else countStyle

    // This one tint is shared by the comments icon and the trending icon, so both always match.
    val finalIconColor =
        if (whiteText) Color.White else labelColor

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A count of zero or below hides the badge, and the change is animated when the count
        // crosses zero.
        AnimatedVisibility(commentCount > 0) {
            Row(
                modifier = Modifier
                    .heightIn(min = 22.dp)
                    .background(
                        color = Color.LightGray.copy(alpha = 0.2f),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Icon(
                    painterResource(R.drawable.icon_comments_v2),
                    contentDescription = "number of comments",
                    tint = finalIconColor
                )

                // The word is read from resources on each recomposition. It is used only when
                // showCommentWord is true.
                val commentText = LocalContext.current.getString(R.string.comment_text)

                // For example, a count of 5 shows "5" alone, or "5" followed by a space and the
                // resource word when showCommentWord is true.
                ScalableText(
                    text = if (showCommentWord)
                        "$commentCount $commentText"
                    else
                        "$commentCount",
                    modifier = Modifier.padding(start = 4.dp),
                    color = if (whiteText) Color.White else countColor,
                    textAlign = TextAlign.Start,
                    textStyle = finalCountStyle
                )

                // The check is strictly greater than, so 101 shows the trending icon and 100 does
                // not.
                if (commentCount > 100) {
                    Icon(
                        painterResource(R.drawable.icon_trailing),
                        contentDescription = "trending comments",
                        modifier = Modifier.padding(start = 4.dp),
                        tint = finalIconColor
                    )
                }
            }
        }

        // The time label fills the width left after the badge. End alignment keeps it at the right
        // edge even when the badge is hidden.
        ScalableText(
            text = timeLabel,
            modifier = Modifier.fillMaxWidth(),
            color = if (whiteText) Color.White else timeColor,
            textAlign = TextAlign.End,
            textStyle = timeStyle
        )
    }
}
