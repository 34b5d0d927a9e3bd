package commonui.composables

import designsystem.components.ScalableText
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sylavel.commonui.R

/**
 * Reusable component to display comment count and time
 * @param commentCount - The number of comments
 * @param timeLabel - A string representing the time label
 * @param countTextStyle - The style of the commentCount text
 * @param timeTextStyle - The style of the timeLabel text
 * @param countTextColor - The color of the commentCount text and icon
 * @param timeTextColor - The color of the timeLabel text
 */
@Composable
fun CommentTimeBlock(
    modifier: Modifier = Modifier,
    commentCount: Int,
    timeLabel: String,
    countTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
    timeTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
    countTextColor: Color = Color.Black,
    timeTextColor: Color = Color.Black
) {
    // Row measures unweighted children in order, so the time label's fillMaxWidth only takes the
    // width left after the count block. When the count block is hidden, the label gets the whole
    // row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Comment icon with count, shown only while the count is positive
        AnimatedVisibility(visible = commentCount > 0) {
            // Icon and count share one Row so they enter and leave together under the visibility
            // animation.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_comment_outlined),
                    contentDescription = "number of comments",
                    tint = countTextColor
                )
                // The count is shown as its plain decimal value, so 1500 renders as "1500". The
                // 8dp start padding keeps it apart from the icon.
                ScalableText(
                    text = "$commentCount",
                    modifier = Modifier.padding(start = 8.dp),
                    style = countTextStyle,
                    color = countTextColor,
                    textAlign = TextAlign.Start,
                )
            }
        }

        // Time label
        ScalableText(
            text = timeLabel,
            modifier = Modifier.fillMaxWidth(),
            style = timeTextStyle,
            color = timeTextColor,
            textAlign = TextAlign.End
        )
    }
}
