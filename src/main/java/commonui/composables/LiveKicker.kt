/*
 * Draws a compact badge: a row with a rounded background that centers a dot next to a text label,
 * with colors, text style, corner radius and padding supplied by the caller.
 */
package commonui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun LiveKicker(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    dotColor: Color = Color.Unspecified,
    textStyle: TextStyle = LocalTextStyle.current,
    cornerRadius: Dp = 4.dp,
    horizontalPadding: Dp = 4.dp,
    verticalPadding: Dp = 0.dp
) {
    // The background is chained after the caller's modifier, so any padding the caller adds sits
    // outside the rounded fill.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.background(
            color = backgroundColor,
            shape = RoundedCornerShape(cornerRadius)
        )
    ) {
        // The padding parameters apply around the dot only, so with the defaults the row is 4 + 8
        // + 4 = 16.dp of dot plus the text width plus the label's 8.dp end padding.
        BlinkingDot(
            size = 8.dp,
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding), color = dotColor)
        // The label's fixed end padding keeps text off the rounded right edge, whatever
        // horizontalPadding is.
        Text(
            text = text,
            modifier = Modifier.padding(end = 8.dp),
            style = textStyle
        )
    }
}
