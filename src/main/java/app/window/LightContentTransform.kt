package app.window

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/**
 * Colour transform for a bar whose dark icons the system can't show: a 30% black scrim over the
 * requested colour keeps the light icons readable.
 */
object LightContentTransform {
    private val scrim = Color(0f, 0f, 0f, 0.3f)

    fun defaultTransform(): (Color) -> Color = { original -> scrim.compositeOver(original) }
}
