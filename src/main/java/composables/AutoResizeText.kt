package composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * One line of text that shrinks its font by a tenth at a time while the line is wider than the
 * space, down to half the style's size; what still does not fit is cut as [overflow] says.
 */
@Composable
fun AutoResizeText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    var fitted by remember(text, style) { mutableStateOf(style) }
    Text(
        text = text,
        modifier = modifier,
        style = fitted,
        maxLines = 1,
        softWrap = false,
        overflow = overflow,
        onTextLayout = { result ->
            val size = fitted.fontSize
            if (result.didOverflowWidth && size.isSp && size.value * 0.9f >= style.fontSize.value / 2) {
                fitted = fitted.copy(fontSize = size * 0.9f)
            }
        },
    )
}
