package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import d0.a1
import d0.u1_2
import d0.v1_2

/**
 * Fills the whole screen; the test tag lets UI tests find this screen while content loads.
 */
@Composable
fun LoadingScreen(color: Color = u1_2.b) {
    Box(
        modifier = Modifier.fillMaxSize()
            .testTag("loading_indicator")
            .background(a1.a.c),
        contentAlignment = Alignment.Center,
    ) {
        v1_2.a(strokeColor = color)
    }
}
