package components

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Text of the tabs of a scrolling tab bar; the selected tab differs from the others only in weight.
 */
data class TabStyle(
    val fontSize: TextUnit,
    val selectedFontWeight: FontWeight,
    val unselectedFontWeight: FontWeight,
    val fontFamily: FontFamily,
)
