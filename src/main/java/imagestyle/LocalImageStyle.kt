/*
 * Exposes a static composition local that holds a composable lambda for building the image style;
 * by default the lambda returns ImageStyle.default().
 */
package imagestyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

abstract class LocalImageStyle {

    companion object {
        @Suppress("Indentation")
        val imageStyleState = staticCompositionLocalOf<@Composable () -> ImageStyle> {
            { ImageStyle.default() }
        }
    }
}
