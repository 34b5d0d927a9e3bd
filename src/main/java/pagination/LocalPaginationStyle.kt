/*
 * Exposes a static composition local whose value is a composable factory, falling back to
 * PaginationStyle.default() when nothing is provided.
 */
package pagination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalPaginationStyle: ProvidableCompositionLocal<@Composable () -> PaginationStyle> =
    staticCompositionLocalOf<@Composable () -> PaginationStyle> { { PaginationStyle.default() } }
