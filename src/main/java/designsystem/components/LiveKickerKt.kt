/*
 * Draws a "LIVE" badge, a rounded row filled with backgroundColor that holds a dot and the word
 * LIVE, optionally followed by the caller's text. Both labels share textStyle, so the badge and
 * the trailing text render at the same size.
 */
package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun liveKicker(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    textStyle: TextStyle = MaterialTheme.typography.bodySmall,
    backgroundColor: Color = Color.Red,
    showText: Boolean = true
) {
    var rowModifier: Modifier = Modifier

    // The caller's modifier is applied to the badge row only, so any sizing or padding passed in
    // affects the badge and not the trailing text.
    var columnModifier: Modifier = modifier

    var dotSize: Dp = 8.dp
    var roundedCornerShape = RoundedCornerShape(4.dp)

    // Top alignment lines the badge and the trailing text up by their top edges rather than
    // centring them.
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = columnModifier
                .background(backgroundColor, roundedCornerShape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            var dotModifier: Modifier = Modifier
            // The dot gets 4dp of horizontal padding on each side, so with the 8dp dotSize it
            // takes 16dp of width before the LIVE label.
            BlinkingDot(dotSize, dotModifier.padding(horizontal = 4.dp))
            Text(
                text = "LIVE",
                modifier = Modifier.padding(top = 2.dp, end = 8.dp, bottom = 2.dp),
                color = color,
                style = textStyle
            )
        }
        // The kicker text sits beside the badge, outside its background
        if (showText) {
            // Unlike the LIVE label, this text ignores the color parameter and always uses
            // onBackground, because it is drawn outside the badge fill.
            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = textStyle
            )
        }
    }
}
