/*
 * Keeps composable lambdas as shared constants for an onboarding screen: one draws nothing and one
 * draws a white back arrow.
 */
package app.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object WatchOnboardingScreenComposables {
    /**
     * Draws nothing, so it can fill a composable slot that should stay empty.
     */
    val emptyContent: @Composable () -> Unit = {
    }

    /**
     * Uses the Material ArrowBack vector rather than a drawable resource, sized to 36 dp.
     */
    val backArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "back arrow icon",
            modifier = Modifier.size(36.dp),
            tint = Color.White
        )
    }
}
