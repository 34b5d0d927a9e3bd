/*
 * Supplies a composable SeparatorStyle factory through composition, falling back to
 * SeparatorStyle.default().
 */
package app.card.separator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalSeparatorStyle = staticCompositionLocalOf<@Composable () -> SeparatorStyle> {
    @Composable { SeparatorStyle.default() }
}
