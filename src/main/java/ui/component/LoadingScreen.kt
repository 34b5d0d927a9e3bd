/*
 * Fills all available space with the theme's surface color and centers a default progress
 * indicator in it.
 */
package ui.component

import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.CircularProgressIndicator
import design.ThemeLocals

/**
 * Full-screen loading state: a progress indicator
 * over the theme's surface color.
 */
@Composable
fun LoadingScreen() {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeLocals.current.getSurfaceColor()),
        contentAlignment = Alignment.Center,
    ) {
        // No progress value is passed, so the indicator spins indefinitely until the caller stops
        // composing this screen.
        CircularProgressIndicator()
    }
}
