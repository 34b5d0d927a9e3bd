/*
 * Holds a reusable back-arrow icon composable whose tint follows the system theme.
 */
package app.designsystem.preview

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Composable singletons of the recently viewed screen
 */
internal object ComposableSingletons {
    /**
     * Built once and reused; the tint is white in dark theme and black otherwise, checked on each
     * composition.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = if (isSystemInDarkTheme()) Color.White else Color.Black
        )
    }
}
