package commonui.composables

import androidx.compose.ui.graphics.Color

/**
 * Colours the common UI blocks fall back to: text greys for light and dark backgrounds, kicker
 * blues and the neutral surfaces.
 */
object DefaultColors {
    val contentColor: Color = Color(0xFF1A1A1A)
    val dividerColor: Color = Color(0xFFDDDDDD)
    val secondaryText: Color = Color(0xFF5C5C5C)
    val surface: Color = Color(0xFFFFFFFF)

    fun accent(): Color = Color(0xFF0A6ED1)
    fun bylineColor(): Color = Color(0xFF5C5C5C)
    fun contentColor(): Color = contentColor
    fun darkKicker(): Color = Color(0xFF6DB3F2)
    fun darkPrimaryText(): Color = Color(0xFFFFFFFF)
    fun darkSecondaryText(): Color = Color(0xFFB3B3B3)
    fun lightBackground(): Color = Color(0xFFFFFFFF)
    fun lightKicker(): Color = Color(0xFF0A6ED1)
    fun lightPrimaryText(): Color = Color(0xFF1A1A1A)
    fun lightSecondaryText(): Color = Color(0xFF5C5C5C)
    fun neutral(): Color = Color(0xFF8C8C8C)
    fun secondaryText(): Color = secondaryText
    fun surface(): Color = surface
}
