/*
 * Configures a Brightcove control bar from a layout resource, an optional composable callback, and
 * a vertical-video flag that defaults to true.
 */
package video.player.models

import androidx.annotation.LayoutRes
import androidx.compose.runtime.Composable

data class BrightcoveControlBarConfig(
    @param:LayoutRes val layoutRes: Int,
    val onMediaLoaded: (@Composable () -> Unit)?,
    val isVerticalVideo: Boolean = true
)
