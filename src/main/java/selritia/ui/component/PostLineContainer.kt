/*
 * Draws a 1 dp vertical line at the start edge and places the caller's content beside it, with the
 * content box anchored to the line's reference. The line stretches over the layout's full height,
 * and the layout's height comes from the content box, so the line grows with the content.
 */
package selritia.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun PostLineContainer(
    modifier: Modifier = Modifier,
    startPadding: Dp = 8.dp,
    endPadding: Dp = 8.dp,
    useThemeColorStart: Boolean = false,
    useThemeColorEnd: Boolean = false,
    color: Color = Color.Gray,
    content: @Composable BoxScope.() -> Unit,
) {
    ConstraintLayout(modifier = modifier) {
        val (line, post) = createRefs()
        // The gradient has three stops. With useThemeColorStart set to true, the top of the line
        // starts at the theme surface colour and blends into color by the middle, so that end
        // fades into the background.
        Box(
            modifier = Modifier
                .width(1.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            if (useThemeColorStart) MaterialTheme.colorScheme.surface else color,
                            color,
                            if (useThemeColorEnd) MaterialTheme.colorScheme.surface else color,
                        ),
                    ),
                )
                .constrainAs(line, ConstrainLineStart),
        )
        // The bottom padding comes after constrainAs, so it enlarges the content box and extends
        // the line below the content by endPadding. startPadding only moves the content down; the
        // line still starts at the top.
        Box(
            modifier = Modifier
                .constrainAs(post, ConstrainLineTextPosition(startPadding, line))
                .padding(bottom = endPadding),
            content = { content() },
        )
    }
}
