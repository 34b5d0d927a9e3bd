package tortevik

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.designsystem.palette.GenericColor
import app.designsystem.theme.ThemeUtils

/** Colours of the bottom navigation's icons and labels, following the theme. */
object BottomNavigationBarColors {
    @Composable
    fun selectedColor(): Color = if (ThemeUtils.isDarkTheme()) Color.White else GenericColor.swatch104

    @Composable
    fun unselectedColor(): Color = if (ThemeUtils.isDarkTheme()) GenericColor.swatch110 else GenericColor.swatch109
}
