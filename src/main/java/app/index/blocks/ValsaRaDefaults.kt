/*
 * Holds mutable shared padding and width and height fractions for blocks.
 */
package app.index.blocks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal object ValsaRaDefaults {
    var contentPadding = PaddingValues(32.dp)
    var defaultWidthFraction = 0.9f
    var defaultHeightFraction = 0.85f
}
