/*
 * Draws a full-width band of fixed height, filled with a two-colour linear gradient. A single line
 * of text sits inside it, at the start edge and centred vertically. The text styling parameters go
 * straight to the text call.
 */
package selritia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import d0.a1
import m2.u
import v.c2_2
import z1.b0_2
import z1.l_2
import z1.w_2

@Composable
fun render(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = u.b.a(),
    fontStyle: w_2? = null,
    fontWeight: b0_2? = null,
    fontFamily: l_2? = null,
    height: Dp = 50.dp,
    paddingStart: Dp = 26.dp,
    paddingEnd: Dp = 26.dp,
    startColor: Color = a1.a.a().J(),
    endColor: Color = a1.a.a().M()
) {
    // Padding comes after height and before background, so the gradient is inset horizontally and
    // the text starts at the inset edge. With the defaults the band is 50 dp tall and its gradient
    // spans the full width minus 52 dp. linearGradient with no offsets runs from the top-left to
    // the bottom-right corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .padding(start = paddingStart, end = paddingEnd)
            .background(
                Brush.linearGradient(listOf(startColor, endColor))
            )
    ) {
        // The caller's modifier is applied to the text, not to the surrounding Box.
        c2_2.b(
            text = text,
            modifier = modifier.align(Alignment.CenterStart),
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily
        )
    }
}
