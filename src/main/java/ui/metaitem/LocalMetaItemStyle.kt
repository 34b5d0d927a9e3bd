package ui.metaitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Used to provide down the hierarchy a default theme for a [MetaItem].
 */
val LocalMetaItemStyle = staticCompositionLocalOf<@Composable () -> MetaItemStyle> {
    { MetaItemStyle.default() }
}
