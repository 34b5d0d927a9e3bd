/*
 * Draws a short label as text over a rounded background in the given colour, cutting overflow with
 * an ellipsis.
 */
package commonui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun GenericKicker(
    text: String,
    style: TextStyle,
    backgroundColor: Color,
    textColor: Color = Color.Unspecified,
    cornerRadius: Dp = 2.dp,
    maxLines: Int = 1,
) {
    // softWrap is off, so lines break only at explicit newlines, and a maxLines above 1 matters
    // only for text that contains them.
    Text(
        text = text,
        modifier = Modifier
            .background(
                backgroundColor, RoundedCornerShape(cornerRadius)
            )
            .run {
                // Padding follows the background in the chain, so the 4 dp sits inside the
                // coloured area; a transparent background gets no side inset at all.
                if (backgroundColor != Color.Transparent) {
                    this.padding(horizontal = 4.dp)
                } else {
                    this
                }
            },
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = maxLines,
        style = style
    )
}
