/*
 * Renders a button label as centered ScalableText in the app's button typography, with 8dp
 * horizontal and 4dp vertical padding added inside the caller's modifier.
 */
package composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.components.ScalableText
import theme.AppTypography

@Composable
fun DefaultButtonText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground
) {

    // copy keeps every other button-style attribute and swaps only the color, which defaults to
    // the theme's onBackground.
    val textStyle = AppTypography.button.copy(color = color)

    ScalableText(
        text = text,
        modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        textAlign = TextAlign.Center,
        style = textStyle
    )
}
