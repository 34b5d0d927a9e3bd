/*
 * Holds mutable, module-wide sizing values: a width fraction, padding and two scale factors.
 */
package app.home.carousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal object ScreenDimens {
    var widthFraction = 0.9f
    var contentPadding = PaddingValues(32.dp)
    var cardScale = 0.9f
    var innerScale = 0.85f
}
