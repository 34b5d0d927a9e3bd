/*
 * Wraps content in MaterialTheme, using a color scheme and typography built from values read from
 * LocalPlayerConfig during composition. SelriTiaTheme chooses the dark or light scheme and follows
 * the system setting unless darkTheme is passed. Both schemes take the same four colors from the
 * config, and they differ only in the Material defaults used for the other color roles.
 */
package selritia.ui.design

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

@Composable
fun SelriTiaTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {

    val colors = if (darkTheme) onrDarkColorScheme() else onrLightColorScheme()
    return MaterialTheme(colorScheme = colors, typography = typography(), content = content)
}

@Composable
fun onrDarkColorScheme(): ColorScheme = darkColorScheme(
    primary = LocalPlayerConfig.current.primaryColor,
    onPrimaryContainer = LocalPlayerConfig.current.onPrimaryContainerColor,
    surface = LocalPlayerConfig.current.surfaceColor,
    onSurface = LocalPlayerConfig.current.onSurfaceColor
)

@Composable
fun onrLightColorScheme(): ColorScheme = lightColorScheme(
    primary = LocalPlayerConfig.current.primaryColor,
    onPrimaryContainer = LocalPlayerConfig.current.onPrimaryContainerColor,
    surface = LocalPlayerConfig.current.surfaceColor,
    onSurface = LocalPlayerConfig.current.onSurfaceColor
)

/**
 * Only headlineLarge and bodyLarge use the configured font family, bold and normal weight
 * respectively, and every other text style keeps its Material default.
 */
@Composable
fun typography(): Typography = Typography(
    headlineLarge = TextStyle(
        fontFamily = LocalPlayerConfig.current.fontFamily,
        fontWeight = FontWeight.Bold
    ),
    bodyLarge = TextStyle(
        fontFamily = LocalPlayerConfig.current.fontFamily,
        fontWeight = FontWeight.Normal,
    )
)
