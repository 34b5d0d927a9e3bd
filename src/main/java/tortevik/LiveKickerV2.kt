/*
 * Renders a kicker label: a blinking dot followed by text in a centered row on a rounded
 * background. The dot is tinted with textColor, and the text is drawn with textStyle. The
 * background color defaults to Color.Unspecified and the padding defaults to zero on all sides.
 */
package tortevik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.components.BlinkingDot

@Composable
fun LiveKickerV2(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    textStyle: TextStyle = LocalTextStyle.current,
    cornerRadius: Dp = 4.dp,
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
) {
    // The background comes before the padding, so the padding from values lies inside the rounded
    // fill.
    Row(
        modifier =
            modifier
                .background(backgroundColor, RoundedCornerShape(cornerRadius))
                .padding(values),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 8dp dot with 4dp on each side takes up 16dp before the label starts.
        BlinkingDot(
            modifier = Modifier.padding(horizontal = 4.dp),
            color = textColor,
            size = 8.dp,
        )

        // End padding keeps 8dp between the label and the end of the background, in addition to
        // the padding from values.
        Text(
            text = text,
            modifier = Modifier.padding(end = 8.dp),
            style = textStyle,
        )
    }
}
