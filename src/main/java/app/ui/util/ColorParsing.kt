/*
 * Parses a color string with Android's platform parser into a Compose Color; an unrecognized
 * string throws IllegalArgumentException.
 */
package app.ui.util

import androidx.compose.ui.graphics.Color

fun Color.Companion.parseColor(colorString: String): Color {
    return Color(android.graphics.Color.parseColor(colorString))
}
