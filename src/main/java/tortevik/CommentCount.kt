/*
 * Lays out a comment-count pill: an outer row centres an inner bordered row, which holds a tinted
 * comments icon followed by a single text label built from the count and the caption.
 */
package tortevik

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.sylavel.prirovan.R

/**
 * A comment count in a bordered pill: the comments icon, the count when above zero, then [text].
 */
@Composable
fun CommentCount(
    modifier: Modifier = Modifier,
    count: Int,
    text: String,
    textStyle: TextStyle,
    textColor: Color,
    iconColor: Color,
    borderColor: Color
) {
    // The caller's modifier sizes this outer row, and Arrangement.Center keeps the pill
    // horizontally centred within it.
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        Row(
            modifier = Modifier
                .border(1.dp, borderColor, RoundedCornerShape(12.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painterResource(R.drawable.icon_comments_v2), contentDescription = "number of comments", tint = iconColor)
            // A count of zero or less and blank text both drop out. For example, count 3 with
            // "comments" gives "3 comments", and count 0 gives "comments". Count 0 with blank text
            // gives an empty label, which still takes the 4dp start padding.
            val label = listOfNotNull(count.takeIf { it > 0 }?.toString(), text.takeIf { it.isNotBlank() })
            Text(text = label.joinToString(" "), modifier = Modifier.padding(start = 4.dp), color = textColor, style = textStyle)
        }
    }
}
