/*
 * Draws a top bar with a background slot and, on top of it, a row holding a leading slot at the
 * start and a trailing slot at the end, plus back and close icon buttons with a tintable color.
 */
package commonui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sylavel.commonui.R

@Composable
fun CupertinoTopBar(
    modifier: Modifier = Modifier,
    background: @Composable () -> Unit = {},
    leading: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {}
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Box stacks its children in call order, so the background is drawn first, under the row.
        background()

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            leading()

            // weight(1f) gives this box all width the leading slot leaves, and CenterEnd pins the
            // trailing content to the right edge.
            Box(Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                trailing()
            }
        }

    }
}

@Composable
fun DefaultCupertinoBackButton(color: Color = Color.Black, onClick: () -> Unit) {
    // Padding comes after clickable, so the padded area also takes taps; there is no start
    // padding.
    Box(modifier = Modifier
        .clickable { onClick() }
        .padding(end = 16.dp, top = 16.dp, bottom = 16.dp), contentAlignment = Alignment.Center) {
        Icon(painterResource(R.drawable.ic_chevron_left), contentDescription = "Go back", tint = color)
    }
}

@Composable
fun DefaultCupertinoCloseButton(color: Color = Color.Black, onClick: () -> Unit) {
    // Same layout and tap area as the back button, with a close icon.
    Box(modifier = Modifier
        .clickable { onClick() }
        .padding(end = 16.dp, top = 16.dp, bottom = 16.dp), contentAlignment = Alignment.Center) {
        Icon(painterResource(R.drawable.ic_close), contentDescription = "Close", tint = color)
    }
}
