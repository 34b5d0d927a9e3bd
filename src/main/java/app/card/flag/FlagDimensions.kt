package app.card.flag

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed sizes of the flag shapes that no theme token covers.
 */
internal object FlagDimensions {
    /** Height of the left and right decorations of a custom flag. */
    val decorationHeight: Dp = 20.dp
}
