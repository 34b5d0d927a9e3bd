/*
 * Gives composition a set of keys that defaults to empty when nothing is provided.
 */
package topstories.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalKeys: ProvidableCompositionLocal<Set<Any>> = staticCompositionLocalOf { setOf<Any>() }
