package composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import commonui.composables.ScalableText
import theme.AppTypography

@Composable
fun DefaultButtonText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Long = d0.a1.a.a(currentComposer, d0.a1.b).w()
) {

    // textColor holds a packed Compose Color value rather than an ARGB int, so converting it to
    // ULong rebuilds the same Color.
    val textStyle = AppTypography.button.copy(color = Color(textColor.toULong()))

    ScalableText(
        text = text,
        modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        textAlign = g2.j_2.b.a(),
        style = textStyle
    )
}
