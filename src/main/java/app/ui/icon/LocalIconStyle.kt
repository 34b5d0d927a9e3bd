package app.ui.icon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

// Holds a composable that resolves the icon style; defaults to the theme-based style.
val LocalIconStyle = staticCompositionLocalOf<@Composable () -> IconStyle> { { IconStyle.default() } }
