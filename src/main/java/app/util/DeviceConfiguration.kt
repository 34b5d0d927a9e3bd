package app.util

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The configuration of the window the composition is drawn in, read where a screen lays itself
 * out by screen height and orientation.
 */
object DeviceConfiguration {
    val configuration: Configuration
        @Composable @ReadOnlyComposable get() = LocalConfiguration.current

    val orientation: Int
        @Composable @ReadOnlyComposable get() = LocalConfiguration.current.orientation
}
