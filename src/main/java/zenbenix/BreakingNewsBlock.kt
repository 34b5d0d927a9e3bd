/*
 * Draws a breaking-news panel, with a fixed "BREAKING" kicker over the given title, on a
 * SmoothBrown background.
 */
package zenbenix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import colors.SmoothBrown

@Composable
fun BreakingNewsBlock(
    modifier: Modifier = Modifier,
    title: String,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    // The caller's modifier is applied first, then background before padding, so the colour also
    // fills the 16dp inset; putting padding first would leave that border uncoloured.
    Column(
        modifier = modifier
            .background(SmoothBrown)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ONRKicker(kicker = "BREAKING")
        Spacer(modifier = Modifier.height(4.dp))
        // textStyle defaults to the ambient LocalTextStyle, so the title follows the surrounding
        // theme unless a style is passed.
        Text(text = title, style = textStyle)
    }
}
