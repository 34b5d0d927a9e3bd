/*
 * Centres the content in a full-width box and narrows it to a fraction of that width (0.95 by
 * default), leaving equal side margins.
 */
package app.home.carousel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun defaultStoryWidthWrapper(
    width: Float = .95f,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // For example, width 0.9 in a 400dp row gives a 360dp box with 20dp on each side.
        Box(modifier = Modifier.fillMaxWidth(fraction = width)) {
            content()
        }
    }
}
