/*
 * Fills all available space with the theme's background colour and centres a circular progress
 * indicator in it, tinted with the given colour or the Material default.
 */
package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.CircularProgressIndicator

@Composable
fun LoadingScreen(color: Color = ProgressIndicatorDefaults.circularColor) {
    // The test tag lets UI tests find this full-screen box by the name loading_indicator.
    Box(
        modifier = Modifier.fillMaxSize()
            .testTag("loading_indicator")
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = color)
    }
}
